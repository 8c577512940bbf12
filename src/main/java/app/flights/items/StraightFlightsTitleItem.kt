/*
 * Marks the title row of the straight-flight list as a list item with no data, using its layout
 * resource id as view type.
 */
package app.flights.items

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class StraightFlightsTitleItem() : Item {

    override val viewType = LAYOUT_RES

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is StraightFlightsTitleItem) return false

        // With no fields, every instance of this class matches both as the same item and with the
        // same content.
        return true
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is StraightFlightsTitleItem) return false

        return true
    }

    companion object {
        @LayoutRes
        private val LAYOUT_RES = R.layout.ta_item_straight_flights_title

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES
    }
}
