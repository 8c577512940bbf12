/*
 * Renders each SpacerItem as a blank row sized by the item's height. The library inflates a
 * binding for each new holder and runs the bind lambda on each bind, where the row's layout params
 * are replaced.
 */
package app.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.items.SpacerItem
import app.ui.binding.ItemSpacerBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.dp

object SpacerAdapterDelegate {
    private fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ItemSpacerBinding {
        return ItemSpacerBinding.inflate(layoutInflater, parent, false)
    }

    private fun bindViewHolder(holder: AdapterDelegateViewBindingViewHolder<SpacerItem, ItemSpacerBinding>) {
        holder.bind {
            // The params are set on every bind because a recycled holder may have shown a spacer
            // of another height. The height goes through the dp extension and is truncated by
            // toInt, and the width is copied from the view's current width.
            holder.itemView.layoutParams = ViewGroup.LayoutParams(
                holder.itemView.width,
                holder.item.height.dp.toInt()
            )
        }
    }

    fun createDelegate(): AdapterDelegate<List<Item>> = adapterDelegateViewBinding(
        ::inflateBinding,
        { item, _, _ -> item is SpacerItem },
        block = ::bindViewHolder,
        layoutInflater = SpacerInflaterFactory
    )

    object SpacerInflaterFactory : ((ViewGroup) -> LayoutInflater) {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
}
