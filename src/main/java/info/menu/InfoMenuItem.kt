/*
 * Fixed set of info-menu entries, each pairing a numeric id with an icon and a string resource.
 * toUiItem copies those three values into the InfoItem used for display. Ids run from 0 to 7 with
 * no repeats, so a new entry should take a fresh id.
 */
package info.menu

import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.utils.IconSet
import delegates.InfoItem

sealed class InfoMenuItem(
    val id: Int,
    val iconRes: Int,
    val titleRes: Int
) {

    object FavoritesItem : InfoMenuItem(0, IconSet.FavoritesMenu.icon, R.string.ta_info_item_favorites)

    object RegionSettingsItem : InfoMenuItem(1, IconSet.HotelFlag.icon, R.string.ta_info_item_region_settings)

    object PricesDisplayItem : InfoMenuItem(2, IconSet.Currency.icon, R.string.ta_info_item_prices_display)
    object AboutAppItem : InfoMenuItem(3, IconSet.About.icon, R.string.ta_info_item_about_app)
    object ContactUsItem : InfoMenuItem(4, IconSet.Support.icon, R.string.ta_info_item_contact_us)
    object RateAppItem : InfoMenuItem(5, IconSet.RateApp.icon, R.string.ta_info_item_rate_app)
    object ShareAppItem : InfoMenuItem(6, IconSet.ShareApp.icon, R.string.ta_info_item_share_app)
    object ConfidentialItem : InfoMenuItem(7, IconSet.Legal.icon, R.string.ta_info_item_confidential)


    internal fun toUiItem(): InfoItem = InfoItem(
        id = id,
        icon = iconRes,
        title = titleRes
    )
}
