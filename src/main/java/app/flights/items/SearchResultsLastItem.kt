/*
 * A data-free row that ends a search result list. Any other SearchResultsLastItem counts as both
 * the same item and the same content.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class SearchResultsLastItem : Item {

    override val viewType: Int get() = layoutRes

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is SearchResultsLastItem
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is SearchResultsLastItem
    }

    companion object {
        val layoutRes: Int = R.layout.ta_item_search_results_last_item
    }
}
