/*
 * Two flight price display modes, each pairing a numeric id with a title string resource.
 */
package com.welvono.sdk.flights.utils

import androidx.annotation.StringRes
import com.welvono.sdk.R

internal enum class FlightPriceDisplay(val id: Int, @StringRes val title: Int) {
    ALL(0,R.string.ta_price_display_flight_all),
    SINGLE(1, R.string.ta_price_display_flight_single)
}
