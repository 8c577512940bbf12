/*
 * Wraps a StraightFlightsInfo and a divider flag as a list item whose view type is its layout
 * resource id. Identity follows the wrapped info's id, while content needs both the whole info and
 * the flag to match.
 */
package app.flights.items

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.StraightFlightsInfo
import com.welvono.sdk.internal.ui.base.Item

data class StraightFlightItem(
    val straightFlightsInfo: StraightFlightsInfo,
    val withDivider: Boolean = true
) : Item {

    override val viewType = LAYOUT_RES

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is StraightFlightItem) return false

        // Uses the equals of StraightFlightsInfo, so content matches only as far as that type
        // defines equality.
        return straightFlightsInfo == newItem.straightFlightsInfo &&
                withDivider == newItem.withDivider
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is StraightFlightItem) return false

        return straightFlightsInfo.id == newItem.straightFlightsInfo.id
    }

    companion object {
        @LayoutRes
        private val LAYOUT_RES = R.layout.ta_item_straight_flight

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES
    }
}
