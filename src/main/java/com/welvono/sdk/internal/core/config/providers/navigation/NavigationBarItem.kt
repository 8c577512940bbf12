package com.welvono.sdk.internal.core.config.providers.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 *  An item for the navigation bar.
 *
 *  @property destinationRes an int-representation of the navigation destination,
 *  @property idRes an int-representation of the item's id,
 *  @property iconRes an int-representation of the icon's id,
 *  @property titleRes an int-representation of the title's id,
 *
 * */
data class NavigationBarItem(
    @IdRes val destinationRes: Int,
    @IdRes val idRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int
)
