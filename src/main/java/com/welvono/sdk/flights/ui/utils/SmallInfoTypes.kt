/*
 * Fixed set of compact info notices, each pairing a title and a subtitle string with an IconSet
 * drawable. Unlike BigInfoTypes, these notices have no optional extra lines.
 */
package com.welvono.sdk.flights.ui.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.IconSet

/**
 * The constructor order is title, subtitle, img, which differs from BigInfoTypes.
 */
internal enum class SmallInfoTypes(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @DrawableRes val img: Int
) {
    VISA(
        R.string.ta_info_visa_title,
        R.string.ta_info_visa_subtitle,
        IconSet.TransferGuard.icon
    ),
    NIGHT_TRANSFER(
        R.string.ta_info_night_transfer_title,
        R.string.ta_info_night_transfer_subtitle,
        IconSet.TransferNight.icon
    )
}
