/*
 * Describes one cheapest straight-flight row as a list item whose view type is its layout resource
 * id. Identity rests on id alone, while content equality covers every other field, so a changed
 * price keeps the item but reports new content.
 */
package app.flights.items

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

data class StraightFlightCheapestItem(
    val id: String,
    val price: String,
    val pricePerPerson: String,
    val icons: List<String>,
    val carriers: List<String>,
    val transferCount: Int,
    val showPricePerPerson: Boolean,
    val exceptionMessage: String?
) : Item {

    override val viewType = LAYOUT_RES

    /**
     * Compares every property except id. An item of any other class fails the `!is` check and
     * returns false instead of throwing.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is StraightFlightCheapestItem) return false

        return price == newItem.price &&
                pricePerPerson == newItem.pricePerPerson &&
                icons == newItem.icons &&
                carriers == newItem.carriers &&
                transferCount == newItem.transferCount &&
                showPricePerPerson == newItem.showPricePerPerson &&
                exceptionMessage == newItem.exceptionMessage
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is StraightFlightCheapestItem) return false

        // Two rows with the same id but a different price match here, yet differ in
        // areContentsTheSame.
        return id == newItem.id
    }

    companion object {
        @LayoutRes
        private val LAYOUT_RES = R.layout.ta_item_straight_flight_cheapest

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES
    }
}
