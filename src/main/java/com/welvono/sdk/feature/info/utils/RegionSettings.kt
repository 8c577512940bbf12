/*
 * Enumerates the region settings items, each pairing a numeric id with its title string resource.
 */
package com.welvono.sdk.feature.info.utils

import androidx.annotation.StringRes
import com.welvono.sdk.R

internal enum class RegionSettings(val id: Int, @StringRes val title: Int) {
    /**
     * The ids run 0 to 2 in declaration order, so each one equals the entry's ordinal.
     */
    APP_LANGUAGE(0, R.string.ta_region_settings_item_app_language),
    COUNTRY(1, R.string.ta_region_settings_item_country),
    CURRENCY(2, R.string.ta_region_settings_item_currency),
}
