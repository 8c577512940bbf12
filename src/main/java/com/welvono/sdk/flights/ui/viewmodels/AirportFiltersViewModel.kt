/*
 * Keeps the airport selections of a flight filter screen for the outbound and return legs, and
 * rebuilds the rows shown for them. Each wish goes through reduce, which returns the next State;
 * every branch that changes selections also calls updateIntentions, which builds a fresh Item list
 * and sends it as a SetItems wish, so the items in state change on a later pass through reduce.
 * Airport maps are keyed "0" for outbound and "1" for return, and each holds departure and arrival
 * maps whose keys are the airport codes stored in the selection lists. Confirm emits the four
 * current selections as a side effect and leaves state unchanged.
 */
package com.welvono.sdk.flights.ui.viewmodels

import android.content.Context
import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.flights.ui.utils.localizedFromTo
import app.flights.items.FilterAirportItem
import app.flights.items.FilterSelectAllItem
import app.flights.items.FilterTitleItem
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.CitiesDTO
import com.welvono.sdk.internal.domain.flights.FilterBoundariesAirportsDTO
import com.welvono.sdk.internal.domain.flights.PlacesDTO
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The injected context resolves the heading strings, and commonPrefs.selectedLanguage together
 * with localeFlow.value choose the localized city, airport and country names.
 */
internal class AirportFiltersViewModel @Inject constructor(
	private val context: Context,
	private val commonPrefs: CommonPreferences,
	@LanguageFlowQualifier private val localeFlow: MutableStateFlow<String>,
) : BaseViewModel<AirportFiltersViewModel.Wish, AirportFiltersViewModel.State, AirportFiltersViewModel.SideEffect>() {

	/**
	 * Starts with no airport data, no rows, empty selections and selectedAll false.
	 */
	override val _state: MutableStateFlow<State> = MutableStateFlow(State())

	/**
	 * The To lists hold codes picked from key "0" and the Back lists codes picked from key "1".
	 * The stored selectedAll changes only through SelectAll and ClearSelection.
	 */
	data class State(
		val airports: Map<String, FilterBoundariesAirportsDTO>? = null,
		val places: PlacesDTO? = null,
		val cities: List<CitiesDTO>? = null,
		val items: List<Item> = listOf(),
		val selectedToAirportsDeparture: List<String> = listOf(),
		val selectedToAirportsArrival: List<String> = listOf(),
		val selectedBackAirportsDeparture: List<String> = listOf(),
		val selectedBackAirportsArrival: List<String> = listOf(),
		val selectedAll: Boolean = false,
	)

	sealed class Wish {
		// Replaces the data and all four selections. Its selectedAll reaches only the select-all
		// row built by updateIntentions; the copy in reduce does not store it.
		class UpdateAirports(
			val airports: Map<String, FilterBoundariesAirportsDTO>?,
			val places: PlacesDTO?,
			val cities: List<CitiesDTO>?,
			val selectedToAirportsDeparture: List<String>,
			val selectedToAirportsArrival: List<String>,
			val selectedBackAirportsDeparture: List<String>,
			val selectedBackAirportsArrival: List<String>,
			val selectedAll: Boolean,
		) : Wish()

		// to picks the outbound or the return lists, and departure picks the departure or the
		// arrival list within that direction.
		class AddAirport(val airport: String, val to: Boolean, val departure: Boolean) :
			Wish()

		class RemoveAirport(val airport: String, val to: Boolean, val departure: Boolean) :
			Wish()

		object ClearSelection : Wish()

		object Confirm : Wish()

		object SelectAll : Wish()

		class SetItems(val items: List<Item>) : Wish()
	}

	sealed interface SideEffect {
		/**
		 * Carries the four lists exactly as they were when Confirm was reduced.
		 */
		class SelectionSnapshot(
			val selectedToAirportsDeparture: List<String>,
			val selectedToAirportsArrival: List<String>,
			val selectedBackAirportsDeparture: List<String>,
			val selectedBackAirportsArrival: List<String>,
		) : SideEffect
	}

	override fun reduce(wish: Wish): State =
		with(state.value) {
			when (wish) {
				is Wish.UpdateAirports -> {
					// Rows are built from the wish's values, not from the old state, because the
					// copy below has not happened yet.
					updateIntentions(
						airports = wish.airports,
						places = wish.places,
						cities = wish.cities,
						selectedToAirportsDeparture = wish.selectedToAirportsDeparture,
						selectedToAirportsArrival = wish.selectedToAirportsArrival,
						selectedBackAirportsDeparture = wish.selectedBackAirportsDeparture,
						selectedBackAirportsArrival = wish.selectedBackAirportsArrival,
						selectedAll = wish.selectedAll,
					)
					copy(
						airports = wish.airports,
						places = wish.places,
						cities = wish.cities,
						selectedToAirportsDeparture = wish.selectedToAirportsDeparture,
						selectedToAirportsArrival = wish.selectedToAirportsArrival,
						selectedBackAirportsDeparture = wish.selectedBackAirportsDeparture,
						selectedBackAirportsArrival = wish.selectedBackAirportsArrival,
					)
				}

				is Wish.SetItems -> copy(items = wish.items)
				is Wish.AddAirport -> applyWish(addWish = wish, removeWish = null, toAdd = true)
				is Wish.RemoveAirport -> applyWish(addWish = null, removeWish = wish, toAdd = false)
				is Wish.SelectAll -> selectAll()
				is Wish.ClearSelection -> resetSelections()

				is Wish.Confirm -> {
					// trySend does not suspend and its result is ignored, so reduce returns at
					// once either way.
					sideEffectChannel.trySend(
						SideEffect.SelectionSnapshot(
							selectedToAirportsDeparture = selectedToAirportsDeparture,
							selectedToAirportsArrival = selectedToAirportsArrival,
							selectedBackAirportsDeparture = selectedBackAirportsDeparture,
							selectedBackAirportsArrival = selectedBackAirportsArrival,
						)
					)
					// Returning the same state object leaves every field unchanged.
					this
				}
			}
		}

	// Key "0" holds the outbound direction, key "1" the return direction.
	private fun State.selectAll(): State {
		// Selects every key of each map. A missing direction or map gives an empty list, so for a
		// one-way search both Back lists stay empty.
		val toDeparture = airports?.get("0")?.departure?.entries?.map { it.key } ?: listOf()
		val toArrival = airports?.get("0")?.arrival?.entries?.map { it.key } ?: listOf()
		val backDeparture = airports?.get("1")?.departure?.entries?.map { it.key } ?: listOf()
		val backArrival = airports?.get("1")?.arrival?.entries?.map { it.key } ?: listOf()
		updateIntentions(
			airports = airports,
			places = places,
			cities = cities,
			selectedToAirportsDeparture = toDeparture,
			selectedToAirportsArrival = toArrival,
			selectedBackAirportsDeparture = backDeparture,
			selectedBackAirportsArrival = backArrival,
			selectedAll = true,
		)
		return copy(
			selectedToAirportsDeparture = toDeparture,
			selectedToAirportsArrival = toArrival,
			selectedBackAirportsDeparture = backDeparture,
			selectedBackAirportsArrival = backArrival,
			selectedAll = true,
		)
	}

	private fun State.resetSelections(): State {
		val toDeparture = emptyList<String>()
		val toArrival = emptyList<String>()
		val backDeparture = emptyList<String>()
		val backArrival = emptyList<String>()
		updateIntentions(
			airports = airports,
			places = places,
			cities = cities,
			selectedToAirportsDeparture = toDeparture,
			selectedToAirportsArrival = toArrival,
			selectedBackAirportsDeparture = backDeparture,
			selectedBackAirportsArrival = backArrival,
			selectedAll = false,
		)
		return copy(
			selectedToAirportsDeparture = toDeparture,
			selectedToAirportsArrival = toArrival,
			selectedBackAirportsDeparture = backDeparture,
			selectedBackAirportsArrival = backArrival,
			selectedAll = false,
		)
	}

	private fun State.applyWish(
		addWish: Wish.AddAirport?,
		removeWish: Wish.RemoveAirport?,
		toAdd: Boolean,
	): State {
		// Mutable copies are made so that the lists in the current state are never changed in
		// place.
		val toDeparture = selectedToAirportsDeparture.toMutableList()
		val toArrival = selectedToAirportsArrival.toMutableList()
		val backDeparture = selectedBackAirportsDeparture.toMutableList()
		val backArrival = selectedBackAirportsArrival.toMutableList()

		if (toAdd && addWish != null) {
			when {
				// For example, AddAirport(code, to = false, departure = false) appends code to
				// backArrival.
				addWish.to ->
					if (addWish.departure) toDeparture += addWish.airport
					else toArrival += addWish.airport

				else ->
					if (addWish.departure) backDeparture += addWish.airport
					else backArrival += addWish.airport
			}
		} else if (!toAdd && removeWish != null) {
			when {
				// The minus-assign removes only the first matching code; a code that is not in the
				// list leaves it unchanged.
				removeWish.to ->
					if (removeWish.departure) toDeparture -= removeWish.airport
					else toArrival -= removeWish.airport

				else ->
					if (removeWish.departure) backDeparture -= removeWish.airport
					else backArrival -= removeWish.airport
			}
		}

		// Compares counts, not codes. With two outbound departure and three outbound arrival
		// airports and no return entry, mapSize is 5, and allSelected becomes true once the four
		// lists hold five codes in total.
		val mapSize =
			(airports?.get("0")?.departure?.size ?: 0) +
					(airports?.get("0")?.arrival?.size ?: 0) +
					(airports?.get("1")?.departure?.size ?: 0) +
					(airports?.get("1")?.arrival?.size ?: 0)
		val listSize = toDeparture.size + toArrival.size + backDeparture.size + backArrival.size
		val allSelected = mapSize == listSize

		updateIntentions(
			airports = airports,
			places = places,
			cities = cities,
			selectedToAirportsDeparture = toDeparture,
			selectedToAirportsArrival = toArrival,
			selectedBackAirportsDeparture = backDeparture,
			selectedBackAirportsArrival = backArrival,
			selectedAll = allSelected,
		)
		// allSelected only sets the select-all row; the stored selectedAll is left as it was.
		return copy(
			selectedToAirportsDeparture = toDeparture,
			selectedToAirportsArrival = toArrival,
			selectedBackAirportsDeparture = backDeparture,
			selectedBackAirportsArrival = backArrival,
		)
	}

	private fun updateIntentions(
		airports: Map<String, FilterBoundariesAirportsDTO>?,
		places: PlacesDTO?,
		cities: List<CitiesDTO>?,
		selectedToAirportsDeparture: List<String>,
		selectedToAirportsArrival: List<String>,
		selectedBackAirportsDeparture: List<String>,
		selectedBackAirportsArrival: List<String>,
		selectedAll: Boolean,
	) {
		// The locale is read once, so all headings in one build use the same value.
		val locale = localeFlow.value
		// A null or empty city list gives no city names. With a
		// single city, both directions use that city's name.
		val toDepartureCity = cities?.firstOrNull()?.name?.localizedFromTo(commonPrefs.selectedLanguage, locale, true)
		val toArrivalCity = cities?.firstOrNull()?.name?.localizedFromTo(commonPrefs.selectedLanguage, locale, false)
		val backDepartureCity = cities?.lastOrNull()?.name?.localizedFromTo(commonPrefs.selectedLanguage, locale, true)
		val backArrivalCity = cities?.lastOrNull()?.name?.localizedFromTo(commonPrefs.selectedLanguage, locale, false)

		// Rows come in this order: the select-all row, the outbound departure heading and its
		// airports, then the outbound arrival heading and its airports, then the two return
		// sections.
		val list = mutableListOf<Item>().apply {
			add(FilterSelectAllItem(selectedAll))

			// Headings take city names crosswise: with cities [A, B], the outbound departure
			// heading uses A, while the outbound arrival and return departure headings use B, and
			// the return arrival heading uses A.
			add(FilterTitleItem(context.getString(R.string.ta_filters_airports_to_depart, toDepartureCity)))
			airports?.get("0")?.departure?.onEach {
				add(
					toAirportItem(
						entry = it,
						places = places,
						filter = selectedToAirportsDeparture,
						to = true,
						departure = true,
					)
				)
			}

			add(FilterTitleItem(context.getString(R.string.ta_filters_airports_to_arrive, backArrivalCity)))
			airports?.get("0")?.arrival?.onEach {
				add(
					toAirportItem(
						entry = it,
						places = places,
						filter = selectedToAirportsArrival,
						to = true,
						departure = false,
					)
				)
			}

			// Without a "1" entry the return headings are left out entirely, so a one-way search
			// shows only the two outbound sections.
			if (airports?.get("1") != null) {
				add(FilterTitleItem(context.getString(R.string.ta_filters_airports_back_depart, backDepartureCity)))
				airports["1"]?.departure?.onEach {
					add(
						toAirportItem(
							entry = it,
							places = places,
							filter = selectedBackAirportsDeparture,
							to = false,
							departure = true,
						)
					)
				}

				add(FilterTitleItem(context.getString(R.string.ta_filters_airports_back_arrive, toArrivalCity)))
				airports["1"]?.arrival?.onEach {
					add(
						toAirportItem(
							entry = it,
							places = places,
							filter = selectedBackAirportsArrival,
							to = false,
							departure = false,
						)
					)
				}
			}
		}

		// The new rows reach state only when reduce later handles this SetItems wish.
		intentions.trySend(Wish.SetItems(list))
	}

	/**
	 * Resolves the row text in three steps: first the airport by its code in places, then its city
	 * through cityCode, then the country through the city's country field.
	 */
	private fun toAirportItem(
		entry: Map.Entry<String, *>,
		places: PlacesDTO?,
		filter: List<String>,
		to: Boolean,
		departure: Boolean,
	): FilterAirportItem {
		// Each lookup scans the entries one by one and takes the first key that matches.
		val airport = places?.airports?.entries?.firstOrNull { it.key == entry.key }
		val code = airport?.key
		val airportName = airport?.value?.name?.localizedDefault(commonPrefs.selectedLanguage, localeFlow.value)
		val city = places
			?.cities
			?.entries
			?.firstOrNull { it.key == airport?.value?.cityCode }
			?.value
		val cityName = city
			?.name
			?.localizedDefault(commonPrefs.selectedLanguage, localeFlow.value)
		val countryName = places
			?.countries
			?.entries
			?.firstOrNull { it.key == city?.country }
			?.value
			?.name
			?.localizedDefault(commonPrefs.selectedLanguage, localeFlow.value)

		// String templates print a missing name or code as "null", while the city argument falls
		// back to an empty string. The row shows as selected when its code appears in the given
		// filter list.
		return FilterAirportItem(
			entry.key,
			"$code $cityName",
			"$airportName, $countryName",
			cityName.orEmpty(),
			to,
			departure,
			filter.contains(entry.key),
		)
	}
}
