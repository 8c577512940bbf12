/*
 * Shows a bottom sheet where the user picks a departure place or another kind of place, according
 * to the FlightsPlaceType passed in the arguments. The first creation asks the view model for
 * default items, and the view model's state is then rendered into a delegation adapter. Text in
 * the search field is reduced to letters and debounced, then sent as a search query. Clicking a
 * row sends AirportPickedWish. The view model answers with AirportSelectedEffect, which publishes
 * a FlightsLocationSelection under REQUEST_KEY and closes the sheet, while cancelling the sheet
 * publishes null under the same key.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import app.ui.binding.SearchAirportFragmentBinding
import com.welvono.sdk.flights.data.entity.FlightsPlaceType
import com.welvono.sdk.flights.data.entity.result.FlightsLocationSelection
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.delegates.AirportDelegates
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionSideEffect
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.domain.flights.Type
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.applyImePadding
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.hideSoftKeyboard
import com.welvono.sdk.internal.ui.utils.isOnline
import com.welvono.sdk.internal.ui.utils.showSoftKeyboard
import com.welvono.sdk.internal.utils.getParcelableCompat
import com.welvono.sdk.internal.utils.lazyNone
import decorations.DividerItemDecoration
import app.delegates.createErrorDelegate
import app.delegates.ErrorStateAdapterDelegate
import app.delegates.createTitleDelegate
import app.delegates.SpacerAdapterDelegate
import app.delegates.TitleAdapterDelegate
import errors.ApiException
import app.flights.items.AirportSearchItem
import app.flights.items.AlreadySearchedAirportItem
import app.flights.items.SearchAirportSmallItem
import app.items.ErrorItem
import app.items.SearchSkeletonItem
import app.items.SearchTitleItem
import app.items.SpacerItem
import app.items.ZeroDataItem
import flight.proposal.toLocationInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import reactivecircus.flowbinding.android.widget.textChanges

private typealias AirportsAdapter = AsyncListDifferDelegationAdapter<Item>

/**
 * Displays a list of airports and searches for airports 1 second after the last letter typed.
 */
internal class SearchAirportsFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    // Read through the viewModels delegate on first access of viewModel, so inject() must have
    // filled it before that access.
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    override val viewModel: AirportSelectionViewModel by viewModels { vmFactory }

    // Fills the @Inject fields from FlightsComponent2; both analytics and viewModel fail if they
    // are used before this has run.
    override fun inject() {
        FlightsComponent2.getComponent()
            .inject(fragment = this)
    }

    // Binds the view returned by onCreateView, so it is only usable while that view exists.
    private val binding by viewBinding(SearchAirportFragmentBinding::bind)

    companion object {
        val TAG: String = SearchAirportsFragment::class.java.simpleName
        // Listeners register on REQUEST_KEY and read RESULT_KEY, which holds a
        // FlightsLocationSelection after a pick or null after a cancel.
        const val REQUEST_KEY = "search_airport_fragment_request_key"
        const val RESULT_KEY = "flights_place_info_result_key"
        private const val PLACE_TYPE_KEY = "flights_place_type_bundle_key"

        fun newInstance(flightsPlaceType: FlightsPlaceType) =
            SearchAirportsFragment()
                .apply {
                    // Storing the type in arguments lets it survive recreation; placeType reads it
                    // back lazily.
                    arguments = bundleOf(PLACE_TYPE_KEY to flightsPlaceType)
                }
    }

    // Runs when the user cancels the sheet, not when dismiss() is called after a pick, so each
    // closing path publishes exactly one result.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(
            REQUEST_KEY, bundleOf(RESULT_KEY to null)
        )
    }

    // Null when the argument is missing; departure then reads false, and the result path throws at
    // requireNotNull.
    private val placeType by lazyNone {
        requireArguments().getParcelableCompat(PLACE_TYPE_KEY, FlightsPlaceType::class.java)
    }

    private val departure by lazyNone {
        placeType == FlightsPlaceType.DEPARTURE
    }

    // Each item class is registered under its layout resource as the view type. The three airport
    // delegates all turn a click into AirportPickedWish, tagged with the departure flag.
    private val adapter: AirportsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AirportsAdapter(CommonDiffutilCallback, AdapterDelegatesManager<List<Item>>().apply {
            addDelegate(SearchTitleItem.layoutRes, TitleAdapterDelegate.createDelegate())
            addDelegate(
                SearchAirportSmallItem.layoutRes,
                AirportDelegates.createCompactAirportDelegate {
                    // Compact rows are sent with their type overwritten to Type.AIRPORT, whatever
                    // type they carried.
                    viewModel.intentions.trySend(
                        AirportSelectionViewModel.AirportSelectionWish.AirportPickedWish(
                            it.copy(type = Type.AIRPORT),
                            departure
                        )
                    )
                }
            )
            addDelegate(
                AirportSearchItem.LAYOUT_RES,
                AirportDelegates.createSelectableAirportDelegate {
                    viewModel.intentions.trySend(
                        AirportSelectionViewModel.AirportSelectionWish.AirportPickedWish(
                            it,
                            departure
                        )
                    )
                }
            )
            addDelegate(
                AlreadySearchedAirportItem.layoutRes,
                AirportDelegates.createAirportDelegate {
                    viewModel.intentions.trySend(
                        AirportSelectionViewModel.AirportSelectionWish.AirportPickedWish(
                            it,
                            departure
                        )
                    )
                }
            )
            addDelegate(ZeroDataItem.layoutRes, ErrorStateAdapterDelegate.createDelegate())
            addDelegate(SearchSkeletonItem.layoutRes, createTitleDelegate())
            addDelegate(SpacerItem.layoutRes, SpacerAdapterDelegate.createDelegate())
            // The error row's retry action calls retry().
            addDelegate(ErrorItem.layoutRes, createErrorDelegate(::retry))
        })
    }

    // Online, an empty field reloads the defaults and any other text reruns the search. That text
    // is sent exactly as typed, without the letter filtering that the debounced path applies.
    private fun retry() =
        if (isOnline()) {
            binding.searchField.text.run {
                if (isNullOrEmpty()) {
                    // Like the first load, a retry with an empty field passes the departure
                    // flag.
                    viewModel.intentions.trySend(
                        AirportSelectionViewModel.AirportSelectionWish.RefreshDefaultsWish(
                            departure
                        )
                    )
                } else {
                    viewModel.intentions.trySend(
                        AirportSelectionViewModel.AirportSelectionWish.SearchQueryWish(this.toString())
                    )
                }
            }
        } else {
            // Offline, no request is made. The view model gets a network error item built around
            // UnknownHostException, so the error row is shown again.
            viewModel.intentions.trySend(
                AirportSelectionViewModel.AirportSelectionWish.ShowErrorWish(
                    ErrorItem(
                        ApiException.NetworkException(UnknownHostException()),
                        getColorFromAttr(R.attr.ta_elevationSurface2)
                    )
                )
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first creation loads defaults; after recreation the retained view model already
        // holds its state.
        if (savedInstanceState == null) {
            viewModel.intentions.trySend(AirportSelectionViewModel.AirportSelectionWish.RefreshDefaultsWish(departure))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ta_fragment_search_airport, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews sets the adapter before observeState starts pushing items into it.
        bindViews()
        observeState()

        if (departure)
            analytics.trackEvent(AnalyticsEvent.OpenOriginSelection)
        else analytics.trackEvent(AnalyticsEvent.OpenDestinationSelection)
    }

    private fun bindViews(): Job = with(binding) {
        // IME padding is applied only above API 28.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            root.applyImePadding()
        }
        searchResults.adapter = adapter
        searchResults.addItemDecoration(DividerItemDecoration(requireContext()))

        // Any insertion scrolls the list to the top so new results start in view; removals and
        // changes do not scroll.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                searchResults.scrollToPosition(0)
            }
        })

        // skipInitialValue keeps the text already present at binding from starting a search.
        searchField.textChanges()
            .skipInitialValue()
            .onEach {
                // Sent at once on every change that contains at least one letter, ahead of the
                // debounce; typing "12" sends nothing here.
                if (it.lettersOnly().isNotEmpty()) {
                    viewModel.intentions.trySend(
                        AirportSelectionViewModel.AirportSelectionWish.ShowAllWish
                    )
                }
            }
            .debounce(1000)
            .collectInLifecycle(viewLifecycleOwner) { query ->
                query.lettersOnly().run {
                    // A field that is cleared, or holds only digits, spaces or punctuation,
                    // restores the cached defaults locally without a view model call.
                    if (isEmpty()) {
                        adapter.setItems(viewModel.state.value.cachedItems)
                    } else {
                        // The query is the filtered text, so "New York" is sent as "NewYork".
                        viewModel.intentions.trySend(
                            AirportSelectionViewModel.AirportSelectionWish.SearchQueryWish(
                                toString()
                            )
                        )
                    }
                }
            }
        // Focus the search field once the sheet has had time to appear
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed
            // within the 200 ms.
            delay(200)
            searchField.requestFocus()
            requireActivity().showSoftKeyboard(searchField)
        }
    }

    private fun observeState() {
        viewModel.state.collectInLifecycle(viewLifecycleOwner) {
            renderState(it)
        }

        viewModel.sideEffectFlow.collectInLifecycle(viewLifecycleOwner) {
            handleSideEffect(it)
        }
    }

    private fun renderState(state: AirportSelectionViewModel.State) {
        // A list made of a single ErrorItem hides the search group and the keyboard. Every other
        // state shows them again and requests focus on each emission.
        if (state.items.size == 1 && state.items.first() is ErrorItem) {
            binding.searchGroup.visibility = View.GONE
            binding.searchField.clearFocus()
            requireActivity().hideSoftKeyboard(binding.searchField)
        } else {
            binding.searchGroup.visibility = View.VISIBLE
            binding.searchField.requestFocus()
            requireActivity().showSoftKeyboard(binding.searchField)
        }
        // The list is diffed asynchronously by AsyncListDifferDelegationAdapter using
        // CommonDiffutilCallback.
        adapter.setItems(state.items)
    }

    private fun handleSideEffect(event: AirportSelectionSideEffect) {
        when (event) {
            is AirportSelectionSideEffect.AirportSelectedEffect -> {
                // The airport code is tracked as an origin when departure is true and as a
                // destination otherwise.
                if (departure) analytics.trackEvent(AnalyticsEvent.SelectOrigin(event.airport.code))
                else analytics.trackEvent(AnalyticsEvent.SelectDestination(event.airport.code))
                // requireNotNull throws here if the fragment was created without a place type.
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(
                        RESULT_KEY to FlightsLocationSelection(
                            event.airport.toLocationInfo(),
                            requireNotNull(placeType)
                        )
                    )
                )
                // The result is set before dismissing, so the listener receives it even though the
                // sheet then closes.
                dismiss()
            }

            is AirportSelectionSideEffect.ListChangedEffect -> {
                // Replaces the list directly, bypassing state; the next state emission overwrites
                // it again through renderState.
                adapter.setItems(event.items)
            }
        }
    }

    // Keeps every character for which Char.isLetter is true, including non-Latin letters, and
    // drops digits, spaces and punctuation.
    private fun CharSequence.lettersOnly(): String =
        this.toString().filter {
            it.isLetter()
        }
}
