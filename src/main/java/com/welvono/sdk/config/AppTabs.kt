/*
 * Models tabs as resource ids: two singleton tabs and an open Other class, each with a menu id,
 * navigation graph, title and icon. The private constructor keeps every subclass nested here.
 */
package com.welvono.sdk.config

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.annotation.StringRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.IconSet

sealed class AppTabs private constructor(
    @IdRes val idRes: Int,
    @NavigationRes val graphId: Int,
    @StringRes val title: Int,
    @DrawableRes val icon: Int = R.drawable.ta_ic_default_other
) {
    object Flights : AppTabs(
        R.id.ta_flights,
        R.navigation.ta_flights,
        R.string.ta_tab_flights,
        IconSet.Tickets.icon
    )

    object Info : AppTabs(
        R.id.ta_info,
        R.navigation.ta_info,
        R.string.ta_tab_info,
        IconSet.TabInfo.icon
    )


    /**
     * Each Other needs its own idRes; url is annotated as an id resource, not a string.
     */
    class Other(
        idRes: Int,
        graphId: Int = R.navigation.ta_other1,
        title: Int = R.string.ta_tab_other,
        icon: Int = IconSet.Other.icon,
        @IdRes val url: Int
    ) : AppTabs(idRes, graphId, title, icon)

}
