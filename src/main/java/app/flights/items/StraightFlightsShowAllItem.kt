/*
 * Represents the show-all row of the straight-flight list as a list item, holding only the showing
 * flag and using its layout resource id as view type.
 */
package app.flights.items

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class StraightFlightsShowAllItem(val showing: Boolean) : Item {

    override val viewType = LAYOUT_RES

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is StraightFlightsShowAllItem) return false

        return showing == newItem.showing
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is StraightFlightsShowAllItem) return false

        // Any two instances count as the same item, so flipping showing from false to true reports
        // changed content rather than a different item.
        return true
    }

    companion object {
        @LayoutRes
        private val LAYOUT_RES = R.layout.ta_item_straight_flights_show_all

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES
    }
}
