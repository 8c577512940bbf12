/*
 * Builds the currency picker list and its search mode on top of CurrencyListBuilder. Reset,
 * ShowSearch and Search each ask the builder for a list and hand it to intentions as an
 * ItemsLoaded wish. Only the ItemsLoaded branch of reduce changes state: it wraps the items with a
 * header and footer and records whether search is shown. Select passes the code to the builder and
 * leaves state as it is. A search with no matches posts a single zero-data item instead of an
 * empty list.
 */
package com.welvono.sdk.feature.info.ui.viewModels

import app.items.ZeroDataItem
import com.welvono.sdk.R
import com.welvono.sdk.feature.info.ui.builders.CurrencyListBuilder
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class CurrenciesViewModel @Inject constructor(
    private val itemBuilder: CurrencyListBuilder,
) : BaseViewModel<CurrenciesViewModel.Wish, CurrenciesViewModel.State, CurrenciesViewModel.Intention>() {

    sealed class Wish {
        object Reset : Wish()
        class Search(val text: String) : Wish()
        class Select(val code: String) : Wish()
        object ShowSearch : Wish()
        class ItemsLoaded(val items: List<Item>, val showSearch: Boolean = false) : Wish()
    }

    sealed class Intention

    data class State(
        val items: List<Item> = emptyList(),
        val showSearch: Boolean = false,
    )

    /**
     * Posts the builder's initial list with search hidden; Reset uses it, and so does
     * loadWithSearch when it has nothing to show.
     */
    private fun loadItems() {
        val items = itemBuilder.buildInitialCurrencyItems()
        intentions.trySend(Wish.ItemsLoaded(items, showSearch = false))
    }

    // Falls back to the initial list when there are no currency items to search in.
    private fun loadWithSearch() {
        val items = itemBuilder.getCurrencyItems()
        if (items.isNotEmpty()) {
            intentions.trySend(Wish.ItemsLoaded(items, showSearch = true))
        } else {
            loadItems()
        }
    }

    override val _state: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * Every branch except ItemsLoaded returns the current state unchanged, because its new list
     * arrives afterwards as a separate ItemsLoaded wish.
     */
    override fun reduce(wish: Wish): State {
        val state = state.value
        return when (wish) {
            Wish.Reset -> {
                loadItems()
                state
            }
            is Wish.ItemsLoaded -> {
                // Header and footer are added here rather than in the load functions, so every
                // posted list passes through withHeaderAndFooter: initial, full, filtered or
                // zero-data.
                state.copy(
                    items = itemBuilder.withHeaderAndFooter(wish.items),
                    showSearch = wish.showSearch
                )
            }
            is Wish.Select -> {
                // Selection is handed to the builder, and the shown list is not rebuilt here.
                itemBuilder.selectCurrency(wish.code)
                state
            }
            Wish.ShowSearch -> {
                loadWithSearch()
                state
            }
            is Wish.Search -> {
                search(wish.text)
                state
            }
        }
    }


    /**
     * For example, a text that matches nothing makes filterCurrencyItems return an empty list. A
     * one-item ZeroDataItem list is then posted instead, and showSearch stays true.
     */
    private fun search(text: String) {
        val items = itemBuilder.filterCurrencyItems(text)
        if (items.isEmpty()) {
            intentions.trySend(
                Wish.ItemsLoaded(
                    listOf(
                        ZeroDataItem(
                            image = R.drawable.ta_img_zero_data_currency,
                            title = R.string.ta_currency_search_zero_data_title,
                            subtitle = R.string.ta_default_zero_data_subtitle
                        )
                    ),
                    showSearch = true
                )
            )
        } else {
            intentions.trySend(Wish.ItemsLoaded(items, showSearch = true))
        }
    }

}
