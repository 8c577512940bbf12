/*
 * Lets the fragment's returnDateClickListener be passed as a two-argument function, forwarding the
 * clicked view and item unchanged.
 */
package com.welvono.sdk.flights.ui.fragments

import android.view.View
import com.welvono.sdk.flights.ui.items.PriceChartItem

class ReturnDateClickRef(private val receiver: PriceChartDialogFragment) : (View, PriceChartItem) -> Unit {
    override fun invoke(p1: View, p2: PriceChartItem) = receiver.returnDateClickListener(p1, p2)
}
