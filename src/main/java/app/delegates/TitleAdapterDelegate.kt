/*
 * Renders each SearchTitleItem as a single text row. The type check routes only those items here,
 * inflateBinding creates the row, and the bind lambda copies the item's title into the text view
 * on every bind, so a recycled row always shows the current item.
 */
package app.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.items.SearchTitleItem
import app.ui.binding.SearchTitleItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item

internal object TitleAdapterDelegate {
    private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): SearchTitleItemBinding {
        return SearchTitleItemBinding.inflate(layoutInflater, parent, false)
    }

    private fun bindViewHolder(holder: AdapterDelegateViewBindingViewHolder<SearchTitleItem, SearchTitleItemBinding>) {
        holder.bind {
            holder.binding.title.text = holder.item.title
        }
    }

    fun createDelegate(): AdapterDelegate<List<Item>> = adapterDelegateViewBinding(
        ::inflateBinding,
        { item, _, _ -> item is SearchTitleItem },
        block = ::bindViewHolder,
        layoutInflater = TitleInflaterFactory
    )

    object TitleInflaterFactory : ((ViewGroup) -> LayoutInflater) {
        // Inflating from the parent's context makes the row use the parent's theme.
        override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
    }
}
