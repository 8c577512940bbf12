/*
 * Builds a delegate that shows a fixed footer view for each SearchResultsLastItem in the list. The
 * view is only inflated; no data or click handling is bound to it. Its whole appearance therefore
 * comes from the layout itself, and changing what it shows means editing that layout, not this
 * code.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import app.ui.binding.SearchResultsLastItemBinding
import app.flights.items.SearchResultsLastItem

object PlaceholderDelegates {
    fun createPlaceholderDelegate(): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<SearchResultsLastItem, Item, SearchResultsLastItemBinding>(
            viewBinding = ::inflatePlaceholder,
            on = PlaceholderItemMatcher(),
            layoutInflater = { root -> LayoutInflater.from(root.context) },
            block = { bindPlaceholder() },
        )

    private fun inflatePlaceholder(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): SearchResultsLastItemBinding =
        SearchResultsLastItemBinding.inflate(layoutInflater, root, false)

    /**
     * Empty on purpose: with no bind block registered, binding a holder leaves the inflated view
     * unchanged.
     */
    private fun AdapterDelegateViewBindingViewHolder<*, *>.bindPlaceholder() {}

    /**
     * Claims an entry only by its class, so every SearchResultsLastItem gets this footer whatever
     * its position.
     */
    private class PlaceholderItemMatcher : (Any, List<Item>, Int) -> Boolean {
        override fun invoke(item: Any, items: List<Item>, position: Int): Boolean =
            item is SearchResultsLastItem
    }
}
