/*
 * Provides the adapter delegate that shows the ticket skeleton layout for a TicketSkeletonItem in
 * a List<Item> adapter. Its setup block is empty, so each holder shows the inflated layout as it
 * is and no item data reaches the view.
 */
package com.welvono.sdk.flights.ui.items.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import app.ui.binding.ItemTicketSkeletonBinding
import app.flights.items.TicketSkeletonItem

internal fun createTicketSkeletonDelegate(): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<TicketSkeletonItem, Item, ItemTicketSkeletonBinding>(
        viewBinding = { layoutInflater, root ->
            ItemTicketSkeletonBinding.inflate(
                layoutInflater,
                root,
                false
            )
        },
        on = { item, _, _ -> item is TicketSkeletonItem }
    ) {
    }
}
