/*
 * A list row for one flight ticket offer. Rows are matched by id. Their content is compared on the
 * departure price fields and the badge. When those differ, a change Bundle records which of the
 * per-person price display or the badge changed. The view type is the row's layout resource id, so
 * every FlightTicketItem shares one view type.
 */
package app.flights.items

import android.os.Bundle
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.BadgeInfo
import com.welvono.sdk.internal.domain.flights.FlightInfo
import com.welvono.sdk.internal.ui.base.Item

internal data class FlightTicketItem(
    val id: String,
    val badge: BadgeInfo?,
    val signature: String,
    val icons: List<String>,
    val seatsAvailable: String,
    val depart: FlightInfo,
    val arrive: FlightInfo? = null,
) : Item {

    override val viewType: Int get() = layoutRes

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        val item = newItem as? FlightTicketItem ?: return false
        return when {
            // Only these depart fields and the badge are compared. Changes to icons,
            // seatsAvailable, signature, arrive or other depart fields still count as the same
            // content.
            depart.showPricePerPerson != item.depart.showPricePerPerson -> false
            depart.price != item.depart.price -> false
            depart.pricePerPerson != item.depart.pricePerPerson -> false
            badge != item.badge -> false
            else -> true
        }
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        val item = newItem as? FlightTicketItem ?: return false
        return this.id == item.id
    }

    override fun <T : Item> getChangePayload(newItem: T): Any? {
        val item = newItem as? FlightTicketItem ?: return null
        // The Bundle gets PRICE_PER_PERSON_KEY only when showPricePerPerson differs and BADGE_KEY
        // only when the badge differs. If neither differs, an empty Bundle is returned rather than
        // null.
        return Bundle().apply {
            if (depart.showPricePerPerson != item.depart.showPricePerPerson) {
                putString(PRICE_PER_PERSON_KEY, "")
            }
            if (badge != item.badge) {
                putString(BADGE_KEY, "")
            }
        }
    }

    companion object {
        const val PRICE_PER_PERSON_KEY = "price_per_person"
        const val BADGE_KEY = "badge"
        val layoutRes: Int = R.layout.ta_item_flight_ticket
    }
}
