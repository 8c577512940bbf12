/*
 * On each callback, with its Int argument unused, finds the snapped child of the return price
 * chart and records its adapter position as the selected return index; for non-DUMMY items it then
 * emits the selection, refreshes the price and updates progress on that view.
 */
package com.welvono.sdk.flights.ui.fragments

import android.view.ViewGroup

import com.welvono.sdk.flights.ui.items.PriceChartItem

class SnapPositionTracker(private val fragment: PriceChartDialogFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val view = fragment.returnSnapHelper.findSnapView(fragment.binding.returnPriceChart.layoutManager) ?: return
        val pos = fragment.binding.returnPriceChart.getChildAdapterPosition(view)
        // A repeat of the current position returns early, so repeated callbacks don't emit again.
        if (pos == fragment.selectedReturnIndex) return
        fragment.selectedReturnIndex = pos
        val item = fragment.returnItems[pos]
        // The index is stored before this check, so snapping onto a DUMMY item still moves
        // selectedReturnIndex.
        if (item.state == PriceChartItem.State.DUMMY) return
        fragment.emitSelectReturn(item)
        fragment.updateReturnPrice()
        fragment.setReturnProgress(view as ViewGroup)
    }
}
