/*
 * Shows one flight ticket as a list and lets the user buy it, share it as an image, pick another
 * flight time or open info screens about transfers, visas and luggage. On first creation it reads
 * the search data held by the nav graph's shared FlightFiltersViewModel and sends it to
 * TicketCardViewModel as a TicketSelected intention. From then on it renders that view model's
 * state into two adapters: a visible list with working click handlers, and a hidden list that is
 * captured as an image for sharing. User actions go back to the view model as intentions, while
 * dialogs and other screens report back through fragment results keyed by request strings. Buying
 * or switching times first checks that results are not outdated, and otherwise shows a
 * search-results dialog.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.delegates.createTicketHeaderDelegate
import com.welvono.sdk.flights.ui.items.delegates.createTicketSkeletonDelegate
import com.welvono.sdk.flights.ui.items.delegates.createFlightDirectionDelegate
import com.welvono.sdk.flights.ui.items.delegates.createFlightTimesDelegate
import com.welvono.sdk.flights.ui.items.delegates.createTransferDelegate
import com.welvono.sdk.flights.ui.utils.BigInfoTypes
import com.welvono.sdk.flights.ui.utils.ItineraryFormatter
import com.welvono.sdk.flights.ui.utils.ScreenshotDetector
import com.welvono.sdk.flights.ui.utils.ScreenshotUtils
import com.welvono.sdk.flights.ui.utils.SmallInfoTypes
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel
import com.welvono.sdk.flights.ui.viewmodels.TicketCardViewModel
import com.welvono.sdk.flights.ui.viewmodels.TicketCardViewModel.Intention
import com.welvono.sdk.flights.ui.viewmodels.TicketCardViewModel.SideEffect
import com.welvono.sdk.flights.ui.viewmodels.TicketCardViewModel.State
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import com.welvono.sdk.internal.domain.flights.StraightFlightTimes
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.applyInsetsWithIme
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.safeNavigate
import com.welvono.sdk.internal.ui.utils.setChildFragmentResultListener
import com.welvono.sdk.internal.ui.views.dialogs.ConfirmationStringsDialogFragment
import com.welvono.sdk.internal.ui.views.dialogs.InformationDialogFragment
import com.welvono.sdk.internal.ui.views.dialogs.VerticalConfirmationDialogFragment
import com.welvono.sdk.internal.utils.DateTimeFormats
import app.ui.binding.TaFragmentTicketCardBinding
import app.delegates.createErrorDelegate
import app.items.ErrorItem
import app.flights.items.TicketCardFlightTimeSelectionItem
import app.flights.items.TicketSkeletonItem
import javax.inject.Inject

/**
 * Dependencies arrive through inject(). All clicks go through the current value of
 * viewModel.state, so every handler acts on the latest rendered snapshot.
 */
internal class TicketCardFragment : BaseFragment(R.layout.ta_fragment_ticket_card) {

    /**
     * Both view model delegates use this factory, so it must be injected before viewModel or
     * navGraphViewModel is first read.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var flightPrefs: FlightsPreferences

    @Inject
    lateinit var commonPrefs: CommonPreferences

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Non-null only between onViewCreated and onDestroyView. The binding getter fails with an
     * exception outside that window.
     */
    private var _binding: TaFragmentTicketCardBinding? = null
    /**
     * Set only in finishWithResult. Once true, onDestroyView stops posting its `false` result
     * under TICKET_REQUEST_KEY.
     */
    private var ticketResultSent = false
    /**
     * Created in onCreate and observed only between onStart and onStop.
     */
    private lateinit var screenshotDetector: ScreenshotDetector
    override val viewModel: TicketCardViewModel by viewModels { vmFactory }
    /**
     * Scoped to the R.id.searchResults graph, so it is shared with the other screens of that
     * graph. It supplies the search results, ids, filters and ticket info used by prepareItems and
     * onProposalClick.
     */
    private val navGraphViewModel: FlightFiltersViewModel by navGraphViewModels(R.id.searchResults) { vmFactory }
    private val navArgs: TicketCardFragmentArgs by navArgs()

    /**
     * Both adapters are lazy and live as long as the fragment, not the view. They are first built
     * in setupViews and then reattached to each new view.
     */
    private val screenshotAdapter: AsyncListDifferDelegationAdapter<Item> by lazy { createScreenshotAdapter() }
    private val ticketAdapter: AsyncListDifferDelegationAdapter<Item> by lazy { createTicketAdapter() }

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The selection is sent only on a fresh start. After a restore, the view model's existing
        // state is rendered as is, so it is not reset.
        if (savedInstanceState == null) prepareItems()

        screenshotDetector = ScreenshotDetector(requireActivity()) { onScreenshotTaken() }
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so they are detached here to drop their link to the
        // destroyed RecyclerViews.
        binding.ticketCardList.adapter = null
        binding.ticketCardListForScreenshot.adapter = null
        super.onDestroyView()

        // This runs on every view teardown, including a configuration change and the pop after
        // finishWithResult. Once the `true` result has been sent under the same key, the `false`
        // one is skipped so it does not replace it.
        if (!ticketResultSent) setFragmentResult(
            TICKET_REQUEST_KEY,
            bundleOf(RESULT_KEY to false)
        )
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        screenshotDetector.startObserving()
    }

    override fun onStop() {
        super.onStop()

        screenshotDetector.stopObserving()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view that BaseFragment already inflated from
        // R.layout.ta_fragment_ticket_card.
        _binding = TaFragmentTicketCardBinding.bind(requireView())

        // Listeners are registered before any state is rendered or any screen is opened, so no
        // result can arrive unhandled.
        registerResultListeners()
        setupViews()
        observeViewModel()
    }

    private fun registerResultListeners() {
        // Child-manager listeners catch the dialogs this fragment shows on childFragmentManager.
        // The two plain listeners catch results from the sellers and share screens reached by
        // navigation.
        setChildFragmentResultListener("vertical_confirmation_dialog_request_key", ::onVerticalConfirmationResult)
        setChildFragmentResultListener("confirmation_strings_dialog_request_key", ::onConfirmationStringsResult)
        setFragmentResultListener("sellers_fragment_request_key", ::onCancelResult)
        setFragmentResultListener("share_fragment_request_key", ::onShareResult)
    }

    private fun setupViews() {
        binding.toolbar.apply {
            applyInsetsWithIme()
            setNavigationOnClickListener(::onBackClick)

            inflateMenu(R.menu.ta_menu_ticket_card)
            // The menu resource's icon is replaced at runtime with the drawable from
            // IconSet.Share.
            menu.findItem(R.id.share).icon =
                AppCompatResources.getDrawable(requireContext(), IconSet.Share.icon)
            setOnMenuItemClickListener(::onMenuItemClick)
        }

        binding.buyBtn.apply {
            applyInsetsWithIme(padding = true)
            setOnClickListener(::onBuyClick)
        }

        // The visible list uses the adapter wired to real click handlers. The hidden screenshot
        // list uses screenshotAdapter, whose delegates get no-op callbacks because it is only captured
        // as an image.
        binding.ticketCardList.adapter = ticketAdapter
        binding.ticketCardListForScreenshot.adapter = screenshotAdapter
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                analytics.trackEvent(AnalyticsEvent.OpenTicketShareScreen)
                shareTicket()
                true
            }
            else -> false
        }
    }

    private fun onBuyClick(view: View) {
        // Buys the proposal whose id and agent are in the state currently rendered.
        with (viewModel.state.value) {
            onProposalClick(proposalId, agentName)
        }
    }

    private fun onSellerClick() {
        // SetTicketShowing(true) marks the seller flow as open. The seller screen's result, handled in
        // onCancelResult, sends SetTicketShowing(false).
        viewModel.intentions.trySend(Intention.SetTicketShowing(true))
        // The seller list is opened for the same ticket id and cheapest flag this screen was
        // given.
        safeNavigate(
            TicketFlowDirections.toSellers(
                navArgs.ticketId,
                navArgs.isCheapest
            )
        )
    }

    // Shares the ticket when the user takes a screenshot of it
    private fun onScreenshotTaken() {
        with (viewModel.state.value) {
            // Nothing is shared until screenshot items exist. This matches the share menu item,
            // which renderState hides in the same case.
            if (itemsForScreenshot.isNotEmpty()) shareTicket()
        }
    }

    /**
     * The result bundle is ignored. Any result from the sellers screen counts as the seller flow
     * being closed.
     */
    private fun onCancelResult(requestKey: String, result: Bundle) {
        viewModel.intentions.trySend(Intention.SetTicketShowing(false))
    }

    private fun onShareResult(requestKey: String, result: Bundle) {
        viewModel.intentions.trySend(Intention.ResetOutdated)
    }

    private fun onConfirmationStringsResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("confirmation_strings_dialog_result_key")) {
            // Reads the signature that onNewTimeClick stored with SetSignature before showing this
            // dialog. A positive answer selects that unavailable time anyway.
            val signature = with(viewModel.state.value) {
                signature
            }

            viewModel.intentions.trySend(Intention.SelectTicket(signature))
        }
    }

    private fun onVerticalConfirmationResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("vertical_confirmation_dialog_result_key")) {
            // An empty-bundle seller result is posted first, then the `true` ticket result, and
            // then this screen is popped.
            setFragmentResult(SELLER_REQUEST_KEY, bundleOf())
            finishWithResult()
        }
    }

    private fun observeViewModel() {
        // Both flows are tied to viewLifecycleOwner, so collection stops before onDestroyView
        // clears the binding.
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
        viewModel.sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleSideEffect)
    }

    private fun renderState(state: State) = with(binding) {
        // The share item follows the screenshot list: it is hidden while that list is empty.
        toolbar.menu.findItem(R.id.share).isVisible = state.itemsForScreenshot.isNotEmpty()
        val items = state.items
        // The buy button is hidden while skeleton or error items are shown
        val hasError = items.any { it is TicketSkeletonItem || it is ErrorItem }
        buyBtn.isVisible = !hasError

        if (hasError) {
            // With the buy button hidden, 48dp of bottom padding is enough. With it shown, 134dp
            // lets the last rows scroll clear of the button.
            ticketCardList.setPadding(0, 0, 0, 48.dp.toInt())
        } else {
            ticketCardList.setPadding(0, 0, 0, 134.dp.toInt())
        }

        // Each adapter diffs its new list on a background thread through CommonDiffutilCallback,
        // so only changed rows rebind.
        ticketAdapter.setItems(state.items)
        screenshotAdapter.setItems(state.itemsForScreenshot)

        // The price string from state fills the format argument of ta_ticket_price.
        buyBtn.text = getString(R.string.ta_ticket_price, state.price)
    }

    private fun handleSideEffect(effect: SideEffect) {
        when (effect) {
            // ShowNotice is the only side effect handled, and it opens the same dialog used for
            // outdated results.
            SideEffect.ShowNotice -> showSearchResultsDialog()
        }
    }

    private fun onLuggageInfoClick() {
        // Shown on childFragmentManager, so any result it posts goes to this fragment's child
        // listeners.
        InformationDialogFragment.create(
            R.string.ta_luggage_information_dialog_title,
            R.string.ta_luggage_information_dialog_subtitle,
            R.string.ta_understand,
            true,
            true,
            true
        ).show(childFragmentManager, javaClass.name)
    }

    /**
     * Called only after the vertical confirmation dialog returns a positive answer.
     */
    private fun finishWithResult() {
        // The `true` result is posted before popBackStack. onDestroyView then posts no `false`
        // under the same key.
        ticketResultSent = true
        setFragmentResult(
            TICKET_REQUEST_KEY,
            bundleOf(RESULT_KEY to true)
        )
        findNavController().popBackStack()
    }

    /**
     * Also used as the retry callback of the error item, so a retry sends TicketSelected again. It
     * passes the current luggage flag and signature from state, so a retry keeps what the user
     * already chose. It throws if the shared view model has no search results.
     */
    private fun prepareItems() {
        val searchResults = navGraphViewModel.searchResults
        val resultUrl = navGraphViewModel.resultsUrl
        val searchId = navGraphViewModel.searchId
        val filterState = navGraphViewModel.filterState
        val ticketsInfo = navGraphViewModel.ticketsInfo
        val state = viewModel.state.value

        viewModel.intentions.trySend(
            Intention.TicketSelected(
                ticketId = navArgs.ticketId,
                cheapest = navArgs.isCheapest,
                searchResult = searchResults!!,
                isLuggageChecked = state.isLuggageChecked,
                resultUrl = resultUrl,
                searchId = searchId,
                signature = state.signature,
                filter = filterState,
                ticketsInfo= ticketsInfo
            )
        )
    }

    /**
     * The answer comes back through onVerticalConfirmationResult. Only a positive answer ends this
     * screen with a `true` result.
     */
    private fun showSearchResultsDialog() {
        VerticalConfirmationDialogFragment.create(
            titleResId = R.string.ta_search_results_popop_title,
            subtitleResId = R.string.ta_search_results_popop_subtitle,
            positiveButtonResId = R.string.ta_search_results_popop_positive,
            negativeButtonResId = R.string.ta_search_results_popop_negative
        ).show(childFragmentManager, javaClass.name)
    }

    private fun shareTicket() {
        // Captures the whole content of the nested scroll view as a bitmap, not just the part on
        // screen.
        val capture = ScreenshotUtils.captureScrollViewBitmap(binding.nested)
        // Every share writes under the same file name, TEMP_IMAGE_FILE. When saving yields no uri,
        // the whole share is skipped.
        val uri = ScreenshotUtils.saveBitmapAsUri(requireContext(), capture, TEMP_IMAGE_FILE)

        uri?.let {
            // SetSharingShowing(true) is sent only when an image uri exists. ResetOutdated is sent
            // when the share screen returns a result.
            viewModel.intentions.trySend(Intention.SetSharingShowing(true))
            safeNavigate(
                TicketFlowDirections.toShareDialog(
                    bitmap = it,
                    link = viewModel.state.value.link
                )
            )
        }
    }

    private fun checkLuggage(isChecked: Boolean) {
        viewModel.intentions.trySend(Intention.SetChecked(isChecked))
    }

    private fun showSmallInfo(
        name: String,
        type: SmallInfoTypes
    ) {
        // The clicked name, such as an airport or a country, fills the title's format argument.
        // The subtitle has none.
        val smallInfoTitle = getString(type.title, name)
        val smallInfoSubtitle = getString(type.subtitle)
        val smallInfoIcon = type.img

        safeNavigate(
            TicketFlowDirections.toSmallInfo(
                smallInfoTitle,
                smallInfoSubtitle,
                smallInfoIcon
            )
        )
    }

    private fun showBigInfo(
        type: BigInfoTypes,
        name: String? = null,
        duration: String? = null,
        withLastParagraph: Boolean = false
    ) {
        // The name and the duration fill the format arguments of the title and subtitle resources
        // respectively.
        val bigInfoTitle = getString(type.title, name)
        val bigInfoSubtitle = getString(type.subtitle, duration)
        val bigInfoImage = type.img
        // Paragraphs the type does not define are passed as empty strings, so the destination
        // always gets all five arguments.
        val firstParagraph = type.subtitle1?.let { getString(it) }.orEmpty()
        val secondParagraph = type.subtitle2?.let { getString(it) }.orEmpty()
        val thirdParagraph = type.subtitle3?.let { getString(it) }.orEmpty()
        val fourthParagraph = type.subtitle4?.let { getString(it) }.orEmpty()
        val fifthParagraph = type.subtitle5?.let { getString(it) }.orEmpty()

        safeNavigate(
            TicketFlowDirections.toBigInfo(
                title = bigInfoTitle,
                img = bigInfoImage,
                subtitle = bigInfoSubtitle,
                withLastParagraph = withLastParagraph,
                subtitle1 = firstParagraph,
                subtitle2 = secondParagraph,
                subtitle3 = thirdParagraph,
                subtitle4 = fourthParagraph,
                subtitle5 = fifthParagraph
            )
        )
    }

    private fun onProposalClick(proposalId: String, agentName: String) {
        with(viewModel.state.value) {
            // Buying needs both conditions: the state is not flagged outdated, and the current
            // time has not passed the stored trigger time. For a trigger time of 1000 ms, a click
            // at 1000 passes and a click at 1001 shows the dialog.
            if (!resultsOutdated && System.currentTimeMillis() <=
                flightPrefs.resultsOutdatedTriggerTime
            ) {

                val flightSearchId = navGraphViewModel.searchId
                // A missing origin or destination is sent to analytics as an empty string.
                val departureAirport = navGraphViewModel.ticketsInfo.from?.iata.orEmpty()
                val destinationAirport = navGraphViewModel.ticketsInfo.to?.iata.orEmpty()
                val startDate = navGraphViewModel.ticketsInfo.dates.departDate.toString()
                val endDate = navGraphViewModel.ticketsInfo.dates.returnDate.toString()
                val formattedPrice =
                    ItineraryFormatter.normalizePrice(navArgs.priceForAll)
                val currency = commonPrefs.selectedCurrency?.code.orEmpty()
                val baggageIncluded = withBaggage

                analytics.trackEvent(
                    AnalyticsEvent.BuyTicket(
                        flightAgent = agentName,
                        flightSearchId = flightSearchId,
                        origin = departureAirport,
                        destination = destinationAirport,
                        leaveDate = startDate,
                        returnDate = endDate,
                        purchasePrice = formattedPrice,
                        purchaseCurrency = currency,
                        baggageIncluded = baggageIncluded
                    )
                )

                safeNavigate(
                    TicketFlowDirections.toBuyTicket(
                        proposalId,
                        agentName
                    )
                )
            } else {
                showSearchResultsDialog()
            }
        }
    }

    private fun onNewTimeClick(time: StraightFlightTimes) {
        // Uses the same outdated check as onProposalClick. Outdated results always lead to the
        // search-results dialog, whether or not the time is available.
        if (!viewModel.state.value.resultsOutdated
            && System.currentTimeMillis() <=
            flightPrefs.resultsOutdatedTriggerTime
        ) {
            // An available time is logged and selected at once. An unavailable one has its
            // signature saved first, and the user must confirm in a dialog before
            // onConfirmationStringsResult selects it.
            if (time.isAvailable) {
                logTimeSelection(time)
                viewModel.intentions.trySend(Intention.SelectTicket(time.signature))
            }
            else {
                analytics.trackEvent(AnalyticsEvent.DirectFlightUnavailableSelection)

                viewModel.intentions.trySend(Intention.SetSignature(time.signature))

                val title = requireContext().getString(R.string.ta_ticket_card_not_available_dialog_title,
                    time.destination)
                val subtitle = requireContext().getString(R.string.ta_ticket_card_not_available_dialog_subtitle,
                    time.destination)

                ConfirmationStringsDialogFragment.newInstance(
                    title = title,
                    message = subtitle,
                    positiveButtonTextRes = R.string.ta_ticket_card_not_available_dialog_positive,
                    negativeButtonTextRes = R.string.ta_ticket_card_not_available_dialog_negative
                ).show(childFragmentManager, javaClass.name)
            }
        } else {
            showSearchResultsDialog()
        }
    }

    /**
     * Gives a signed text with no trailing zero for equal prices. For example, -12.5 gives
     * "-12.5", 12.5 gives "+12.5", and 0.0 or -0.0 both give "0" instead of "0.0".
     */
    private fun formatPriceDiff(priceDiff: Double): String {
        return if (priceDiff < 0) {
            priceDiff.toString()
        } else if (priceDiff > 0) {
            "+$priceDiff"
        } else {
            priceDiff.toInt().toString()
        }
    }

    private fun logTimeSelection(directFlightItem: StraightFlightTimes) {
        // The time of the chosen flight is formatted with the shared time pattern. The isReturn
        // flag then decides between the return event and the leave event.
        val time = directFlightItem.date.format(DateTimeFormats.timeFormatter())

        val analyticsEvent = if (directFlightItem.isReturn)
            AnalyticsEvent.DirectFlightReturnTimeSelection(
                time,
                formatPriceDiff(directFlightItem.priceDiff),
                directFlightItem.currencyCode
            )
        else
            AnalyticsEvent.DirectFlightLeaveTimeSelection(
                time,
                formatPriceDiff(directFlightItem.priceDiff),
                directFlightItem.currencyCode
            )

        analytics.trackEvent(analyticsEvent)

    }

    /**
     * Handles only header, flight direction and transfer items, so itemsForScreenshot is expected
     * to contain only those types. All callbacks do nothing because this list is only captured as
     * an image.
     */
    private fun createScreenshotAdapter(): AsyncListDifferDelegationAdapter<Item> {
        val adapterDelegatesManager = AdapterDelegatesManager<List<Item>>()

        adapterDelegatesManager.addDelegate(
            createTicketHeaderDelegate(
                { },
                { },
                { }
            )
        )
        adapterDelegatesManager.addDelegate(
            createFlightDirectionDelegate()
        )
        adapterDelegatesManager.addDelegate(
            createTransferDelegate(
                {},
                {},
                {},
                {},
                { _, _ -> },
                {}
            )
        )

        return AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            adapterDelegatesManager
        )
    }

    private fun createTicketAdapter(): AsyncListDifferDelegationAdapter<Item> {
        val adapterDelegatesManager = AdapterDelegatesManager<List<Item>>()

        adapterDelegatesManager.addDelegate(
            createTicketSkeletonDelegate()
        )
        adapterDelegatesManager.addDelegate(
            createTicketHeaderDelegate(
                ::checkLuggage,
                ::onLuggageInfoClick,
                ::onSellerClick
            )
        )
        adapterDelegatesManager.addDelegate(
            createFlightDirectionDelegate()
        )
        adapterDelegatesManager.addDelegate(
            createTransferDelegate(
                {},
                ::onVisaClick,
                ::onRecheckBaggageClick,
                ::onNightTransferClick,
                ::onFastTransferClick,
                ::onAirportChangeClick
            )
        )
        // This delegate is registered under an explicit view type, the item's layout resource,
        // while the others get view types assigned automatically.
        adapterDelegatesManager.addDelegate(
            TicketCardFlightTimeSelectionItem.getLayoutRes(),
            createFlightTimesDelegate(::onNewTimeClick)
        )
        adapterDelegatesManager.addDelegate(
            createErrorDelegate(::prepareItems)
        )

        return AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            adapterDelegatesManager
        )
    }

    private fun onRecheckBaggageClick() {
        // Recheck baggage is the only info screen opened with the last paragraph shown, and it
        // needs no name or duration.
        showBigInfo(
            type = BigInfoTypes.RECHECK_BAGGAGE,
            withLastParagraph = true
        )
    }

    private fun onAirportChangeClick(firstAirport: String) {
        showBigInfo(
            type = BigInfoTypes.AIRPORT_CHANGE,
            name = firstAirport
        )
    }

    private fun onNightTransferClick(nightTransferAirport: String) {
        showSmallInfo(
            nightTransferAirport, SmallInfoTypes.NIGHT_TRANSFER
        )
    }

    private fun onVisaClick(visaCountry: String) {
        showSmallInfo(
            visaCountry, SmallInfoTypes.VISA
        )
    }

    /**
     * Both values are shown: the airport in the title and the duration in the subtitle.
     */
    private fun onFastTransferClick(fastTransferAirport: String, duration: String) {
        showBigInfo(
            type = BigInfoTypes.FAST_TRANSFER,
            name = fastTransferAirport,
            duration = duration
        )
    }

    companion object {
        /**
         * Carries a boolean under RESULT_KEY: `true` from finishWithResult, or `false` from
         * onDestroyView if no `true` was sent.
         */
        const val TICKET_REQUEST_KEY = "ticket_fragment_request_key"
        /**
         * Posted with an empty bundle just before the `true` ticket result.
         */
        const val SELLER_REQUEST_KEY = "ticket_fragment_seller_request_key"
        const val RESULT_KEY = "ticket_fragment_result_key"

        const val TEMP_IMAGE_FILE = "temporary_file.png"
    }
}
