/*
 * Search heading row. Any two title items count as the same item, so a different title string,
 * compared by value, is reported as a content change of that row rather than as a new row.
 */
package app.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class SearchTitleItem (
    val title: String
) : Item {

    override val viewType: Int
        get() {
            return layoutRes
        }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is SearchTitleItem
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is SearchTitleItem && newItem.title == title
    }

    companion object {
        val layoutRes = R.layout.ta_item_search_title

    }
}
