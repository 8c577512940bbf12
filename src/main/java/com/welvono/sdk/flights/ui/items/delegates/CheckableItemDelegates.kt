/*
 * Supplies three RecyclerView adapter delegates for filter lists: plain title rows, a select-all
 * checkbox row, and airport rows with a title, subtitle and checkbox. Each factory matches items
 * by type in its on predicate, inflates its own binding without attaching it to the parent, and
 * passes the holder to a setup extension. Each setup runs once per holder and registers a bind
 * block that refreshes the views every time an item is bound. The two checkbox setups also build a
 * single listener that forwards toggles to the caller's callback.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import app.ui.binding.FilterAirportItemBinding
import app.ui.binding.FilterSelectAllBinding
import app.ui.binding.FilterTitleBinding
import app.flights.items.FilterAirportItem
import app.flights.items.FilterSelectAllItem
import app.flights.items.FilterTitleItem

/**
 * Title rows take no input, so this delegate needs no callback.
 */
internal fun textDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<FilterTitleItem, Item, FilterTitleBinding>(
        viewBinding = ::inflateTextBinding,
        on = { item, _, _ -> item is FilterTitleItem },
        block = { onTextCreate() }
    )

/**
 * The callback receives only the new checked state, not which rows it covers, so applying it to
 * the list is up to the caller.
 */
internal fun checkboxDelegate(
    onClickCallback: (isChecked: Boolean) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<FilterSelectAllItem, Item, FilterSelectAllBinding>(
    viewBinding = ::inflateCheckboxBinding,
    on = { item, _, _ -> item is FilterSelectAllItem },
    block = { onCheckboxCreate(onClickCallback) }
)

/**
 * Selects only FilterAirportItem entries, and the callback receives its four values in the order
 * shown.
 */
internal fun fareOptionDelegate(
    onClickCallback: (
        iata: String,
        isTo: Boolean,
        isAdd: Boolean,
        isChecked: Boolean
    ) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<FilterAirportItem, Item, FilterAirportItemBinding>(
    viewBinding = ::inflateFareOptionBinding,
    on = { item, _, _ -> item is FilterAirportItem },
    block = { onFareOptionCreate(onClickCallback) }
)

/**
 * Like the other two inflate helpers, it passes false for attachToParent because the RecyclerView
 * adds the row view itself.
 */
private fun inflateFareOptionBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): FilterAirportItemBinding = FilterAirportItemBinding.inflate(layoutInflater, root, false)

private fun inflateTextBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): FilterTitleBinding = FilterTitleBinding.inflate(layoutInflater, root, false)

private fun inflateCheckboxBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup
): FilterSelectAllBinding = FilterSelectAllBinding.inflate(layoutInflater, root, false)

private fun AdapterDelegateViewBindingViewHolder<FilterSelectAllItem, FilterSelectAllBinding>.onCheckboxCreate(
    onClickCallback: (isChecked: Boolean) -> Unit
) {
    // Built once per holder, this listener forwards only the new isChecked value when the box is
    // toggled.
    val checkListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onClickCallback(isChecked)
    }

    bind {
        binding.apply {
            // Detach the listener so restoring the state does not fire the callback
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = item.checked
            checkbox.setOnCheckedChangeListener(checkListener)
        }
    }
}

/**
 * The bind block only copies the title, and the holder registers no listener.
 */
private fun AdapterDelegateViewBindingViewHolder<FilterTitleItem, FilterTitleBinding>.onTextCreate() {
    bind {
        binding.apply {
            title.text = item.title
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<FilterAirportItem, FilterAirportItemBinding>.onFareOptionCreate(
    onClickCallback: (String, Boolean, Boolean, Boolean) -> Unit
) {
    // It reads item at toggle time, so a recycled holder reports the values of the row it now
    // shows: item.iata, then item.to in the isTo slot, then item.departure in the isAdd slot, then
    // isChecked.
    val checkListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onClickCallback(item.iata, item.to, item.departure, isChecked)
    }

    bind {
        binding.apply {
            title.text = item.title

            // The subtitle is rebound on every bind along with the title, so a recycled holder
            // never keeps text from an earlier row.
            subtitle.text = item.subtitle

            // Detach the listener so restoring the state does not fire the callback
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = item.checked
            checkbox.setOnCheckedChangeListener(checkListener)
        }
    }
}
