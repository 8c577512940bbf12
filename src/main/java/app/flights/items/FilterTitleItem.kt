/*
 * Describes a title row in a filter list, drawn with the filter title layout.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class FilterTitleItem(
    val title: String,
) : Item {

    override val viewType: Int = LAYOUT_RES

    companion object {
        val LAYOUT_RES = R.layout.ta_item_filter_title
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is FilterTitleItem &&
                title == newItem.title
    }

    /**
     * Any two instances match, so a new title text shows up only through areContentsTheSame.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is FilterTitleItem
    }
}
