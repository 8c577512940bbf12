/*
 * Provides the delegate for region settings rows, each showing a title and a preview of its
 * current state. It inflates by layout id, creates the binding once per holder, and sends the
 * bound item's id on tap.
 */
package ui.delegates

import android.view.View
import app.ui.binding.RegionSettingsItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.welvono.sdk.internal.ui.base.Item
import delegates.RegionSettingsItem

fun detailDelegate(onClickCallback: (Int) -> Unit) = adapterDelegate<
        RegionSettingsItem,
        Item>(RegionSettingsItem.layoutId) {
    val binding = RegionSettingsItemBinding.bind(itemView)

    fun onDetailClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onClickCallback(item.id)
    }

    fun updateDetail(it: List<Any>) {
        binding.title.setText(getString(item.title))
        binding.preview.text = item.currentState
    }

    binding.root.setOnClickListener(::onDetailClicked)

    bind(::updateDetail)
}
