/*
 * Builds two search-result adapter delegates. Both match SearchSkeletonItem and inflate the same
 * SearchResultSkeletonBinding. One fills the skeleton container with a CountryListSkeletonView,
 * the other with a SearchResultItemView. Each adds its child view once per created holder and
 * binds nothing.
 */
package app.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.items.SearchSkeletonItem
import app.ui.binding.SearchResultSkeletonBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.views.CountryListSkeletonView
import com.welvono.sdk.internal.ui.views.SearchResultItemView

fun createSkeletonDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<SearchSkeletonItem, Item, SearchResultSkeletonBinding>(
        ::inflateSkeletonBinding,
        {item: Item, _: List<Item>, _: Int -> item is SearchSkeletonItem },
        block = {
            binding.skeleton.apply {
                // The view is added at holder creation, not in bind, so a recycled holder keeps a
                // single skeleton child instead of gaining one per bind.
                addView(CountryListSkeletonView(this.context))
            }
            bind {} }
    )

/**
 * It matches SearchSkeletonItem items, the same check as createSkeletonDelegate, and differs only
 * in the child view it adds.
 */
fun createTitleDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<SearchSkeletonItem, Item, SearchResultSkeletonBinding>(
        ::inflateTitle,
        {item: Item, _: List<Item>, _: Int -> item is SearchSkeletonItem },
        block = {
            binding.skeleton.apply {
                addView(SearchResultItemView(context))
            }
            bind {} }
    )

private fun inflateSkeletonBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup): SearchResultSkeletonBinding {
    return SearchResultSkeletonBinding.inflate(layoutInflater, viewGroup, false)
}

/**
 * Inflates the same binding as inflateSkeletonBinding, unattached, so the RecyclerView can add it.
 */
private fun inflateTitle(layoutInflater: LayoutInflater, viewGroup: ViewGroup): SearchResultSkeletonBinding {
    return SearchResultSkeletonBinding.inflate(layoutInflater, viewGroup, false)
}
