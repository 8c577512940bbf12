/*
 * Makes the direct-flights switch, luggage switch and search button clickable only when the flag
 * is zero; any other value disables all three.
 */
package com.welvono.sdk.flights.ui.fragments

class ClickableToggler(private val fragment: PriceChartDialogFragment) : (Int) -> Unit {
    override fun invoke(flag: Int) {
        fragment.binding.directFlightsSwitch.isClickable = flag == 0
        fragment.binding.luggageSwitch.isClickable = flag == 0
        fragment.binding.searchButton.isClickable = flag == 0
    }
}
