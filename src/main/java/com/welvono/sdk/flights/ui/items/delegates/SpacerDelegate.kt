/*
 * Provides the adapter delegate that shows the ticket card skeleton layout for a
 * TicketCardSkeletonItem in a List<Item> adapter. The inflated view is not attached to its parent,
 * and its bind setup is empty, so item data never reaches the view.
 */
package com.welvono.sdk.flights.ui.items.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.internal.ui.base.Item
import app.ui.binding.TicketCardSkeletonBinding
import app.flights.items.TicketCardSkeletonItem

internal fun createTicketCardSkeletonDelegate(): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<TicketCardSkeletonItem, Item, TicketCardSkeletonBinding>(
        viewBinding = { layoutInflater, root ->
            TicketCardSkeletonBinding.inflate(
                layoutInflater,
                root,
                false
            )
        },
        on = { item, _, _ -> item is TicketCardSkeletonItem }
    ) {
    }
}
