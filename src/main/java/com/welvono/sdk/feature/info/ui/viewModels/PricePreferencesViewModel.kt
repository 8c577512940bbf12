/*
 * Shows the selected currency and, when flight price settings are enabled, a choice between the
 * ALL and SINGLE flight price display options. Unlike the sibling view models, reduce builds the
 * list synchronously and returns it in the new state directly. PriceSelected first writes the
 * chosen id to CommonPreferences and then rebuilds, so the checked flags reflect the saved value.
 */
package com.welvono.sdk.feature.info.ui.viewModels

import com.welvono.sdk.R
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.dp
import delegates.PriceDisplaySelectionItem
import delegates.SelectedCurrencyItem
import delegates.TitleItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class PricePreferencesViewModel @Inject constructor(
    private val commonPrefs: CommonPreferences,
) : BaseViewModel<PricePreferencesViewModel.Wish, PricePreferencesViewModel.State, PricePreferencesViewModel.Intention>() {

    sealed class Wish {
        object Load : Wish()
        class PriceSelected(val id: Int) : Wish()
    }

    sealed class Intention

    data class State(
        val items: List<Item> = emptyList(),
    )

    override val _state: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * An option is checked when its id equals the stored flight display price. If the stored value
     * matches neither id, no option is checked.
     */
    private fun buildItems(): List<Item> {
        val result = mutableListOf<Item>()
        /**
         * The currency row comes first whatever the flag, and it gets getSelectedCurrency's result
         * as it is.
         */
        result.add(SelectedCurrencyItem(commonPrefs.getSelectedCurrency()))
        if (TravelSdk.config.flightsPriceSettingsEnabled) {
            result.add(TitleItem(R.string.ta_price_display_flight_title))
            val displayAll = FlightPriceDisplay.ALL
            result.add(
                PriceDisplaySelectionItem(
                    id = displayAll.id,
                    title = displayAll.title,
                    checked = displayAll.id == commonPrefs.getSelectedFlightDisplayPrice()
                )
            )
            // Only this last option sets dividerPadding to 0.dp; the ALL option keeps the item's
            // default.
            val displaySingle = FlightPriceDisplay.SINGLE
            result.add(
                PriceDisplaySelectionItem(
                    id = displaySingle.id,
                    title = displaySingle.title,
                    checked = displaySingle.id == commonPrefs.getSelectedFlightDisplayPrice(),
                    dividerPadding = 0.dp
                )
            )
        }
        return result
    }

    override fun reduce(wish: Wish): State {
        val state = state.value
        return when (wish) {
            Wish.Load -> {
                state.copy(items = buildItems())
            }
            is Wish.PriceSelected -> {
                // The write must come before buildItems, which reads the preference back. In the
                // reverse order the list would still show the previous choice.
                commonPrefs.setSelectedFlightDisplayPrice(wish.id)
                state.copy(items = buildItems())
            }
        }
    }
}
