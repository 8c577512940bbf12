/*
 * Shows flight search results in a list and turns user actions into Wish intents sent to
 * FlightSearchViewModel. That view model's State flows back into renderState, which derives the
 * app bar flags, the skeleton visibility and the adapter items. FlightFiltersViewModel is scoped
 * to the searchResults navigation graph and is filled with results, boundaries and ids before the
 * filters or ticket screens open, so those screens share the same instance. Results from the date
 * chart, filters, ticket, sellers and confirmation screens arrive through fragment result
 * listeners keyed by strings, and most of them restart the search or apply the saved filter. The
 * view binding exists only between onViewCreated and onDestroyView, and every requireBinding call
 * depends on that window.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchResultsBinding
import com.appodeal.ads.Appodeal
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.delegates.FlightDelegates
import com.welvono.sdk.flights.ui.items.delegates.createFlightItemDelegate
import com.welvono.sdk.flights.ui.items.delegates.PlaceholderDelegates
import com.welvono.sdk.flights.ui.items.delegates.createTicketCardSkeletonDelegate
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightSearchViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightSearchViewModel.Wish
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.FlightEventFactory
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.applyInsets
import com.welvono.sdk.internal.ui.utils.applyInsetsWithIme
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.safeNavigate
import com.welvono.sdk.internal.ui.utils.setChildFragmentResultListener
import com.welvono.sdk.internal.ui.utils.SnappingLinearLayoutManager
import com.welvono.sdk.internal.ui.views.dialogs.InformationDialogFragment
import com.welvono.sdk.internal.ui.views.dialogs.VerticalConfirmationDialogFragment
import com.welvono.sdk.internal.utils.getSerializableCompat
import app.delegates.createBannerDelegate
import app.delegates.createErrorDelegate
import app.delegates.ErrorStateAdapterDelegate
import app.items.BannerItem
import app.items.ErrorItem
import app.items.ZeroDataItem
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.flights.items.FlightTicketItem
import app.flights.items.StraightFlightItem

/**
 * The injected fields are lateinit and are filled by inject() through FlightsComponent2, so
 * reading one before that call throws UninitializedPropertyAccessException.
 */
internal class SearchResultsFragment : BaseFragment(R.layout.ta_fragments_search_results) {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var commonPrefs: CommonPreferences

    @Inject
    lateinit var flightPrefs: FlightsPreferences

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Only the current value of this language flow is read, in logSearchEvent, where it is sent as
     * the current locale.
     */
    @Inject
    @LanguageFlowQualifier
    lateinit var locale: MutableStateFlow<String>

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment keeps no view references
     * while it has no view.
     */
    private var binding: SearchResultsBinding? = null

    override val viewModel: FlightSearchViewModel by viewModels { vmFactory }

    /**
     * Shared by the destinations of the searchResults graph, so the filters and ticket screens
     * read the filterState, searchResults and ids written here.
     */
    private val resultsViewModel: FlightFiltersViewModel by navGraphViewModels(R.id.searchResults) { vmFactory }

    private val navArgs: SearchResultsFragmentArgs by navArgs()

    /**
     * This lazy field outlives each view because it belongs to the fragment instance, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter by lazy {
        createAdapter()
    }

    /**
     * The banner placement name from the SDK config. An empty name keeps BannerItem out of the
     * list in renderState.
     */
    private val banner by lazy(LazyThreadSafetyMode.NONE) {
        TravelSdk.config.advertising.airTicketPlacementBanner
    }

    /**
     * Keeps error dialogs from stacking: ErrorMessage shows a new one only while this is null, and
     * retrySearch and performInitialSearch dismiss it and clear it.
     */
    private var resultsDialog: InformationDialogFragment? = null

    /**
     * Throws NullPointerException if called outside the onViewCreated to onDestroyView window.
     */
    private fun requireBinding(): SearchResultsBinding = binding!!

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh creation starts a search here, and that search is not forced. A recreation
        // from saved state does not restart it.
        if (savedInstanceState == null) {
            performInitialSearch(force = false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Publishes an empty bundle under RESULT_REQUEST_KEY, so any listener on that key is
        // signalled when this screen is destroyed.
        setFragmentResult(RESULT_REQUEST_KEY, bundleOf())
    }

    override fun onDestroyView() {
        // RecyclerView registers an observer on its adapter. Detaching the longer-lived adapter
        // first stops it from keeping the destroyed view alive.
        requireBinding().searchResultsList.adapter = null
        super.onDestroyView()
        // Cleared after super so that any teardown in the base class can still reach the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the three calls below, because each of them uses requireBinding.
        binding = SearchResultsBinding.bind(requireView())
        registerResultListeners()
        setupResultsList()
        observeViewModel()

        // Rewritten on every view creation, so the shared view model holds the navigation
        // arguments rather than dates later picked in the price chart.
        resultsViewModel.ticketsInfo = navArgs.ticketsInfo
    }

    /**
     * setFragmentResultListener listens on the parent fragment manager, so these keys carry
     * results from sibling destinations. Registering again for the same key replaces the earlier
     * listener.
     */
    private fun registerResultListeners() {
        // Обработчик выбора дат
        setFragmentResultListener("price_chart_fragment_request_key") { _, bundle ->
            onDatesResult(
                departDate = bundle.getSerializableCompat("depart_date", LocalDate::class.java),
                returnDate = bundle.getSerializableCompat("return_date", LocalDate::class.java),
            )
        }

        // Обработчик результата с экрана фильтров
        setFragmentResultListener("filters_fragment_request_key") { _, bundle ->
            onFiltersResult(bundle)
        }

        // Обработчик результата с экрана покупки
        setFragmentResultListener("ticket_fragment_request_key") { _, bundle ->
            onTicketResult(bundle)
        }

        // Обработчик результата с экрана покупки
        setFragmentResultListener("sellers_fragment_request_key") { _, bundle ->
            onSellersResult(bundle)
        }

        // showRetryDialog shows the confirmation dialog on childFragmentManager, so its answer
        // arrives through the child-manager listener.
        setChildFragmentResultListener("vertical_confirmation_dialog_request_key") { _, bundle ->
            onVerticalConfirmationResult(bundle)
        }
    }

    private fun setupResultsList(): RecyclerView = with(requireBinding()) {
        appBar.applyInsets(padding = true)

        appBar.apply {
            // An empty TicketsInfo in the state means no search has been stored yet, so the titles
            // fall back to the navigation arguments. After a date change, the state holds the new
            // dates instead.
            if (viewModel.state.value.ticketsInfo == TicketsInfo()) {
                setTitles(navArgs.ticketsInfo)
            } else {
                setTitles(viewModel.state.value.ticketsInfo)
            }
            // Filters start disabled. renderState enables them once loading ends without an
            // ErrorItem in the list.
            setFiltersEnabled(false)
            setActionListeners(
                onFiltersButtonClick = ::openFilters,
                onChartsButtonClick = ::openPriceChart,
                onFavoriteButtonClick = ::toggleFavorite,
            )
            setBackButton {
                // popBackStack returns false when there is nothing to pop in this graph, and in
                // that case the host activity is finished instead.
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
            favoritesIsVisible = TravelSdk.config.flightsFavoritesEnabled
        }

        searchResultsList.apply {
            layoutManager = SnappingLinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            adapter = this@SearchResultsFragment.adapter
            applyInsetsWithIme()
            // Tells RecyclerView that item changes never resize the list itself, so updates skip
            // relayout of the container.
            setHasFixedSize(true)
        }
    }

    private fun openFilters() {
        // Does nothing until the state holds filterBoundaries. Results count as stale if the state
        // flag is set or the wall clock has passed the stored trigger time; either alone shows the
        // retry dialog instead of the filters screen.
        viewModel.state.value.filterBoundaries?.let { boundaries ->
            if (
                viewModel.state.value.resultsOutdated
                || System.currentTimeMillis() > flightPrefs.resultsOutdatedTriggerTime
            ) {
                showRetryDialog()
                return
            }

            val state = viewModel.state.value

            resultsViewModel.run {
                filterBoundaries = boundaries
                // Assumes searchResult is set whenever filterBoundaries is; a null here throws.
                searchResults = state.searchResult!!
                cities = state.cities
            }

            // Paired with SetFiltersShowing(false), which onFiltersResult sends when the filters
            // screen reports back.
            viewModel.intentions.trySend(Wish.SetFiltersShowing(true))
            // Removes any pending result on this key, so a stale one is not delivered while the
            // filters screen is on top.
            parentFragmentManager.clearFragmentResult(RESULT_REQUEST_KEY)

            safeNavigate(
                BuyTicketFragmentDirections.toFiltersFragment(
                    ticketsInfo = state.ticketsInfo,
                    initialPricePerPerson = state.initialPricePerPerson ?: FlightPriceDisplay.ALL.id,
                    priceDisplayChanged = viewModel.state.value.priceDisplayChanged
                )
            )

            // Reset after navigation, so a changed price display flag is handed to the filters
            // screen only once.
            viewModel.intentions.trySend(Wish.SetPriceDisplayChanged(false))
        }
    }

    private fun openPriceChart() {
        val ticketsInfo = viewModel.state.value.ticketsInfo
        parentFragmentManager.clearFragmentResult(RESULT_REQUEST_KEY)

        safeNavigate(
            BuyTicketFragmentDirections.openPriceChartDialog(ticketsInfo = ticketsInfo)
        )
    }

    private fun retrySearch() {
        resultsDialog?.dismiss()
        resultsDialog = null

        // An empty searchId means no search has started yet, so a fresh StartSearch is built from
        // the navigation arguments. Otherwise the existing search is queried again with the filter
        // kept in the shared view model.
        if (viewModel.state.value.searchId.isEmpty()) {
            viewModel.intentions.trySend(
                Wish.StartSearch(
                    ticketsInfo = navArgs.ticketsInfo,
                    fromInfo = navArgs.fromInfo
                )
            )
        } else {
            viewModel.intentions.trySend(
                Wish.ApplySavedFilter(
                    savedFilter = resultsViewModel.filterState
                )
            )
        }
    }

    private fun showAllStraightFlightsItems() {
        // Both wishes go through the same intentions channel in this order, so the toggle is
        // queued ahead of the request to add items.
        viewModel.intentions.trySend(Wish.ToggleStraightFlights)
        viewModel.intentions.trySend(Wish.AddStraightFlights)
    }

    private fun showInterstitialAd() {
        val placement: String = TravelSdk.config.advertising.airTicketPlacementInterstitial
        val canShow: Boolean = Appodeal.canShow(Appodeal.INTERSTITIAL, placement)
        // The interstitial is shown only when the placement name is non-empty and Appodeal reports
        // that it can show one for that placement.
        if (placement.isNotEmpty() && canShow) {
            Appodeal.show(requireActivity(), Appodeal.INTERSTITIAL, placement)
        }
    }

    private fun showRetryDialog() {
        // The user's answer comes back through onVerticalConfirmationResult under the vertical
        // confirmation request key.
        VerticalConfirmationDialogFragment.create(
            titleResId = R.string.ta_search_results_popop_title,
            subtitleResId = R.string.ta_search_results_popop_subtitle,
            positiveButtonResId = R.string.ta_search_results_popop_positive,
            negativeButtonResId = R.string.ta_search_results_popop_negative,
            withGravityCenter = true
        ).show(childFragmentManager, SearchResultsFragment::class.java.name)
    }

    private fun toggleFavorite() {
        viewModel.intentions.trySend(Wish.ToggleFavorite)
    }

    private fun logSearchEvent() {
        // Runs only after the filters screen reports an applied filter. It uses the
        // navigation-argument dates, so the logged dates are the ones this screen was opened with.
        val event: AnalyticsEvent = FlightEventFactory.createFilterEvent(
            filter = resultsViewModel.filterState,
            filterBoundaries = resultsViewModel.filterBoundaries,
            flightDates = navArgs.ticketsInfo.dates,
            searchResult = resultsViewModel.searchResults,
            selectedLanguage = commonPrefs.selectedLanguage,
            currentLocale = locale.value,
            selectedCurrency = commonPrefs.selectedCurrency,
        )

        analytics.trackEvent(event = event)
    }

    private fun onDatesResult(
        departDate: LocalDate?,
        returnDate: LocalDate?,
    ) {
        // Обновляем шапку
        val updatedTicketsInfo: TicketsInfo = navArgs.ticketsInfo.copy(
            dates = SelectedDates.FlightDates(
                departDate = departDate,
                returnDate = returnDate
            )
        )
        requireBinding().appBar.setTitles(updatedTicketsInfo)

        viewModel.intentions.trySend(
            Wish.StartSearch(
                ticketsInfo = updatedTicketsInfo,
                force = true,
                fromInfo = navArgs.fromInfo
            )
        )
    }

    private fun onFiltersResult(result: Bundle) {
        // The showing flag is cleared whatever the outcome. Bundle.getBoolean returns false for a
        // missing key, so only an explicit true logs the event and applies the filter left in the
        // shared view model.
        viewModel.intentions.trySend(Wish.SetFiltersShowing(false))

        val updatedFilter = resultsViewModel.filterState
        val filterApplied = result.getBoolean("filters_fragment_result")

        if (filterApplied) {
            logSearchEvent()
            viewModel.intentions.trySend(Wish.ApplySavedFilter(savedFilter = updatedFilter))
        }
    }

    private fun onTicketResult(result: Bundle) {
        val needUpdateSearchResults =
            result.getBoolean("ticket_fragment_result_key")

        // Only an explicit true in the bundle restarts the search, while both showing flags are
        // cleared either way.
        if (needUpdateSearchResults) {
            performInitialSearch()
        }
        viewModel.intentions.trySend(Wish.SetTicketShowing(false))
        viewModel.intentions.trySend(Wish.SetSearchedTicketShowing(false))
    }

    private fun onSellersResult(result: Bundle) {
        val needUpdateSearchResults =
            result.getBoolean("sellers_fragment_result_key")

        if (needUpdateSearchResults) {
            performInitialSearch()
        }
        // Unlike onTicketResult, this clears only the ticket showing flag.
        viewModel.intentions.trySend(Wish.SetTicketShowing(false))
    }

    private fun onVerticalConfirmationResult(result: Bundle) {
        val areResultsOutdatedAcknowledged =
            result.getBoolean("vertical_confirmation_dialog_result_key")

        // A negative answer, or a missing key, leaves the stale results on screen. A positive one
        // restarts the search with filters reset and sends an empty result on RESULT_REQUEST_KEY.
        if (areResultsOutdatedAcknowledged) {
            performInitialSearch()
            setFragmentResult(RESULT_REQUEST_KEY, bundleOf())
            resultsViewModel.resetFilterState()
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            // Passing viewLifecycleOwner ties both collections to the view, not to the fragment,
            // which matters because renderState needs the binding.
            state.collectInLifecycle(viewLifecycleOwner) { it.renderState() }
            sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleSideEffect)
        }
    }

    private fun setSkeletonVisible(active: Boolean) {
        requireBinding().progressSkeleton.visibility = if (active) View.VISIBLE else View.GONE
    }

    /**
     * Runs for every emitted State and recomputes the app bar, the skeleton and the whole adapter
     * list from that one state.
     */
    private fun FlightSearchViewModel.State.renderState(): Unit =
        requireBinding().run {
            appBar.setFavoriteState(isFavorite)
            setSkeletonVisible(loading)
            val containsZeroData = items.any { it is ZeroDataItem }

            // Zero data under the default filter leaves nothing to narrow, so filters stay off.
            // Zero data under a non-default filter takes the else branch, which keeps filters
            // usable after loading so the filter can be loosened.
            if (containsZeroData && resultsViewModel.filterState.isDefault) {
                appBar.setFiltersEnabled(false)
            } else {
                appBar.setFiltersEnabled(!loading && !items.any { it is ErrorItem })
            }

            val filterApplied = !resultsViewModel.filterState.isDefault
            appBar.setFilterApplied(filterApplied)

            // 64 is the Appodeal ad type checked for the banner placement
            val isBannerVisible: Boolean = banner.isNotEmpty()
                && Appodeal.canShow(Appodeal.BANNER_VIEW, banner)
                && items.any { it is FlightTicketItem }
            // With the banner, the adapter list is one row longer than the state items: three
            // tickets become four rows, with BannerItem at index 0.
            val adapterList = if (isBannerVisible) {
                listOf(BannerItem()) + this@renderState.items
            } else {
                this@renderState.items
            }

            // The commit callback runs only after AsyncListDiffer applies the new list, so the
            // jump to the top sees the final rows. SetWasScrolled(true) then stops later states
            // from scrolling again while the flag stays set.
            if (!wasScrolled && (items.any { it is StraightFlightItem } || !loading)) {
                adapter.setItems(adapterList) {
                    searchResultsList.scrollToPosition(0)
                    viewModel.intentions.trySend(Wish.SetWasScrolled(true))
                }
            } else {
                adapter.setItems(adapterList)
            }
        }

    private fun handleSideEffect(effect: FlightSearchViewModel.SideEffect) {
        when (effect) {
            FlightSearchViewModel.SideEffect.SearchCompleted -> retrySearch()
            FlightSearchViewModel.SideEffect.OpenFilters -> showRetryDialog()
            is FlightSearchViewModel.SideEffect.SearchTimedOut -> showInterstitialAd()

            is FlightSearchViewModel.SideEffect.OpenTicket -> with(effect.ticket) {
                // A ticket opened from a side effect is never treated as cheapest. The price is
                // the per-person value when the depart leg is set to show it, while priceForAll
                // always carries the full price.
                onTicketClick(
                    ticketId = id,
                    cheapest = false,
                    price = if (depart.showPricePerPerson) {
                        depart.pricePerPerson
                    } else {
                        depart.price
                    },
                    priceForAll = depart.price,
                )
            }

            is FlightSearchViewModel.SideEffect.ErrorMessage -> {
                // While an error dialog is already shown, later error messages are not displayed.
                if (resultsDialog == null) {
                    resultsDialog = InformationDialogFragment.create(
                        title = effect.title,
                        primaryBtnTextId = R.string.ta_understand,
                        withTransparentBG = true,
                        withGravityCenter = true,
                        cancelable = true,
                    )
                    resultsDialog?.show(
                        childFragmentManager,
                        SearchResultsFragment::class.java.name
                    )
                }
            }
        }
    }

    /**
     * force defaults to true, and only onCreate passes false. The filter is reset, and a non-empty
     * TicketsInfo in the state takes precedence over the navigation arguments, so a restart after
     * a date change keeps the new dates.
     */
    private fun performInitialSearch(force: Boolean = true) {
        resultsDialog?.dismiss()
        resultsDialog = null

        resultsViewModel.resetFilterState()
        viewModel.intentions.trySend(
            Wish.StartSearch(
                ticketsInfo = viewModel.state.value.ticketsInfo
                    .takeIf { it != TicketsInfo() } ?: navArgs.ticketsInfo,
                force = force,
                fromInfo = navArgs.fromInfo
            )
        )
    }

    private fun onTicketClick(
        ticketId: String,
        cheapest: Boolean,
        price: String,
        priceForAll: String,
    ) {
        val searchResult = viewModel.state.value.searchResult
        val state = viewModel.state.value

        // Only cheapest clicks check for stale results; a regular ticket click opens even when the
        // results are outdated.
        if (
            cheapest
            && (state.resultsOutdated ||
                    System.currentTimeMillis() > flightPrefs.resultsOutdatedTriggerTime)
        ) {
            showRetryDialog()
            return
        }

        // A cheapest click already carries a result ticket id. A regular item id is mapped to the
        // result ticket whose id it contains: an item id "abc-1" resolves to ticket "abc".
        val resolvedTicketId = when {
            cheapest -> ticketId

            else -> {
                searchResult?.tickets?.first {
                    ticketId.contains(it.id)
                }?.id.orEmpty()
            }
        }

        // Navigation and logging happen only when a result exists. The shared view model receives
        // the results, URL and search id first, so the ticket screen can read them.
        if (searchResult != null) {
            resultsViewModel.run {
                this.searchResults = searchResult
                resultsUrl = state.resultsUrl
                searchId = state.searchId
            }

            viewModel.intentions.trySend(
                Wish.SetTicketShowing(true)
            )

            logTicketClick(ticketId = resolvedTicketId, cheapest, priceForAll)
            safeNavigate(
                BuyTicketFragmentDirections.toTicketCardFragment(
                    ticketId = resolvedTicketId,
                    isCheapest = cheapest,
                    priceForAll = priceForAll
                )
            )
        }
    }

    private fun onCheapestTicketClick(ticketId: String) {
        val searchResult = viewModel.state.value.searchResult

        // This scrolls to the ticket item whose own id resolves to ticketId. first throws when none
        // matches, so a cheapest id is expected to be present in the list.
        adapter.items.run {
            // Non-ticket rows make the predicate return false at once. Ticket rows are compared by
            // the result ticket id that their item id contains.
            indexOf(
                first {
                    val id = when (it) {
                        is FlightTicketItem -> {
                            searchResult?.tickets?.first { ticket ->
                                it.id.contains(ticket.id)
                            }?.id.orEmpty()
                        }

                        else -> return@first false
                    }

                    id == ticketId
                }
            ).also {
                // Uses smooth scrolling, unlike the instant jump to position 0 in renderState.
                requireBinding().searchResultsList.smoothScrollToPosition(it)
            }
        }
    }

    private fun logTicketClick(
        ticketId: String,
        cheapest: Boolean,
        priceForAll: String,
    ) {
        val searchResult = viewModel.state.value.searchResult
        val currency = commonPrefs.selectedCurrency

        // Origin and destination become empty strings when the navigation arguments have no from
        // or to place.
        val origin = navArgs.ticketsInfo.from?.iata.orEmpty()
        val destination = navArgs.ticketsInfo.to?.iata.orEmpty()

        val event: AnalyticsEvent? = FlightEventFactory.createTicketEvent(
            ticketId = ticketId,
            cheapest = cheapest,
            priceForAll = priceForAll,
            searchResult = searchResult,
            ticketCurrency = currency?.code.orEmpty(),
            ticketOrigin = origin,
            ticketDestination = destination,
        )

        // The factory can return null, and in that case nothing is tracked.
        if (event != null) {
            analytics.trackEvent(event)
        }
    }

    /**
     * The delegates are registered here. The banner uses BannerItem.layoutRes, so the banner row
     * maps to that fixed view type.
     */
    private fun createAdapter(): AsyncListDifferDelegationAdapter<Item> {
        // AdapterDelegatesManager gives each item the first registered delegate that accepts it.
        // Delegates added without an explicit view type receive sequential ones.
        val adapterManager: AdapterDelegatesManager<List<Item>> = AdapterDelegatesManager<List<Item>>()
            .addDelegate(
                createFlightItemDelegate { ticketId, cheapest, price, priceForAll ->
                    onTicketClick(ticketId, cheapest, price, priceForAll)
                }
            )
            .addDelegate(createTicketCardSkeletonDelegate())
            .addDelegate(createErrorDelegate { retrySearch() })
            .addDelegate(
                FlightDelegates.createRoundTripDelegate { ticketId, cheapest, price, priceForAll ->
                    onTicketClick(ticketId, cheapest, price, priceForAll)
                }
            )
            .addDelegate(FlightDelegates.createStraightFlightsTitleDelegate())
            .addDelegate(FlightDelegates.createStraightFlightLastDelegate())
            .addDelegate(
                FlightDelegates.createShowMoreDelegate(::showAllStraightFlightsItems)
            )
            .addDelegate(
                FlightDelegates.createStraightFlightCheapestDelegate(onClickCallback = ::onCheapestTicketClick)
            )
            .addDelegate(
                ErrorStateAdapterDelegate.createDelegate {
                    // Unlike the error row above, which calls retrySearch, this error state resets
                    // the filters and restarts the whole search.
                    performInitialSearch()
                }
            )
            .addDelegate(PlaceholderDelegates.createPlaceholderDelegate())
            .addDelegate(
                BannerItem.layoutRes,
                createBannerDelegate(banner)
            )

        // The list is diffed off the main thread, and CommonDiffutilCallback decides item identity
        // and equality.
        return AsyncListDifferDelegationAdapter(CommonDiffutilCallback, adapterManager)
    }

    companion object {

        /**
         * This screen publishes an empty result under this key when it is destroyed and after a
         * confirmed retry. The key is cleared before the filters screen or the price chart opens.
         */
        const val RESULT_REQUEST_KEY = "search_result_fragment_request_key"
    }
}
