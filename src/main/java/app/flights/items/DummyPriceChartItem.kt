/*
 * Describes a placeholder price chart row whose view type comes from the dummy chart layout and
 * whose width is the only compared content.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class DummyPriceChartItem(
    val width: Int,
) : Item {

    override val viewType: Int = LAYOUT_RES

    companion object {
        val LAYOUT_RES = R.layout.ta_item_dummy_price_chart
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is DummyPriceChartItem &&
                width == newItem.width
    }

    /**
     * Any two instances match, since there is no identity field.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is DummyPriceChartItem
    }
}
