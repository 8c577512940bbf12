/*
 * Lets the user pick which airlines and alliances stay in the flight results and reports the
 * choice on REQUEST_KEY. On first creation it seeds FlightFiltersViewModel2 with the boundaries
 * and results held by the graph-scoped FlightFiltersViewModel, plus the selection passed in the
 * nav arguments. Row clicks become select or deselect wishes, and the view model renders the list.
 * On the select button the view model emits SelectionResult, which confirmSelection turns into an
 * analytics event, a result bundle and a pop of the sheet. Cancelling posts only confirm false
 * instead.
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
import app.ui.binding.FragmentFilterAirlinesBinding
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.delegates.airlineDelegate
import com.welvono.sdk.flights.ui.items.delegates.checkboxDelegate
import com.welvono.sdk.flights.ui.items.delegates.createCheckboxDelegate
import com.welvono.sdk.flights.ui.items.delegates.textDelegate
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel2
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel2.SideEffect
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel2.State
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel2.Wish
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
import app.flights.items.FilterAirlineItem
import app.flights.items.FilterSelectAllItem
import app.flights.items.FilterTitleItem
import app.items.SpacerItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The filters' airlines and alliances sheet: a select-all row, the alliances and the airlines of
 * the results, each with a checkbox. Select hands the chosen keys back to the filters sheet.
 */
internal class FilterAirlinesFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * These are the keys of the result bundle. CONFIRM_KEY is true only after the select
         * button, and the two arrays are sent only then.
         */
        const val REQUEST_KEY = "filters_airlines_fragment_request_key"
        const val CONFIRM_KEY = "confirm"
        const val AIRLINES_KEY = "airlines"
        const val ALLIANCES_KEY = "alliances"
    }

    /**
     * Holds this sheet's own list state, while the graph-scoped view model below only supplies the
     * input data.
     */
    override val viewModel by viewModels<FlightFiltersViewModel2> { vmFactory }

    /** Scoped to the searchResults graph: the boundaries and results the results screen loaded. */
    private val sharedViewModel by navGraphViewModels<FlightFiltersViewModel>(R.id.searchResults) { vmFactory }

    private val binding by viewBinding(FragmentFilterAirlinesBinding::bind)

    /**
     * Supplies the airline and alliance keys that were already chosen when the sheet opened.
     */
    private val navArgs by navArgs<FilterAirlinesFragmentArgs>()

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
     * Created on first use and kept for the fragment's life. Each item type is matched to its
     * delegate by layout resource.
     */
    private val airlinesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            AdapterDelegatesManager<List<Item>>().apply {
                addDelegate(FilterSelectAllItem.LAYOUT_RES, checkboxDelegate(onClickCallback = ::selectAll))
                addDelegate(SpacerItem.layoutRes, SpacerAdapterDelegate.createDelegate())
                addDelegate(FilterTitleItem.LAYOUT_RES, textDelegate())
                // Alliance rows are agent-style checkbox rows, airline rows carry a logo.
                addDelegate(FilterAgentItem.LAYOUT_RES, createCheckboxDelegate(onClickCallback = ::selectAlliance))
                addDelegate(FilterAirlineItem.LAYOUT_RES, airlineDelegate(onClickCallback = ::selectAirline))
            }
        )
    }

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    /** Dismissing the sheet reports confirm false, so the filters sheet keeps its selection. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // No airline or alliance arrays are sent here, so a listener must check CONFIRM_KEY before
        // reading them.
        setFragmentResult(REQUEST_KEY, bundleOf(CONFIRM_KEY to false))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ta_fragment_filter_airlines, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeded from the nav arguments only on first creation; a restored view model keeps the
        // user's toggles.
        if (savedInstanceState == null) {
            val boundaries = sharedViewModel.filterBoundaries
            val results = sharedViewModel.searchResults
            val selectedAirlines = navArgs.selectedAirlines.toList()
            val selectedAlliances = navArgs.selectedAlliances.toList()
            // Select-all starts checked only when the passed-in selection count equals the number
            // of boundary airlines and alliances. For example, 5 airlines and 2 alliances with 7
            // selected keys gives true. With no boundaries and nothing selected, 0 equals 0, so it
            // starts checked too.
            val total = (boundaries?.airlines?.size ?: 0) + (boundaries?.alliances?.size ?: 0)
            // Boundaries or results that are not loaded yet reach the view model as null.
            viewModel.intentions.trySend(
                Wish.ApplyFilters(
                    filterAirlines = boundaries?.airlines,
                    filterAlliances = boundaries?.alliances,
                    airlines = results?.airlines,
                    alliances = results?.alliances,
                    selectedAirlines = selectedAirlines,
                    selectedAlliances = selectedAlliances,
                    selectedAll = total == selectedAirlines.size + selectedAlliances.size,
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter outlives the view, so every new view gets the same instance.
        binding.airlinesList.adapter = airlinesAdapter
        // The view model answers with SelectionResult, which posts the result and closes.
        binding.selectBtn.setOnClickListener { viewModel.intentions.trySend(Wish.ApplyClick) }
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
        viewModel.sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleSideEffect)
    }

    private fun renderState(state: State) {
        airlinesAdapter.setItems(state.items)
    }

    private fun handleSideEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.SelectionResult -> confirmSelection(effect.selectedAirlines, effect.selectedAlliances)
        }
    }

    private fun selectAll(isChecked: Boolean) {
        // This fragment only forwards the click, and the view model updates the rows.
        viewModel.intentions.trySend(if (isChecked) Wish.SelectAll else Wish.DeselectAll)
    }

    private fun selectAirline(airline: String, isChecked: Boolean) {
        // Airline rows pass their key and new checked state, and that key is what ends up in the
        // result array.
        viewModel.intentions.trySend(if (isChecked) Wish.SelectAirline(airline) else Wish.DeselectAirline(airline))
    }

    private fun selectAlliance(alliance: String, isChecked: Boolean) {
        viewModel.intentions.trySend(if (isChecked) Wish.SelectAlliance(alliance) else Wish.DeselectAlliance(alliance))
    }

    private fun confirmSelection(airlines: List<String>, alliances: List<String>) {
        // Turns each selected code into a localized name from the loaded results. Codes without an
        // entry or with an empty name are dropped, so three codes with one unknown give two names.
        val names = airlines.mapNotNull {
            sharedViewModel.searchResults?.airlines?.get(it)?.name
                ?.localizedDefault(commonPrefs.selectedLanguage, locale.value)
        }.filter(String::isNotEmpty)
        // Empty lists are sent as null, so an event without any selection carries no airline
        // fields.
        analytics.trackEvent(
            AnalyticsEvent.FilterAirlines(
                airlineIata = airlines.ifEmpty { null },
                airlineName = names.ifEmpty { null },
            )
        )
        // The lists become arrays so the bundle can hold them.
        setFragmentResult(
            REQUEST_KEY, bundleOf(
                CONFIRM_KEY to true,
                AIRLINES_KEY to airlines.toTypedArray(),
                ALLIANCES_KEY to alliances.toTypedArray(),
            )
        )
        // Popping dismisses the sheet rather than cancelling it, so onCancel does not post a false
        // result after this one.
        findNavController().popBackStack()
    }
}
