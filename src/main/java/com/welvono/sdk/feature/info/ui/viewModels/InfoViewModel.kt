/*
 * Builds the info screen's menu from TravelSdk.config. Load calls buildItems, which reads the
 * config through getters and posts the finished list as ItemsLoaded. The ItemsLoaded branch of
 * reduce is the only place the list enters state. The menu has two titled sections, personal and
 * other, and enabledInfoItems, flightsFavoritesEnabled and the configured email decide which
 * optional entries appear.
 */
package com.welvono.sdk.feature.info.ui.viewModels

import app.items.SpacerItem
import com.welvono.sdk.R
import com.welvono.sdk.config.EnabledInfoItems
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import delegates.InfoTitleItem
import info.menu.InfoMenuItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class InfoViewModel @Inject constructor() : BaseViewModel<InfoViewModel.Wish, InfoViewModel.State, InfoViewModel.Intention>() {

    sealed class Wish {
        object Load : Wish()
        class ItemsLoaded(val items: List<Item>) : Wish()
    }

    sealed class Intention

    data class State(
        val items: List<Item> = emptyList(),
    )

    /**
     * This is a getter, not a stored copy, so each build reads the config as it is at that moment.
     */
    private val enabledInfoItems: Set<EnabledInfoItems>
        get() = TravelSdk.config.enabledInfoItems

    private val email: String
        get() = TravelSdk.config.email

    /**
     * Insertion order is display order. For example, if enabledInfoItems has only FAVORITES,
     * flightsFavoritesEnabled is false and email is empty, the result is the personal title,
     * region settings, prices display, the other title, confidential and the spacer, six items in
     * all.
     */
    private fun buildItems() {
        val result = mutableListOf<Item>()
        result.add(InfoTitleItem(R.string.ta_info_personal_item_title))
        // Favorites needs both the enabled item and the flights flag; either one alone leaves it
        // out.
        if (enabledInfoItems.contains(EnabledInfoItems.FAVORITES) && TravelSdk.config.flightsFavoritesEnabled) {
            result.add(InfoMenuItem.FavoritesItem.toUiItem())
        }
        result.add(InfoMenuItem.RegionSettingsItem.toUiItem())
        result.add(InfoMenuItem.PricesDisplayItem.toUiItem())
        // The extra top padding sets the second section apart from the first.
        result.add(InfoTitleItem(R.string.ta_info_other_item_title, paddingTop = 28))
        if (enabledInfoItems.contains(EnabledInfoItems.ABOUT_APP)) {
            result.add(InfoMenuItem.AboutAppItem.toUiItem())
        }
        // The contact entry is only shown when an e-mail is configured.
        if (email.isNotEmpty()) {
            result.add(InfoMenuItem.ContactUsItem.toUiItem())
        }
        if (enabledInfoItems.contains(EnabledInfoItems.RATE_APP)) {
            result.add(InfoMenuItem.RateAppItem.toUiItem())
        }
        if (enabledInfoItems.contains(EnabledInfoItems.SHARE_APP)) {
            result.add(InfoMenuItem.ShareAppItem.toUiItem())
        }
        // Confidential and the trailing 16 spacer are added unconditionally, so they always end
        // the list.
        result.add(InfoMenuItem.ConfidentialItem.toUiItem())
        result.add(SpacerItem(16))
        intentions.trySend(Wish.ItemsLoaded(result))
    }

    override val _state: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * Load returns the state unchanged; the built items only land when the ItemsLoaded wish is
     * reduced.
     */
    override fun reduce(wish: Wish): State {
        val state = state.value
        return when (wish) {
            Wish.Load -> {
                buildItems()
                state
            }
            is Wish.ItemsLoaded -> state.copy(items = wish.items)
        }
    }
}
