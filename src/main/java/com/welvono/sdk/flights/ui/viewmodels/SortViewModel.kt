/*
 * Keeps the chosen ordering for search results and starts on BEST. Its only wish, SortChanged,
 * replaces the selection and emits no effect.
 */
package com.welvono.sdk.flights.ui.viewmodels

import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class SortViewModel @Inject constructor() :
    BaseViewModel<SortViewModel.SortWish, SortViewModel.SortState, SortViewModel.SortEffect>() {

    interface SortEffect

    data class SortState(
        val selectedSort: SearchResultsSorting = SearchResultsSorting.BEST
    )

    sealed class SortWish {
        class SortChanged(val selectedSort: SearchResultsSorting) : SortWish()
    }

    override val _state = MutableStateFlow(SortState())

    /**
     * Copies the current state with the new sort; choosing the same value again yields an equal
     * state.
     */
    override fun reduce(wish: SortWish): SortState {
        val state = state.value

        return when (wish) {
            is SortWish.SortChanged -> {
                state.copy(selectedSort = wish.selectedSort)
            }
        }
    }
}
