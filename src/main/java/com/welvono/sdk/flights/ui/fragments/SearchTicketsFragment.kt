/*
 * Runs the flight search screen, where the user picks departure and arrival places, dates and
 * passengers, then starts a search. Clicks and results from child dialogs become Wish messages
 * sent through the view model's intentions channel. The view model answers on two flows: state,
 * drawn by renderState, and side effects, handled by handleSideEffect, which opens child dialogs
 * or navigates to the summary. The view binding exists only between onViewCreated and
 * onDestroyView, and every helper that reads requireBinding must run inside that window.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.SearchTicketsFragmentBinding
import calendar.formatRange
import com.welvono.sdk.R
import com.welvono.sdk.flights.data.entity.FlightsPlaceType
import com.welvono.sdk.flights.data.entity.args.FlightsCalendarInfoArguments
import com.welvono.sdk.flights.data.entity.result.FlightsCalendarInfoResult
import com.welvono.sdk.flights.data.entity.result.FlightsLocationSelection
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.viewmodels.FlightsSearchViewModel
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.domain.flights.PassengersInfo
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.base.sendWish
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.getText
import com.welvono.sdk.internal.ui.utils.safeNavigate
import com.welvono.sdk.internal.ui.utils.setPartColoredText
import com.welvono.sdk.internal.ui.utils.setScreenFitImage
import com.welvono.sdk.internal.ui.views.dialogs.InformationDialogFragment
import com.welvono.sdk.internal.utils.getParcelableCompat
import java.util.Locale
import javax.inject.Inject

internal class SearchTicketsFragment : BaseFragment(R.layout.ta_fragment_search_tickets) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy while it sits on the back stack.
     */
    private var binding: SearchTicketsFragmentBinding? = null
    /**
     * True while the 150 ms swap icon rotation runs, so repeated taps during it do not stack more
     * rotations.
     */
    private var swapScheduled = false

    override val withLightStatusBar: Boolean
        get() = false

    /**
     * The lazy delegate reads vmFactory on the first access to viewModel, so injection must have
     * filled vmFactory before then.
     */
    override val viewModel: FlightsSearchViewModel by viewModels { vmFactory }

    /**
     * Throws a NullPointerException if read before onViewCreated has bound the view or after
     * onDestroyView has cleared it.
     */
    private val requireBinding: SearchTicketsFragmentBinding
        get() = binding!!

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    override fun inject() {
        // Fills the @Inject fields analytics and vmFactory from the flights component.
        FlightsComponent2.getComponent().inject(fragment = this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding after the view is destroyed; later renders would throw through
        // requireBinding, and collectors tied to viewLifecycleOwner are expected to have stopped
        // by then.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because bindClickListeners and the state collectors read
        // requireBinding.
        binding = SearchTicketsFragmentBinding.bind(requireView())
        bindClickListeners()
        registerResultListeners()
        observeState()

        // Changes the whole activity window, not just this fragment, so the layout neither resizes
        // nor pans when the keyboard opens.
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        analytics.trackEvent(AnalyticsEvent.OpenFlights)

        // Runs last, so any ApplyLink wish is sent only after the state and side-effect collectors
        // are in place.
        handleArguments()
    }

    private fun observeState() {
        viewModel.state.collectInLifecycle(viewLifecycleOwner, block = ::renderState)
        viewModel.sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleSideEffect)
    }

    /**
     * Checks two sources for a search link: the fragment argument "flightSearch" and the activity
     * intent's data URI. A link is applied only if it contains "flightSearch=", and each source is
     * then cleared so that recreating the view does not apply it again; setting arguments to null
     * drops the whole bundle. If both sources hold a link, both are sent, in this order.
     */
    private fun handleArguments() {
        arguments?.getString("flightSearch")?.let { deepLink ->
            if (deepLink.contains("flightSearch=")) {
                viewModel.intentions.trySend(FlightsSearchViewModel.Wish.ApplyLink(deepLink))
                arguments = null
            }
        }

        requireActivity().intent.data?.let {
            if (it.toString().contains("flightSearch=")) {
                viewModel.intentions.trySend(FlightsSearchViewModel.Wish.ApplyLink(it.toString()))
                requireActivity().intent.data = null
            }
        }
    }

    /**
     * The calendar and passengers listeners end with the view lifecycle, while the airport
     * listener is tied to the fragment itself. The search result listener is set through the
     * fragment's own setFragmentResultListener, which listens on the parent fragment manager.
     */
    private fun registerResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "flights_calendar_fragment_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getParcelableCompat(
                "flights_calendar_info_result_key",
                FlightsCalendarInfoResult::class.java
            )?.let { result ->
                val fromDate = result.fromDate
                val dates = result.flightDates
                viewModel.intentions.trySend(FlightsSearchViewModel.Wish.SetDates(dates))
                // When the result's fromDate is false, the search starts right after the dates are
                // stored. Because the channel delivers in order, SetDates is handled before
                // Search. When fromDate is true, only the dates change.
                if (fromDate.not()) {
                    viewModel.intentions.trySend(FlightsSearchViewModel.Wish.Search)
                }
            }
        }
        childFragmentManager.setFragmentResultListener(
            "passengers_fragment_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getParcelableCompat(
                "selected_passengers_info",
                PassengersInfo::class.java
            )?.let {
                // A bundle without a parsable PassengersInfo is ignored and no wish is sent.
                viewModel.intentions.trySend(FlightsSearchViewModel.Wish.SetPassengers(it))
            }
        }
        childFragmentManager.setFragmentResultListener(
            "search_airport_fragment_request_key",
            this
        ) { _, bundle ->
            bundle.getParcelableCompat(
                "flights_place_info_result_key",
                FlightsLocationSelection::class.java
            )?.let { locationSelection ->
                when (locationSelection.flightsPlaceType) {
                    FlightsPlaceType.DEPARTURE -> {
                        viewModel.intentions.trySend(
                            FlightsSearchViewModel.Wish.SetDepartureCity(
                                locationSelection.locationInfo
                            )
                        )
                    }

                    FlightsPlaceType.ARRIVAL -> {
                        viewModel.intentions.trySend(
                            FlightsSearchViewModel.Wish.SetArrivalCity(
                                locationSelection.locationInfo
                            )
                        )
                    }
                }
            }
        }
        // Asks the view model to refresh whenever the search result screen posts to this key; the
        // bundle is not read.
        setFragmentResultListener("search_result_fragment_request_key") { _, _ ->
            viewModel.intentions.trySend(FlightsSearchViewModel.Wish.Refresh)
        }
    }

    /**
     * Also sizes the background image, which needs layout heights. The offset passed is the root
     * view's height minus this fragment root's height; for example, 2400 − 2200 = 200 px taken by
     * views outside the root.
     */
    private fun bindClickListeners() {
        requireBinding.apply {
            val pivotView = root
            // If layout is already done, the heights are valid now; otherwise wait for the first
            // layout pass.
            if (pivotView.isLaidOut && !pivotView.isLayoutRequested) {
                backgroundImage.setScreenFitImage(
                    R.drawable.ta_img_default_background,
                    (pivotView.rootView.height - pivotView.height).toFloat()
                )
            } else {
                pivotView.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, l: Int, t: Int, r: Int, b: Int,
                            oldL: Int, oldT: Int, oldR: Int, oldB: Int
                        ) {
                            // Removed first, so the image is set only once and later layout
                            // changes do not reset it.
                            view.removeOnLayoutChangeListener(this)
                            backgroundImage.setScreenFitImage(
                                R.drawable.ta_img_default_background,
                                (view.rootView.height - view.height).toFloat()
                            )
                        }
                    }
                )
            }
            from.setIconResource(IconSet.Departure.icon)
            from.setOnClickListener {
                viewModel.sendWish(
                    FlightsSearchViewModel.Wish.SelectPlaceType(FlightsPlaceType.DEPARTURE)
                )
            }
            to.setIconResource(IconSet.Arrival.icon)
            to.setOnClickListener {
                viewModel.sendWish(
                    FlightsSearchViewModel.Wish.SelectPlaceType(FlightsPlaceType.ARRIVAL)
                )
            }
            swap.icon = AppCompatResources.getDrawable(requireContext(), IconSet.Swap.icon)
            swap.setOnClickListener { onSwapClicked() }
            date.setIconResource(IconSet.Calendar.icon)
            date.setOnClickListener {
                viewModel.intentions.trySend(FlightsSearchViewModel.Wish.OpenCalendar())
            }
            passengers.setIconResource(IconSet.Passenger.icon)
            passengers.setOnClickListener {
                viewModel.intentions.trySend(FlightsSearchViewModel.Wish.OpenPassengers)
            }
            searchButton.setOnClickListener {
                // Reads the current state at click time. With no departure date, the calendar
                // opens with false; otherwise the search starts directly.
                if (viewModel.state.value.ticketsInfo.dates.departDate == null) {
                    viewModel.intentions.trySend(FlightsSearchViewModel.Wish.OpenCalendar(false))
                } else {
                    viewModel.intentions.trySend(FlightsSearchViewModel.Wish.Search)
                }
            }

            inputsView.radius =
                CornerRadii.CornerRadiiPreset4.cornerRadius.dp
        }
    }

    /**
     * The rotation is gated by swapScheduled, but SwapCities is sent on every tap. Two quick taps
     * therefore swap the cities twice, returning them to their first order, while the icon turns
     * only once by 180°.
     */
    private fun onSwapClicked() {
        if (swapScheduled.not()) {
            swapScheduled = true
            // rotationBy adds to the current angle, so each finished swap leaves the icon turned a
            // further 180°.
            requireBinding.swap.animate()?.rotationBy(180f)?.setDuration(150)?.withEndAction {
                swapScheduled = false
            }?.start()
        }

        viewModel.intentions.trySend(FlightsSearchViewModel.Wish.SwapCities)
    }

    private fun handleSideEffect(sideEffect: FlightsSearchViewModel.SideEffect) {
        when (sideEffect) {
            is FlightsSearchViewModel.SideEffect.ShowPlacePicker -> {
                // The place type from the side effect tells the picker which end it fills; its
                // result comes back to the airport listener in registerResultListeners.
                SearchAirportsFragment
                    .newInstance(flightsPlaceType = sideEffect.flightsPlaceType)
                    .show(childFragmentManager, SearchAirportsFragment.TAG)
            }

            is FlightsSearchViewModel.SideEffect.ShowError -> {
                // Tagged with this fragment's class name in the child fragment manager.
                InformationDialogFragment.create(
                    sideEffect.title,
                    sideEffect.description,
                    R.string.ta_understand,
                    true,
                    true,
                    true,
                ).show(childFragmentManager, SearchTicketsFragment::class.java.name)
            }

            is FlightsSearchViewModel.SideEffect.ShowCalendar -> {
                // Built from the current trip state; the chosen dates come back to the calendar
                // result listener.
                CalendarFragment
                    .newInstance(
                        flightsCalendarInfo = FlightsCalendarInfoArguments(
                            flightDates = sideEffect.ticketsInfo.dates,
                            from = sideEffect.ticketsInfo.from,
                            to = sideEffect.ticketsInfo.to,
                            fromDate = sideEffect.fromDate
                        )
                    )
                    .show(childFragmentManager, CalendarFragment.tag)
            }

            is FlightsSearchViewModel.SideEffect.ShowPassengers -> {
                PassengersFragment
                    .newInstance(passengersInfo = sideEffect.passengersInfo)
                    .show(childFragmentManager, PassengersFragment.TAG)
            }

            is FlightsSearchViewModel.SideEffect.ShowSummary -> {
                // Sent before navigating. A missing place becomes an empty code, and a null date
                // becomes the text "null" through Kotlin's toString on a nullable value.
                analytics.trackEvent(
                    AnalyticsEvent.SearchFlights(
                        origin = sideEffect.ticketsInfo.from?.iata ?: "",
                        destination = sideEffect.ticketsInfo.to?.iata ?: "",
                        leaveDate = sideEffect.ticketsInfo.dates.departDate.toString(),
                        returnDate = sideEffect.ticketsInfo.dates.returnDate.toString(),
                        passengersAdultCount = sideEffect.ticketsInfo.passengersInfo.adultsCount,
                        passengersChildrenCount = sideEffect.ticketsInfo.passengersInfo.childrenCount,
                        passengersInfantsCount = sideEffect.ticketsInfo.passengersInfo.babiesCount,
                        tripClass =
                            sideEffect.ticketsInfo.passengersInfo.flightType.analyticsTripClass
                    )
                )
                // Passes the whole ticketsInfo to the summary destination.
                safeNavigate(
                    directions = SearchTicketsFragmentDirections.actionSummary(
                        sideEffect.ticketsInfo
                    )
                )
            }
        }
    }

    /**
     * While loading, only the departure field's loader is shown and every other field keeps its
     * previous text. Search enablement and swap visibility are updated in both cases.
     */
    private fun renderState(state: FlightsSearchViewModel.State) {
        requireBinding.apply {
            if (state.loading) {
                from.setLoader(true)
            } else {
                from.setLoader(false)
                from.getTextView().setPartColoredText(
                    state.ticketsInfo.from?.fullName,
                    requireContext().getColorFromAttr(R.attr.ta_onSurfaceSecondary)
                )
                to.getTextView().setPartColoredText(
                    state.ticketsInfo.to?.fullName,
                    requireContext().getColorFromAttr(R.attr.ta_onSurfaceSecondary)
                )
                val dateInput = date
                dateInput.getTextView().setSingleLine(false)
                // Uses the default format first; the checks below switch to the shorter form only
                // if this text wraps.
                dateInput.setText(requireContext().formatRange(state.ticketsInfo.dates))
                // When the date range wraps, show it again without dots to make it shorter
                if (dateInput.isLaidOut && !dateInput.isLayoutRequested) {
                    if (dateInput.getTextView().lineCount > 1) {
                        dateInput.setText(
                            requireContext().formatRange(state.ticketsInfo.dates, false).replace(".", "")
                        )
                    }
                } else {
                    // Each render that reaches this branch adds a one-time listener that captures
                    // that render's state; it removes itself after the first layout.
                    dateInput.addOnLayoutChangeListener(
                        object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View, l: Int, t: Int, r: Int, b: Int,
                                oldL: Int, oldT: Int, oldR: Int, oldB: Int
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                if (dateInput.getTextView().lineCount > 1) {
                                    // Uses formatRange with false and removes every "." to shorten
                                    // text that wrapped onto more than one line.
                                    dateInput.setText(
                                        requireContext().formatRange(state.ticketsInfo.dates, false)
                                            .replace(".", "")
                                    )
                                }
                            }
                        }
                    )
                }
                // Builds the text from the total passenger count and the flight type's label.
                // Locale.ROOT keeps the lowercasing independent of the device language.
                passengers.setText(
                    getString(
                        R.string.ta_passengers_info_text,
                        state.ticketsInfo.passengersInfo.totalCount.toString(),
                        getString(state.ticketsInfo.passengersInfo.flightType.getText())
                            .lowercase(Locale.ROOT)
                    )
                )
            }
        }
        updateSearchEnabled(state)
        applySwapVisibility(state)
    }

    private fun applySwapVisibility(state: FlightsSearchViewModel.State) {
        // Swapping is offered only when both places have a non-empty name.
        val isAvailable =
            (state.ticketsInfo.from?.name.isNullOrEmpty() || state.ticketsInfo.to?.name.isNullOrEmpty()).not()
        requireBinding.swap.visibility = if (isAvailable) View.VISIBLE else View.GONE
    }

    private fun updateSearchEnabled(state: FlightsSearchViewModel.State) {
        // Search is enabled only when both names are present, nothing is loading and the two ends
        // differ by IATA code, city name and city code, including cross checks between them. For
        // example, a departure with city code "AAA" and an arrival whose IATA code is "AAA" keeps
        // the button disabled. Note that the plain IATA comparison treats two nulls as equal,
        // while isDifferentCity treats them as different.
        requireBinding.searchButton.isEnabled = state.ticketsInfo.from?.name.isNullOrEmpty().not()
                && state.ticketsInfo.to?.name.isNullOrEmpty().not()
                && state.ticketsInfo.from?.iata != state.ticketsInfo.to?.iata

                && state.ticketsInfo.from?.cityName
            .isDifferentCity(state.ticketsInfo.to?.cityName)

                && state.ticketsInfo.from?.cityCode
            .isDifferentCity(state.ticketsInfo.to?.cityCode)

                && state.ticketsInfo.from?.cityCode
            .isDifferentCity(state.ticketsInfo.to?.iata)

                && state.ticketsInfo.from?.iata
            .isDifferentCity(state.ticketsInfo.to?.cityCode)

                && state.loading.not()
    }

    // Two missing values are treated as different
    private fun String?.isDifferentCity(other: String?): Boolean {
        // Both null gives true; one null gives true because the values differ; equal non-null
        // strings give false.
        return if (this == null && other == null) {
            true
        } else {
            this != other
        }
    }
}
