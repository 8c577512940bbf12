/*
 * Describes a select-all row of a filter list that holds only its checked state.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class FilterSelectAllItem(
    val checked: Boolean,
) : Item {

    override val viewType: Int = LAYOUT_RES

    companion object {
        val LAYOUT_RES = R.layout.ta_item_filter_select_all
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is FilterSelectAllItem &&
                checked == newItem.checked
    }

    /**
     * Any two instances match regardless of state, so when checked changes only areContentsTheSame
     * reports a difference.
     */
    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is FilterSelectAllItem
    }
}
