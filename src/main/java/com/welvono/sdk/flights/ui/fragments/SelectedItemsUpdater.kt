/*
 * Builds a fresh copy of the fragment's return items in which the item at the given index becomes
 * SELECTED and any previously selected item reverts to NORMAL.
 */
package com.welvono.sdk.flights.ui.fragments

import com.welvono.sdk.flights.ui.items.PriceChartItem

class SelectedItemsUpdater(private val fragment: PriceChartDialogFragment, private val index: Int) {
    operator fun invoke(): List<PriceChartItem> = fragment.returnItems.mapIndexed { index, item ->
        when {
            // DUMMY items are never selected: if index 2 is DUMMY, the old selection still becomes
            // NORMAL, leaving no item selected.
            index == this.index && item.state != PriceChartItem.State.DUMMY -> item.copy(state = PriceChartItem.State.SELECTED)
            item.state == PriceChartItem.State.SELECTED -> item.copy(state = PriceChartItem.State.NORMAL)
            else -> item
        }
    }
}
