/*
 * Ignores its Int argument and sends the view model a SelectReturnDate intent carrying
 * selectedReturn's date, so selectedReturn must be non-null beforehand.
 */
package com.welvono.sdk.flights.ui.fragments

import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel
import com.welvono.sdk.internal.ui.base.sendWish

class SelectedDateWisher(private val fragment: PriceChartDialogFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.viewModel.sendWish(
            FlightCalendarViewModel.Intent.SelectReturnDate(fragment.selectedReturn!!.date)
        )
    }
}
