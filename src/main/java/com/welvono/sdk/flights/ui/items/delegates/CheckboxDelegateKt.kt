/*
 * Builds a list delegate that draws each FilterAgentItem as a title with a checkbox and reports
 * user toggles to the callback as the item's id plus its new checked value. One listener is made
 * per view holder and reused on every bind. Because it reads the item when it fires, it always
 * reports the item currently bound to that holder.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import app.ui.binding.FilterAgentsBinding
import app.flights.items.FilterAgentItem

@Suppress("unused", "DEPRECATION")
internal fun createCheckboxDelegate(onClickCallback: (id: String, value: Boolean) -> Unit) =
    adapterDelegateViewBinding<FilterAgentItem, Item, FilterAgentsBinding>(::inflateBinding, block = {
        val onCheckedChangeListener = { _: CompoundButton, isChecked: Boolean ->
            onClickCallback(item.id, isChecked)
        }
        bind {
            binding.run {
                title.text = item.title
                // The listener is detached while isChecked is set from the item, so restoring
                // state on bind or recycle does not fire the callback as if the user had tapped.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = item.checked
                checkbox.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    })

private inline fun inflateBinding(layoutInflater: LayoutInflater, root: ViewGroup) =
    FilterAgentsBinding.inflate(layoutInflater, root, false)
