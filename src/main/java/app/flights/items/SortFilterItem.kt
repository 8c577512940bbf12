/*
 * A selectable sort option row. The sorting value decides whether two rows are the same item, and
 * only the checked flag decides their content.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.ui.base.Item

class SortFilterItem(
    val searchResultsSorting: SearchResultsSorting,
    val checked: Boolean
) : Item {

    override val viewType: Int get() = layoutRes

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        // The is-check smart-casts newItem, so its checked flag can be read directly.
        return newItem is SortFilterItem && checked == newItem.checked
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is SortFilterItem && searchResultsSorting == newItem.searchResultsSorting
    }

    companion object {
        val layoutRes: Int = R.layout.ta_item_sort_filter
    }
}
