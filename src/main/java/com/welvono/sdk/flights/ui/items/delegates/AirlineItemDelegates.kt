/*
 * Builds a RecyclerView adapter delegate for airline filter rows, each showing a title, a
 * circle-cropped logo and a checkbox, and reports checkbox toggles along with the airline id.
 * airlineDelegate accepts only FilterAirlineItem entries, inflates the row binding and hands the
 * view holder to onAirlineBindingCreate. That setup runs once per holder, creates one listener and
 * refreshes the views on every bind.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import coil.load
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item
import app.ui.binding.FilterAirlineItemBinding
import app.flights.items.FilterAirlineItem

internal fun airlineDelegate(
    onClickCallback: (String, Boolean) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<FilterAirlineItem, Item, FilterAirlineItemBinding>(
    viewBinding = ::inflateAirlineBinding,
    on = { item, _, _ -> item is FilterAirlineItem },
    block = { onAirlineBindingCreate(onClickCallback) }
)

/**
 * Passes false for attachToParent because the RecyclerView attaches the row view itself.
 */
private fun inflateAirlineBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): FilterAirlineItemBinding = FilterAirlineItemBinding.inflate(layoutInflater, root, false)

private fun AdapterDelegateViewBindingViewHolder<FilterAirlineItem, FilterAirlineItemBinding>.onAirlineBindingCreate(
    onClickCallback: (String, Boolean) -> Unit
) {
    // Created once per view holder, it reads item only when the box changes, so a recycled holder
    // reports the id of the row it currently shows.
    val checkListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onClickCallback(item.id, isChecked)
    }

    bind {
        binding.apply {
            title.text = item.title

            // Coil shows the placeholder while the icon loads and shows the same drawable if the
            // load fails.
            logo.load(item.icon) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ta_img_airline_placeholder)
                error(R.drawable.ta_img_airline_placeholder)
            }

            // Detach the listener so restoring the state does not fire the callback
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = item.checked
            checkbox.setOnCheckedChangeListener(checkListener)
        }
    }
}
