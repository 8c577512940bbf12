/*
 * Wraps ticket info as a favorite flight row with an enabled flag, using the favorite flight
 * layout as its view type.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.Item

class FavoriteFlightItem(
    val ticketsInfo: TicketsInfo,
    val isEnabled: Boolean = true,
) : Item {

    override val viewType: Int = LAYOUT_RES

    companion object {
        val LAYOUT_RES = R.layout.ta_item_favorite_flight
    }

    /**
     * Only the enabled flag is compared here; ticket info decides identity in areItemsTheSame,
     * relying on TicketsInfo equality.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is FavoriteFlightItem &&
                isEnabled == newItem.isEnabled
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is FavoriteFlightItem &&
                ticketsInfo == newItem.ticketsInfo
    }
}
