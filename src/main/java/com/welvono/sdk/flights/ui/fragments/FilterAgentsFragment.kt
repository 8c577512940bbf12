/*
 * Runs a bottom-sheet filter where the user picks which agents to keep in flight search results.
 * On first creation it seeds AgentsFilterViewModel with agent boundaries and current results from
 * the nav-graph-scoped FlightFiltersViewModel, plus the preselected agents from nav args. It then
 * renders the view model's item list through a delegation adapter and turns checkbox taps and the
 * select button into intentions. When the view model emits ApplySelection, the fragment logs
 * analytics, posts a confirmed fragment result with the agent ids and pops itself; cancelling
 * posts an unconfirmed result instead.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import app.ui.binding.FragmentFilterAgentsBinding
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.delegates.checkboxDelegate
import com.welvono.sdk.flights.ui.items.delegates.createCheckboxDelegate
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel.Wish.AddAgent
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel.Wish.AddAllToFilter
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel.Wish.ApplyFilter
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel.Wish.ClearFilter
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel.Wish.RemoveAgent
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel.Wish.SelectFilter
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel.SideEffect
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel.State
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import app.delegates.SpacerAdapterDelegate
import app.flights.items.FilterAgentItem
import app.flights.items.FilterSelectAllItem
import app.items.SpacerItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class FilterAgentsFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * Listeners register under REQUEST_KEY; CONFIRM_KEY says whether a selection was applied,
         * and AGENTS_KEY carries the chosen ids as a String array only in the confirmed result.
         */
        const val REQUEST_KEY = "filters_agents_fragment_request_key"
        const val CONFIRM_KEY = "confirm"
        const val AGENTS_KEY = "agents"
    }

    /**
     * vmFactory is read when the delegate first resolves, so inject() must have run before the
     * view model is accessed.
     */
    override val viewModel by viewModels<AgentsFilterViewModel> { vmFactory }

    /**
     * Scoped to the searchResults graph, so it holds the filter boundaries and search results of
     * the surrounding search screen.
     */
    private val sharedViewModel by navGraphViewModels<FlightFiltersViewModel>(R.id.searchResults) { vmFactory }

    private val binding by viewBinding(FragmentFilterAgentsBinding::bind)

    private val navArgs by navArgs<FilterAgentsFragmentArgs>()

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var commonPrefs: CommonPreferences

    @Inject
    @LanguageFlowQualifier
    lateinit var locale: MutableStateFlow<String>

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * NONE mode skips locking; the adapter is built on first access in setupList.
     */
    private val agentsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            AdapterDelegatesManager<List<Item>>().apply {
                // The select-all row's checkbox goes to addAllAgents, which maps checked to
                // AddAllToFilter and unchecked to ClearFilter.
                addDelegate(
                    FilterSelectAllItem.LAYOUT_RES,
                    checkboxDelegate(onClickCallback = ::addAllAgents)
                )
                addDelegate(SpacerItem.layoutRes, SpacerAdapterDelegate.createDelegate())
                // Each agent row reports its name and new checked state to addAgentToFilter.
                addDelegate(
                    FilterAgentItem.LAYOUT_RES,
                    createCheckboxDelegate(onClickCallback = ::addAgentToFilter)
                )
            }
        )
    }

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    /**
     * Cancelling the sheet reports confirm false with no agents, so the listener can tell that
     * nothing was applied.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(REQUEST_KEY, bundleOf(CONFIRM_KEY to false))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ta_fragment_filter_agents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding runs only on first creation, so a recreated fragment does not reseed the
        // retained view model over the user's edits.
        if (savedInstanceState == null) {
            val boundaries = sharedViewModel.filterBoundaries
            val agents = boundaries?.agents
            val currAgents = sharedViewModel.searchResults?.agents

            val selectedAgents = navArgs.selectedAgents.toList()

            // Elvis binds tighter than ==, so selectedAll compares the agent count, or 0 when the
            // boundaries are null, with the number preselected: 5 agents with 5 selected gives
            // true, and null boundaries with none selected gives 0 == 0, also true.
            viewModel.intentions.trySend(
                ApplyFilter(
                    filterAgents = agents,
                    agents = currAgents,
                    selectedAgents = selectedAgents,
                    selectedAll = agents?.entries?.size ?: 0 == selectedAgents.size,
                )
            )
        }
    }

    private fun setupList() {
        binding.agentsList.adapter = agentsAdapter
        binding.selectBtn.setOnClickListener {
            viewModel.intentions.trySend(SelectFilter)
        }
    }

    private fun observeState() {
        // Collected against the view lifecycle because renderState writes into the view binding.
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
        viewModel.sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleSideEffect)
    }

    private fun renderState(state: State) = with(binding) {
        // The async differ compares the new list with CommonDiffutilCallback instead of rebinding
        // every row.
        agentsAdapter.setItems(state.items)
    }

    private fun handleSideEffect(event: SideEffect) {
        when (event) {
            is SideEffect.ApplySelection -> confirmSelection(event.selectedAgents)
        }
    }

    /**
     * Checked adds the agent to the filter and unchecked removes it; name is the value the agent
     * delegate passes back.
     */
    private fun addAgentToFilter(name: String, isChecked: Boolean) {
        viewModel.intentions.trySend(
            if (isChecked) AddAgent(name) else RemoveAgent(name)
        )
    }

    private fun addAllAgents(isChecked: Boolean) {
        viewModel.intentions.trySend(if (isChecked) AddAllToFilter else ClearFilter)
    }

    private fun confirmSelection(agents: List<String>) {
        // Resolve the selected agent ids to their localized labels for analytics
        val labelList = agents.map {
            // An id with no matching entry or no label yields an empty string, which the filter
            // drops, so ids [a, b] with only a labelled give one label.
            sharedViewModel.searchResults?.agents?.entries?.find { entry -> entry.key == it }?.value?.label?.localizedDefault(
                commonPrefs.selectedLanguage, locale.value
            ).orEmpty()
        }.filter(String::isNotEmpty)

        // Empty id or label lists are sent as null rather than empty lists.
        analytics.trackEvent(
            AnalyticsEvent.FilterFlightsAgents(
                agentId = agents.ifEmpty { null },
                agentName = labelList.ifEmpty { null },
            )
        )

        // The ids are converted to an array for the Bundle; the result is set before popping so it
        // is in place when this sheet leaves the back stack.
        setFragmentResult(
            REQUEST_KEY, bundleOf(
                CONFIRM_KEY to true,
                AGENTS_KEY to agents.toTypedArray()
            )
        )

        findNavController().popBackStack()
    }

}
