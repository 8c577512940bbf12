/*
 * Drives an agent filter screen as a reducer: each Wish produces a new State, and the wishes that
 * change the selection also rebuild the displayed rows through publishAgents. That rebuild does
 * not write state directly. It queues a ShowItems wish on intentions, so the rows reach
 * State.items on a later reduce pass. ApplyFilter has to arrive first, because the add, remove and
 * clear wishes read the agent maps it stores, and with null maps only the two header rows are
 * shown. SelectFilter hands the current selection out through the side-effect channel without
 * changing state.
 */
package com.welvono.sdk.flights.ui.viewmodels

import app.items.SpacerItem
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.AgentsDTO
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import app.flights.items.FilterAgentItem
import app.flights.items.FilterSelectAllItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class AgentsFilterViewModel @Inject constructor(
    private val commonPrefers: CommonPreferences,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String>
) : BaseViewModel<AgentsFilterViewModel.Wish,
        AgentsFilterViewModel.State,
        AgentsFilterViewModel.SideEffect>() {

    override val _state: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * Builds the next state from the one currently held. Selection wishes publish rows as a side
     * step, then return a copy carrying the new selection.
     */
    override fun reduce(wish: Wish): State {
        val currentState = state.value
        return when (wish) {
            is Wish.ShowItems -> currentState.copy(
                items = wish.items
            )

            is Wish.ApplyFilter -> {
                publishAgents(
                    filterAgents = wish.filterAgents,
                    agents = wish.agents,
                    filter = wish.selectedAgents,
                    selectedAll = wish.selectedAll
                )
                currentState.copy(
                    filterAgents = wish.filterAgents,
                    agents = wish.agents,
                    selectedAgents = wish.selectedAgents,
                )
            }

            is Wish.AddAgent -> {
                // The list is copied, so the previous state's selection stays unchanged.
                val selected = currentState.selectedAgents.toMutableList()
                selected.add(wish.agent)
                val filterAgents = currentState.filterAgents
                val agents = currentState.agents
                // With three agents offered and two selected, adding a third gives 3 == 3 and the
                // select-all row is shown checked. A null map compares null with an Int and yields
                // false.
                publishAgents(
                    filterAgents = filterAgents,
                    agents = agents,
                    filter = selected,
                    // Everything is selected once the selection covers every available agent
                    selectedAll = filterAgents?.entries?.size == selected.size,
                )
                currentState.copy(
                    selectedAgents = selected,
                )
            }

            is Wish.RemoveAgent -> {
                val selected = currentState.selectedAgents.toMutableList()
                // remove drops only the first matching name.
                selected.remove(wish.agent)
                val filterAgents = currentState.filterAgents
                val agents = currentState.agents
                publishAgents(
                    filterAgents = filterAgents,
                    agents = agents,
                    filter = selected,
                    selectedAll = filterAgents?.entries?.size == selected.size,
                )
                currentState.copy(
                    selectedAgents = selected,
                )
            }

            Wish.AddAllToFilter -> {
                // Takes the ids of the agent rows last shown, so it depends on a ShowItems pass
                // having filled items. With none shown yet, it selects nothing but still marks
                // everything as selected.
                val all = selectedAgentNames(currentState.items)
                publishAgents(
                    filterAgents = currentState.filterAgents,
                    agents = currentState.agents,
                    filter = all,
                    selectedAll = true
                )
                currentState.copy(
                    selectedAgents = all,
                    selectedAll = true
                )
            }

            Wish.ClearFilter -> {
                // Clearing still republishes the rows, so every agent row is shown unchecked.
                val filter = emptyList<String>()
                publishAgents(
                    filterAgents = currentState.filterAgents,
                    agents = currentState.agents,
                    filter = filter,
                    selectedAll = false
                )
                currentState.copy(
                    selectedAgents = filter,
                    selectedAll = false
                )
            }

            Wish.SelectFilter -> {
                // trySend does not suspend, and the state is returned unchanged.
                sideEffectChannel.trySend(SideEffect.ApplySelection(currentState.selectedAgents))
                currentState
            }
        }
    }

    private fun publishAgents(
        filterAgents: Map<String, String>?,
        agents: Map<String, AgentsDTO>?,
        filter: List<String>,
        selectedAll: Boolean
    ) {
        // For agents titled B and A, the finished list is the select-all row, then the spacer,
        // then A, then B.
        val items = mutableListOf<Item>()
        filterAgents?.entries?.forEach { entry ->
            items.add(buildAgentItem(entry, agents, filter))
        }
        // Sorting runs before the header rows are added, so the comparator only ever sees
        // FilterAgentItem values and its casts hold.
        if (items.size > 1) items.sortWith(AgentItemComparator())
        // The "select all" row and a spacer go above the sorted agents
        items.add(0, SpacerItem(15))
        items.add(0, FilterSelectAllItem(selectedAll))

        // This is routed back through intentions, so the rows reach State.items only when that
        // ShowItems wish is reduced.
        intentions.trySend(Wish.ShowItems(items))
    }

    /**
     * Collects the id of every agent row in display order and skips the header and spacer rows.
     */
    private fun selectedAgentNames(items: List<Item>): List<String> {
        val selected = mutableListOf<String>()
        items.filterIsInstance<FilterAgentItem>().forEach {
            selected.add(it.id)
        }
        return selected
    }

    private fun buildAgentItem(
        entry: Map.Entry<String, *>,
        agents: Map<String, AgentsDTO>?,
        filter: List<String>
    ): FilterAgentItem {
        // Finds the label by scanning agents for the same key as the filter entry. A missing agent
        // or label gives an empty title, which sorts ahead of every other title.
        val label = agents?.entries?.firstOrNull { el -> el.key == entry.key }?.value?.label
        val title: String = label?.localizedDefault(commonPrefers.getSelectedLanguage(), locale.value) ?: ""
        // The row is checked only when its key appears in the given selection.
        return FilterAgentItem(
            id = entry.key,
            title = title,
            checked = filter.contains(entry.key),
        )
    }

    /**
     * The intents fed to reduce. ShowItems is also sent internally by publishAgents.
     */
    sealed class Wish {
        class ShowItems(
            val items: List<Item>
        ) : Wish()

        class ApplyFilter(
            val filterAgents: Map<String, String>?,
            val agents: Map<String, AgentsDTO>?,
            val selectedAgents: List<String>,
            val selectedAll: Boolean
        ) : Wish()

        class AddAgent(val agent: String) : Wish()
        class RemoveAgent(val agent: String) : Wish()
        data object AddAllToFilter : Wish()
        data object ClearFilter : Wish()

        data object SelectFilter : Wish()
    }

    sealed interface SideEffect {
        class ApplySelection(
            val selectedAgents: List<String>
        ) : SideEffect
    }

    /**
     * The keys of filterAgents are the agent ids offered as rows, and agents supplies their
     * labels. Only AddAllToFilter and ClearFilter change selectedAll here.
     */
    data class State(
        val filterAgents: Map<String, String>? = null,
        val agents: Map<String, AgentsDTO>? = null,
        val items: List<Item> = emptyList(),
        val selectedAgents: List<String> = emptyList(),
        val selectedAll: Boolean = false,
    )

    /**
     * Orders rows by title in natural String order, which is case-sensitive. Passing any row that
     * is not a FilterAgentItem throws ClassCastException.
     */
    class AgentItemComparator : Comparator<Item> {
        override fun compare(o1: Item?, o2: Item?): Int =
            compareValues((o1 as FilterAgentItem).title, (o2 as FilterAgentItem).title)
    }
}
