/*
 * Fixed catalogue of large transfer notices. Each entry ties a title, an IconSet icon and a main
 * subtitle to up to five further subtitle string resources. The optional subtitles are filled from
 * subtitle1 onward, and every null sits at the end of that run.
 */
package com.welvono.sdk.flights.ui.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.IconSet

internal enum class BigInfoTypes(
    @StringRes val title: Int,
    @DrawableRes val img: Int,
    @StringRes val subtitle: Int,
    @StringRes val subtitle1: Int?,
    @StringRes val subtitle2: Int?,
    @StringRes val subtitle3: Int?,
    @StringRes val subtitle4: Int?,
    @StringRes val subtitle5: Int?
) {
    /**
     * This is the only entry with all five extra subtitles set.
     */
    RECHECK_BAGGAGE(
        R.string.ta_recheck_baggage_title,
        IconSet.TransferTransfer.icon,
        R.string.ta_recheck_baggage_subtitle,
        R.string.ta_recheck_baggage_subtitle1,
        R.string.ta_recheck_baggage_subtitle2,
        R.string.ta_recheck_baggage_subtitle3,
        R.string.ta_recheck_baggage_subtitle4,
        R.string.ta_recheck_baggage_subtitle_5
    ),
    /**
     * Four extra subtitles are set, and subtitle5 is null.
     */
    FAST_TRANSFER(
        R.string.ta_info_fast_transfer_title,
        IconSet.TransferFast.icon,
        R.string.ta_info_fast_transfer_subtitle,
        R.string.ta_info_fast_transfer_subtitle1,
        R.string.ta_info_fast_transfer_subtitle2,
        R.string.ta_info_fast_transfer_subtitle3,
        R.string.ta_info_fast_transfer_subtitle4,
        null
    ),
    /**
     * Three extra subtitles are set, and subtitle4 and subtitle5 are null.
     */
    AIRPORT_CHANGE(
        R.string.ta_info_airport_change_title,
        IconSet.TransferAirportChange.icon,
        R.string.ta_info_airport_change_subtitle,
        R.string.ta_info_airport_change_subtitle1,
        R.string.ta_info_airport_change_subtitle2,
        R.string.ta_info_airport_change_subtitle3,
        null,
        null
    )
}
