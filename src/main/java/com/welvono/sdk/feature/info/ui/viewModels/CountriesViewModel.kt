/*
 * Keeps the state of the country list screen: wishes are reduced into a State that holds the
 * loaded countries and the items on display. Refresh shows ten skeleton placeholders and starts a
 * coroutine load, whose outcome comes back through intentions as CountriesLoaded and ItemsLoaded,
 * or as ShowError. Search queries filter the countries already stored in state, so they can only
 * find matches after a load has succeeded. The list builder turns country data into list items,
 * both for the full list and for filtered results.
 */
package com.welvono.sdk.feature.info.ui.viewModels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.welvono.sdk.R
import app.items.ErrorItem
import app.items.SearchSkeletonItem
import app.items.SpacerItem
import app.items.ZeroDataItem
import com.welvono.sdk.internal.domain.info.CountryDTO
import countries.CountryProvider
import errors.ApiException
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.feature.info.ui.builders.CountryListBuilder
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.CountriesWish
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.CountriesWish.CountriesLoaded
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.CountriesWish.ItemsLoaded
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.CountriesWish.Refresh
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.CountriesWish.SearchQueryChanged
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.CountriesWish.SelectCountry
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.CountriesWish.ShowCountries
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.CountriesWish.ShowError
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.Effect
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel.State
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class CountriesViewModel @Inject constructor(
  private val context: Context,
  private val countriesUseCase: CountryProvider,
  private val countriesItemBuilder: CountryListBuilder,
) : BaseViewModel<CountriesWish, State, Effect>() {
  /**
   * Begins with no items and no countries, so the screen is empty until the first wish is reduced.
   */
  private val stateFlow: MutableStateFlow<State> = MutableStateFlow(State())

  /**
   * Ten skeleton placeholders built once in init; this same list instance is put into state by
   * every Refresh and every search query.
   */
  private val skeletonItems: MutableList<Item> = mutableListOf<Item>()

  init {
    repeat(10) {
        skeletonItems.add(SearchSkeletonItem())
      }
  }

  protected override val _state: MutableStateFlow<State>
    get() = stateFlow

  /**
   * Returns the next State from the current one; Refresh and SearchQueryChanged also start work
   * whose results arrive later as further wishes.
   */
  protected override fun reduce(wish: CountriesWish): State {
    val oldState: State = state.value

    return when (wish) {
      is Refresh -> {
        // The load runs in viewModelScope, so this branch returns the skeleton state at once
        // without waiting for it.
        searchCountries()
        oldState.copy(items = skeletonItems)
      }

      is ShowCountries -> {
        oldState.copy(items = countriesItemBuilder.buildCountryItems(oldState.countries))
      }

      is CountriesLoaded -> {
        // Only the country data changes here; the items built from it arrive in a separate
        // ItemsLoaded wish.
        oldState.copy(countries = wish.countries)
      }

      is SearchQueryChanged -> {
        // Filters against the countries already in state and queues the result as an ItemsLoaded
        // wish; this step itself puts the skeletons in state.
        showFilteredCountries(oldState.countries, wish.text)
        oldState.copy(items = skeletonItems)
      }

      is SelectCountry -> {
        // State is left as it is; only the builder is told which code was picked.
        countriesItemBuilder.selectCountry(oldState.countries, wish.code)
        oldState
      }

      is ItemsLoaded -> {
        oldState.copy(items = wish.items)
      }

      is ShowError -> {
        oldState.copy(items = listOf(wish.item))
      }
    }
  }

  /**
   * Loads countries for the given language and reports the outcome as wishes. For example, a 403
   * on the first call leads to a second call with "en", while a 404 goes straight to an error
   * item. The skeletons stay on screen during the retry, since nothing is sent until it finishes.
   */
  private fun searchCountries(language: String? = null) {
    viewModelScope.launch {
        countriesUseCase.getCountries(language).apply {
            onSuccess {
                // An empty successful response is handled as an error and shown with a plain
                // Throwable, since there is no exception to report.
                if (it.isNotEmpty()) {
                    val countryItems = countriesItemBuilder.buildCountryItems(it)
                    // Countries are sent before items, so state holds the data that later searches
                    // filter.
                    intentions.trySend(CountriesLoaded(it))
                    intentions.trySend(ItemsLoaded(countryItems))
                } else {
                    intentions.trySend(
                        ShowError(
                            ErrorItem(
                                Throwable(),
                                context.getColorFromAttr(R.attr.ta_elevationSurface2)
                            )
                        )
                    )
                }
            }
            onFailure {
                when (it) {
                    is ApiException.ErrorResponseException -> {
                        // A 403 response is retried once more with English
                        if (it.code == 403 && language == null) {
                            // The retry passes the English language code as the locale; a 403 on
                            // the retry shows the error, so there are at most two requests.
                            searchCountries(Locale.ENGLISH.language)
                        } else {
                            intentions.trySend(
                                ShowError(
                                    ErrorItem(
                                        it,
                                        context.getColorFromAttr(R.attr.ta_elevationSurface2)
                                    )
                                )
                            )
                        }
                    }
                    else -> {
                        intentions.trySend(
                            ShowError(
                                ErrorItem(
                                    it,
                                    context.getColorFromAttr(R.attr.ta_elevationSurface2)
                                )
                            )
                        )
                    }
                }
            }
        }
    }
  }

  /**
   * A result of exactly one SpacerItem counts as no matches and is replaced by the zero-data item;
   * any other result, an empty list included, is sent unchanged.
   */
  private fun showFilteredCountries(countries: List<CountryDTO>, text: String) {
    val filteredItems = countriesItemBuilder.filterCountryItems(countries, text)

    if (filteredItems.size == 1 && filteredItems.first() is SpacerItem) {
      intentions.trySend(
        ItemsLoaded(
            listOf(
                ZeroDataItem(
                    image = R.drawable.ta_img_zero_data,
                    title = R.string.ta_default_zero_data_title,
                    subtitle = R.string.ta_default_zero_data_subtitle
                )
            )
        )
      )
    } else {
      intentions.trySend(
        ItemsLoaded(filteredItems)
      )
    }
  }

  public sealed class CountriesWish {
    public object Refresh : CountriesWish()

    internal object ShowCountries : CountriesWish()

    internal class CountriesLoaded(
      public val countries: List<CountryDTO>,
    ) : CountriesWish()

    internal class SearchQueryChanged(
      public val text: String,
    ) : CountriesWish()

    internal class SelectCountry(
      public val code: String,
    ) : CountriesWish()

    internal class ShowError(
      public val item: ErrorItem,
    ) : CountriesWish()

    internal class ItemsLoaded(
      public val items: List<Item>,
    ) : CountriesWish()
  }

  /**
   * items is what the list displays; countries is the loaded data kept for rebuilding and
   * filtering.
   */
  public data class State(
    public val items: List<Item> = emptyList(),
    public val countries: List<CountryDTO> = emptyList(),
  )

  public sealed class Effect
}
