/*
 * Shows two region rows, country and currency, each with its current value read from
 * CommonPreferences. Load calls buildItems, which posts the rows as ItemsLoaded, and reduce stores
 * them only on that wish.
 */
package com.welvono.sdk.feature.info.ui.viewModels

import com.welvono.sdk.feature.info.utils.RegionSettings
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import delegates.RegionSettingsItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class RegionViewModel @Inject constructor(
    private val commonPrefs: CommonPreferences,
) : BaseViewModel<RegionViewModel.Wish, RegionViewModel.State, RegionViewModel.Intention>() {

    sealed class Wish {
        object Load : Wish()
        class ItemsLoaded(val items: List<Item>) : Wish()
    }

    sealed class Intention

    data class State(
        val items: List<Item> = emptyList(),
    )

    override val _state: MutableStateFlow<State> = MutableStateFlow(State())

    private fun buildItems() {
        val result = mutableListOf<Item>()
        result.add(
            RegionSettingsItem(
                id = RegionSettings.COUNTRY.id,
                title = RegionSettings.COUNTRY.title,
                // An empty country name falls back to the English translation.
                currentState = commonPrefs.getSelectedCountry()?.name?.ifEmpty {
                    // Trace: with no selected country, the chain yields null and the row shows "".
                    // With an empty name and no nameTranslations, ifEmpty also yields null, which
                    // again gives "".
                    commonPrefs.getSelectedCountry()?.nameTranslations?.en
                } ?: "",
            )
        )
        /**
         * The currency row shows the selected currency's code, or "" when none is selected or its
         * code is null.
         */
        result.add(
            RegionSettingsItem(
                id = RegionSettings.CURRENCY.id,
                title = RegionSettings.CURRENCY.title,
                currentState = commonPrefs.getSelectedCurrency()?.code ?: "",
            )
        )
        intentions.trySend(Wish.ItemsLoaded(result))
    }

    override fun reduce(wish: Wish): State {
        val state = state.value
        return when (wish) {
            // The state is returned unchanged here; the rows arrive through the ItemsLoaded wish
            // posted by buildItems.
            Wish.Load -> {
                buildItems()
                state
            }
            is Wish.ItemsLoaded -> state.copy(items = wish.items)
        }
    }
}
