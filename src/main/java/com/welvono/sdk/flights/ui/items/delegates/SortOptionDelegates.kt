/*
 * Builds a delegate that draws each sorting option as a row with a title and a radio button.
 * Tapping either one sends the item's SearchResultsSorting to the callback. Title colour and radio
 * state come only from item.checked on each bind. Nothing here changes item.checked, so the
 * highlight follows a selection only when the list is bound again with updated items.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import app.ui.binding.ItemSortFilterBinding
import app.flights.items.SortFilterItem

object SortOptionDelegates {
    /**
     * Delegate to bind sort option as a list item
     * @param onClickCallback callback receives [SearchResultsSorting] which is clicked
     */
    fun createSortOptionDelegate(
        onClickCallback: (SearchResultsSorting) -> Unit,
    ): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<SortFilterItem, Item, ItemSortFilterBinding>(
            viewBinding = ::inflateSortOption,
            on = SortOptionItemMatcher(),
            layoutInflater = { root -> LayoutInflater.from(root.context) },
            block = { bindSortOptionDelegate(onClickCallback) },
        )

    private fun inflateSortOption(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): ItemSortFilterBinding =
        ItemSortFilterBinding.inflate(layoutInflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<SortFilterItem, ItemSortFilterBinding>.bindSortOptionDelegate(
        onClickCallback: (SearchResultsSorting) -> Unit,
    ) {
        bind { bindSortOptionItem(onClickCallback, it) }
    }

    private fun AdapterDelegateViewBindingViewHolder<SortFilterItem, ItemSortFilterBinding>.bindSortOptionItem(
        onClickCallback: (SearchResultsSorting) -> Unit,
        payloads: List<Any>,
    ) {
        val color =
            if (item.checked) R.attr.ta_primary
            else R.attr.ta_onSurfacePrimary
        binding.sortTitle.text = getString(item.searchResultsSorting.sortName)
        binding.sortTitle.setTextColor(context.getColorFromAttr(color))
        binding.sortRadioButton.isChecked = item.checked
        // Listeners are replaced on every bind, so a recycled row reports the option it currently
        // shows.
        binding.root.setOnClickListener { onSortOptionClick(onClickCallback) }
        // The radio button handles its own clicks and would otherwise consume taps meant for the
        // row. It gets a separate listener so tapping it also reaches the callback with the same
        // option.
        binding.sortRadioButton.setOnClickListener { onSortOptionCheckedClick(onClickCallback) }
    }

    private fun AdapterDelegateViewBindingViewHolder<SortFilterItem, ItemSortFilterBinding>.onSortOptionClick(
        onSortClick: (SearchResultsSorting) -> Unit,
    ) {
        onSortClick(item.searchResultsSorting)
    }

    private fun AdapterDelegateViewBindingViewHolder<SortFilterItem, ItemSortFilterBinding>.onSortOptionCheckedClick(
        onSortClick: (SearchResultsSorting) -> Unit,
    ) {
        onSortClick(item.searchResultsSorting)
    }

    /**
     * Accepts an entry only if it is a SortFilterItem; the list and position arguments are
     * ignored.
     */
    private class SortOptionItemMatcher : (Any, List<Item>, Int) -> Boolean {
        override fun invoke(item: Any, items: List<Item>, position: Int): Boolean =
            item is SortFilterItem
    }
}
