/*
 * Creates delegates for info rows with an icon and a title, and for header rows whose title and
 * padding come from the item. Both create the binding once per holder from the inflated layout and
 * refill the views on every bind.
 */
package ui.delegates

import android.view.View
import app.ui.binding.InfoItemBinding
import app.ui.binding.InfoTitleBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.dp
import delegates.InfoItem
import delegates.InfoTitleItem

fun flagDelegate(onClickCallback: (Int) -> Unit) = adapterDelegate<
        InfoItem,
        Item>(InfoItem.getLayoutRes()) {

    val binding = InfoItemBinding.bind(itemView)

    fun onFlagClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onClickCallback(item.id)
    }

    fun updateFlag(it: List<Any>) {
        binding.icon.setImageDrawable(getDrawable(item.icon))
        binding.title.setText(getString(item.title))
    }

    binding.root.setOnClickListener(::onFlagClicked)

    bind(::updateFlag)
}

fun headerDelegate() = adapterDelegate<InfoTitleItem, Item>(InfoTitleItem.getLayoutRes()) {

    val binding = InfoTitleBinding.bind(itemView)

    // Padding is set again on each bind because a recycled header may have shown an item with
    // different spacing. Both horizontal sides use horizontalPadding, and each value goes through
    // dp and then toInt.
    fun updateHeader(it: List<Any>) {
        binding.title.setText(getString(item.title))
        with(binding.root) {
            setPadding(
                item.horizontalPadding.dp.toInt(),
                item.paddingTop.dp.toInt(),
                item.horizontalPadding.dp.toInt(),
                item.paddingBottom.dp.toInt()
            )
        }
    }

    bind(::updateHeader)
}
