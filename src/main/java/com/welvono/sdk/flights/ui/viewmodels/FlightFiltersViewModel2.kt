/*
 * Drives an airline and alliance filter screen: it keeps the chosen airline and alliance keys,
 * rebuilds a list of checkbox rows whenever the choice changes, and reports the final choice when
 * the user applies it. Each selection wish goes through reduce, which returns the new selection
 * and also calls buildItems with it. buildItems does not touch state itself; it sends the finished
 * rows back as a separate ItemsLoaded wish, so rows reach the state in a second reduce pass.
 * ApplyFilters must come first, since every later rebuild reads the filter and lookup maps it
 * stores, and SelectAll takes its keys from rows already loaded.
 */
package com.welvono.sdk.flights.ui.viewmodels

import android.content.Context
import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.utils.AirlineLogoResolver
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.AirlineDTO
import com.welvono.sdk.internal.domain.flights.AlliancesDTO
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import app.items.SpacerItem
import app.flights.items.FilterAgentItem
import app.flights.items.FilterAirlineItem
import app.flights.items.FilterSelectAllItem
import app.flights.items.FilterTitleItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * context is used only to read the section title strings; the saved language and the locale flow's
 * current value are both passed to localizedDefault when naming airlines.
 */
class FlightFiltersViewModel2 @Inject constructor(
    private val context: Context,
    private val commonPrefers: CommonPreferences,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String>,
) : BaseViewModel<FlightFiltersViewModel2.Wish, FlightFiltersViewModel2.State, FlightFiltersViewModel2.SideEffect>() {

    sealed class Wish {
        /**
         * Starts a fresh screen: the filter maps decide which rows appear (only their keys are
         * read), the airline and alliance maps supply row titles, and the selected lists and flag
         * decide what is checked.
         */
        class ApplyFilters(
            val filterAirlines: Map<String, String>?,
            val filterAlliances: Map<String, String>?,
            val airlines: Map<String, AirlineDTO>?,
            val alliances: Map<String, AlliancesDTO>?,
            val selectedAirlines: List<String>,
            val selectedAlliances: List<String>,
            val selectedAll: Boolean,
        ) : Wish()

        /**
         * Sent only by buildItems, carrying the rebuilt rows into State.
         */
        class ItemsLoaded(val items: List<Item>) : Wish()
        /**
         * Select wishes append the key to the list; deselect wishes remove its first occurrence.
         */
        class SelectAirline(val airline: String) : Wish()
        class DeselectAirline(val airline: String) : Wish()
        class SelectAlliance(val alliance: String) : Wish()
        class DeselectAlliance(val alliance: String) : Wish()
        object SelectAll : Wish()
        object DeselectAll : Wish()
        /**
         * Leaves state unchanged and emits the current selection as a SelectionResult side effect.
         */
        object ApplyClick : Wish()
    }

    sealed interface SideEffect {
        class SelectionResult(
            val selectedAirlines: List<String>,
            val selectedAlliances: List<String>,
        ) : SideEffect
    }

    /**
     * Screen state.
     *
     * @property items List items shown on the screen
     * @property selectedAirlines Keys of the selected airlines
     * @property selectedAlliances Keys of the selected alliances
     */
    data class State(
        val filterAirlines: Map<String, String>? = null,
        val filterAlliances: Map<String, String>? = null,
        val airlines: Map<String, AirlineDTO>? = null,
        val alliances: Map<String, AlliancesDTO>? = null,
        val items: List<Item> = emptyList(),
        val selectedAirlines: List<String> = emptyList(),
        val selectedAlliances: List<String> = emptyList(),
        val selectedAll: Boolean = false,
    )

    /**
     * Holds no maps and no rows until ApplyFilters arrives.
     */
    override val _state: MutableStateFlow<State> = MutableStateFlow(State())

    override fun reduce(wish: Wish): State =
        when (wish) {
            is Wish.ApplyFilters -> {
                // Rows are built from the wish values rather than from state, because state does
                // not hold them yet.
                buildItems(
                    wish.filterAirlines,
                    wish.filterAlliances,
                    wish.airlines,
                    wish.alliances,
                    wish.selectedAirlines,
                    wish.selectedAlliances,
                    wish.selectedAll,
                )
                // selectedAll is not copied here; it only sets the check mark of the select-all
                // row that buildItems creates.
                state.value.copy(
                    filterAirlines = wish.filterAirlines,
                    filterAlliances = wish.filterAlliances,
                    airlines = wish.airlines,
                    alliances = wish.alliances,
                    selectedAirlines = wish.selectedAirlines,
                    selectedAlliances = wish.selectedAlliances
                )
            }
            is Wish.ItemsLoaded -> state.value.copy(items = wish.items)
            is Wish.SelectAirline -> {
                // Inside also, it is the new state with the airline added, while state.value still
                // holds the previous selection, so the alliance list comes from state.value
                // unchanged.
                state.value.copy(
                    selectedAirlines = state.value.selectedAirlines.toMutableList().apply {
                        add(wish.airline)
                    }
                ).also {
                    // Everything counts as selected when every filter entry is chosen
                    val airlinesCount = state.value.filterAirlines?.entries?.size ?: 0
                    val alliancesCount = state.value.filterAlliances?.entries?.size ?: 0
                    // Example: 3 airline and 2 alliance entries with 3 airlines and 1 alliance
                    // selected; adding an airline gives 4 + 1 = 5, equal to 3 + 2, so the
                    // select-all row is checked. Only counts are compared, not which keys are
                    // chosen.
                    buildItems(
                        state.value.filterAirlines,
                        state.value.filterAlliances,
                        state.value.airlines,
                        state.value.alliances,
                        it.selectedAirlines,
                        state.value.selectedAlliances,
                        (airlinesCount + alliancesCount) == (it.selectedAirlines.size + state.value.selectedAlliances.size),
                    )
                }
            }
            is Wish.SelectAlliance -> {
                // Mirrors SelectAirline: the new alliance list comes from it, the airline list
                // from state.value.
                state.value.copy(
                    selectedAlliances = state.value.selectedAlliances.toMutableList().apply {
                        add(wish.alliance)
                    }
                ).also {
                    val airlinesCount = state.value.filterAirlines?.entries?.size ?: 0
                    val alliancesCount = state.value.filterAlliances?.entries?.size ?: 0
                    buildItems(
                        state.value.filterAirlines,
                        state.value.filterAlliances,
                        state.value.airlines,
                        state.value.alliances,
                        state.value.selectedAirlines,
                        it.selectedAlliances,
                        (airlinesCount + alliancesCount) == (it.selectedAlliances.size + state.value.selectedAirlines.size),
                    )
                }
            }
            is Wish.DeselectAirline -> {
                state.value.copy(
                    selectedAirlines = state.value.selectedAirlines.toMutableList().apply {
                        // remove drops only the first matching key and leaves the list as it was
                        // when the key is absent.
                        remove(wish.airline)
                    }
                ).also {
                    val airlinesCount = state.value.filterAirlines?.entries?.size ?: 0
                    val alliancesCount = state.value.filterAlliances?.entries?.size ?: 0
                    // Same count check as on selection: with 5 entries, going from 5 selected to 4
                    // unchecks the select-all row.
                    buildItems(
                        state.value.filterAirlines,
                        state.value.filterAlliances,
                        state.value.airlines,
                        state.value.alliances,
                        it.selectedAirlines,
                        state.value.selectedAlliances,
                        (airlinesCount + alliancesCount) == (it.selectedAirlines.size + state.value.selectedAlliances.size),
                    )
                }
            }
            is Wish.DeselectAlliance -> {
                state.value.copy(
                    selectedAlliances = state.value.selectedAlliances.toMutableList().apply {
                        remove(wish.alliance)
                    }
                ).also {
                    val airlinesCount = state.value.filterAirlines?.entries?.size ?: 0
                    val alliancesCount = state.value.filterAlliances?.entries?.size ?: 0
                    buildItems(
                        state.value.filterAirlines,
                        state.value.filterAlliances,
                        state.value.airlines,
                        state.value.alliances,
                        state.value.selectedAirlines,
                        it.selectedAlliances,
                        (airlinesCount + alliancesCount) == (it.selectedAlliances.size + state.value.selectedAirlines.size),
                    )
                }
            }
            is Wish.SelectAll -> {
                // Keys are read from the rows currently in State.items, so every rendered airline
                // and alliance becomes selected; before the first ItemsLoaded the rows are empty
                // and nothing is selected.
                state.value.copy(
                    selectedAirlines = selectedAirlineNames(state.value.items),
                    selectedAlliances = selectedAllianceNames(state.value.items),
                    selectedAll = true,
                ).also {
                    buildItems(
                        state.value.filterAirlines,
                        state.value.filterAlliances,
                        state.value.airlines,
                        state.value.alliances,
                        it.selectedAirlines,
                        it.selectedAlliances,
                        true
                    )
                }
            }
            /**
             * Clears both selections and rebuilds every row unchecked, using the maps kept in the
             * copied state.
             */
            Wish.DeselectAll -> {
                state.value.copy(
                    selectedAirlines = emptyList(),
                    selectedAlliances = emptyList(),
                    selectedAll = false,
                ).also {
                    buildItems(
                        it.filterAirlines,
                        it.filterAlliances,
                        it.airlines,
                        it.alliances,
                        emptyList(),
                        emptyList(),
                        false
                    )
                }
            }
            Wish.ApplyClick -> {
                // Returns the same state object, so this wish changes nothing in State.
                state.value.also {
                    // trySend does not suspend; if the channel cannot take the element right away,
                    // the result is not delivered.
                    sideEffectChannel.trySend(
                        SideEffect.SelectionResult(
                            it.selectedAirlines,
                            it.selectedAlliances,
                        )
                    )
                }
            }
        }

    /**
     * Builds the list items and posts them back as [Wish.ItemsLoaded].
     */
    private fun buildItems(
        filterAirlines: Map<String, String>?,
        filterAlliances: Map<String, String>?,
        airlines: Map<String, AirlineDTO>?,
        alliances: Map<String, AlliancesDTO>?,
        selectedAirlines: List<String>,
        selectedAlliances: List<String>,
        selectedAll: Boolean,
    ) {
        // Row order is the select-all row, a spacer, the alliance section, then the airline
        // section.
        mutableListOf<Item>().apply {
            add(
                FilterSelectAllItem(selectedAll),
            )
            add(
                SpacerItem(15),
            )

            // A section, title included, is left out when its filter map is null or empty.
            if (!filterAlliances.isNullOrEmpty()) {
                filterAlliances.entries.map {
                    allianceItem(it, alliances, selectedAlliances)
                }.toMutableList().also {
                    // Sorting orders rows by title with String's natural, case-sensitive order,
                    // independent of the map's entry order.
                    if (it.size > 1) {
                        // The title is inserted only after sorting, because the comparator casts
                        // every element to FilterAgentItem and would throw on a title item.
                        it.sortWith(AgentItemComparator())
                    }
                }.apply {
                    // Index 0 puts the section title above its already sorted rows.
                    add(0, FilterTitleItem(context.getString(R.string.ta_filters_airlines_alliances_title)))
                }.forEach {
                    add(it)
                }
            }

            // Airline section is built the same way as the alliance section, with its own title
            // and comparator.
            if (!filterAirlines.isNullOrEmpty()) {
                filterAirlines.entries.map {
                    airlineItem(it, airlines, selectedAirlines)
                }.toMutableList().also {
                    if (it.size > 1) {
                        // Titles fall back to an empty string in airlineItem, so rows with no
                        // known name sort before named ones.
                        it.sortWith(AirlineItemComparator())
                    }
                }.apply {
                    add(0, FilterTitleItem(context.getString(R.string.ta_filters_airlines_airlines_title)))
                }.forEach {
                    add(it)
                }
            }
        }.also {
            // The rows are not returned; they reach State.items only when this ItemsLoaded wish is
            // reduced later.
            intentions.trySend(
                Wish.ItemsLoaded(it),
            )
        }
    }

    /**
     * The title is the name of the lookup entry with the same key, passed through localizedDefault
     * with the saved language and current locale; a null map or missing key gives an empty title.
     * The icon URL is derived from the key alone.
     */
    private fun airlineItem(
        entry: Map.Entry<String, *>,
        airlines: Map<String, AirlineDTO>?,
        selectedAirlines: List<String>,
    ): Item = FilterAirlineItem(
        id = entry.key,
        title = airlines?.entries?.firstOrNull { it.key == entry.key }?.value?.name?.localizedDefault(
            commonPrefers.selectedLanguage,
            locale.value
        ) ?: "",
        icon = AirlineLogoResolver.buildImageUrl(entry.key),
        checked = selectedAirlines.contains(entry.key),
    )

    /**
     * Collects the id of every airline row; SelectAll uses it to select all airlines shown.
     */
    private fun selectedAirlineNames(items: List<Item>): List<String> =
        items
            .filterIsInstance<FilterAirlineItem>()
            .map {
                it.id
            }

    /**
     * Alliance rows are FilterAgentItem, so this collects alliance keys, not agents.
     */
    private fun selectedAllianceNames(items: List<Item>): List<String> =
        items
            .filterIsInstance<FilterAgentItem>()
            .map {
                it.id
            }

    /**
     * Alliance rows carry no icon; a null map or a key missing from alliances gives an empty
     * title.
     */
    private fun allianceItem(
        entry: Map.Entry<String, *>,
        alliances: Map<String, AlliancesDTO>?,
        selectedAlliances: List<String>,
    ): Item = FilterAgentItem(
        id = entry.key,
        title = alliances
            ?.entries
            ?.firstOrNull {
                // This linear scan over the entries finds the same value a direct key lookup
                // would.
                it.key == entry.key
            }?.value?.name
            ?: "",
        checked = selectedAlliances.contains(entry.key),
    )

    /**
     * Casts both elements to FilterAirlineItem, so it may only sort a list of airline rows, which
     * is why it runs before the title row is added.
     */
    private class AirlineItemComparator : Comparator<Item> {
        override fun compare(o1: Item, o2: Item): Int =
            compareValues((o1 as FilterAirlineItem).title, (o2 as FilterAirlineItem).title)
    }

    /**
     * Only valid for lists holding nothing but FilterAgentItem elements.
     */
    private class AgentItemComparator : Comparator<Item> {
        override fun compare(o1: Item, o2: Item): Int =
            compareValues((o1 as FilterAgentItem).title, (o2 as FilterAgentItem).title)
    }
}
