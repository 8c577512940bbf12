/*
 * Placeholder row for search loading, using its layout id as the view type. Every
 * SearchSkeletonItem matches every other for both identity and content, so skeleton rows are
 * interchangeable in a diff.
 */
package app.items

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class SearchSkeletonItem : Item {

    override val viewType: Int
        get() {
            return layoutRes
        }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        return newItem is SearchSkeletonItem
    }

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        return newItem is SearchSkeletonItem
    }

    companion object {
        val layoutRes = R.layout.ta_item_search_result_skeleton

    }
}
