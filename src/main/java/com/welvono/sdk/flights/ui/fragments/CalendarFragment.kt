/*
 * Shows a bottom-sheet calendar for picking a flight departure date or a departure-to-return
 * range, from today to one year ahead, and returns the choice to the caller as a fragment result.
 * On first creation, the dates from the arguments seed the view model. After that, each tap is
 * sent as a DatesSelected wish, and the view model's state drives the confirm button's text, its
 * enabled flag and the per-date price texts. Confirming sends Wish.Confirm; the ShowDates side
 * effect that follows logs analytics, posts the result under FRAGMENT_REQUEST_KEY and dismisses.
 * Cancelling posts under the same request key without a RESULT_KEY entry.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welvono.sdk.R
import com.welvono.sdk.config.CornerType
import com.welvono.sdk.config.TravelSdk
import app.ui.binding.TaFragmentCalendarBinding
import com.welvono.sdk.flights.data.entity.args.FlightsCalendarInfoArguments
import com.welvono.sdk.flights.data.entity.result.FlightsCalendarInfoResult
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel.SideEffect
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel.State
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel.Wish
import com.welvono.sdk.flights.utils.formatDateRange
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates.FlightDates
import calendar.isComplete
import calendar.isEmpty
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.utils.DateUtils
import com.welvono.sdk.internal.utils.getParcelableCompat
import com.welvono.sdk.internal.utils.lazyNone
import com.welvono.sdk.internal.utils.toCalendarDate
import ru.dornevia.calendar.CalendarDate
import ru.dornevia.calendar.CalendarView
import java.util.Calendar
import javax.inject.Inject

internal class CalendarFragment : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Built through vmFactory, so the injected factory must be set before viewModel is first read.
     */
    override val viewModel: FlightCalendarViewModel by viewModels { vmFactory }

    private val binding by viewBinding(TaFragmentCalendarBinding::bind)

    /**
     * Read once on first access and nullable; every use below falls back through ?. or ?: when the
     * bundle holds no arguments.
     */
    private val calendarInfoArguments by lazyNone {
        requireArguments().getParcelableCompat(ARGUMENTS_KEY, FlightsCalendarInfoArguments::class.java)
    }

    private val fromLocation by lazyNone {
        calendarInfoArguments?.from
    }

    private val toLocation by lazyNone {
        calendarInfoArguments?.to
    }

    override fun inject() {
        FlightsComponent2.getComponent().inject(fragment = this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The bundle carries only "selected_passengers_info" mapped to null, so a listener reading
        // RESULT_KEY finds nothing and can tell a cancel from a confirm.
        setFragmentResult(FRAGMENT_REQUEST_KEY, bundleOf("selected_passengers_info" to null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds only on a fresh start; after recreation the view model from viewModels keeps its
        // state, and seeding again would overwrite the user's picks with the original arguments.
        if (savedInstanceState == null) {
            val selectedDates = arrayListOf<CalendarDate>()
            val flightDates = calendarInfoArguments?.flightDates ?: FlightDates()
            // Depart goes first and return second, and null dates are skipped, so the list holds
            // zero, one or two dates.
            flightDates.departDate.toCalendarDate()
                ?.let(selectedDates::add)
            flightDates.returnDate.toCalendarDate()
                ?.let(selectedDates::add)

            viewModel.intentions.trySend(
                Wish.DatesSelected(
                    from = fromLocation,
                    to = toLocation,
                    selectedDates
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ta_fragment_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeViewModel()

        analytics.trackEvent(AnalyticsEvent.OpenFlightsCalendar)
    }

    private fun bindViews() {
        setupCalendar()
        binding.selectButton.setOnClickListener(::onConfirmClicked)
    }

    private fun observeViewModel() {
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
        viewModel.sideEffectFlow.collectInLifecycle(viewLifecycleOwner, ::handleSideEffect)
    }

    // Falls back to the dates passed in the arguments while the state holds no dates yet
    private fun getCurrentDates(): FlightDates = viewModel.state.value.selectedDates.let {
        // Equality with a default FlightDates() marks "nothing selected yet", so the arguments
        // supply the dates until the view model holds its own.
        if (it == FlightDates()) {
            calendarInfoArguments?.flightDates ?: FlightDates()
        } else {
            it
        }
    }

    private fun getSelectedDates(): List<CalendarDate> {
        val flightDates = getCurrentDates()

        return when {
            flightDates.isEmpty() -> emptyList()
            // In RANGE mode a one-way pick is passed as a one-day range, with the depart date
            // twice: depart 5 May and no return gives [5 May, 5 May].
            !flightDates.isComplete() -> listOf(
                flightDates.departDate.toCalendarDate()!!,
                flightDates.departDate.toCalendarDate()!!
            )

            else -> listOf(
                flightDates.departDate.toCalendarDate()!!,
                flightDates.returnDate.toCalendarDate()!!
            )
        }
    }

    private fun getDepartDate(): CalendarDate? = getCurrentDates().departDate.toCalendarDate()

    private fun setupCalendar() {
        val today = CalendarDate.today
        binding.calendar.run {
            useRootLocale = true
            // The range ends one day short of twelve months, so opened on 10 March the last
            // selectable date is 9 March of the next year. The initial selection comes from
            // getSelectedDates and the week start from the device locale.
            setupCalendar(
                today,
                today,
                today.plusMonths(12).minusDay(1),
                CalendarView.SelectionMode.RANGE,
                getSelectedDates(),
                Calendar.getInstance().firstDayOfWeek,
                false
            )
            // The cell background follows the SDK-wide corner type; the when covers all three
            // CornerType values.
            setDateCellBackgroundRes(
                when (TravelSdk.config.cornerType) {
                    CornerType.SHARP -> R.drawable.ta_custom_calendar_drawable_sharp
                    CornerType.DEFAULT -> R.drawable.ta_custom_calendar_drawable_default
                    CornerType.ROUND -> R.drawable.ta_custom_calendar_drawable_round
                }
            )

            setDateCellTextColorRes(R.color.ta_calendar_date_text_selector)

            // Opens scrolled to the current depart date, or to today if there is none.
            moveToDate(getDepartDate() ?: today)

            setOnDateClickListener {
                this@CalendarFragment.onDateClicked(this, it)
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        viewModel.intentions.trySend(Wish.Confirm)
    }

    private fun onDateClicked(view: CalendarView, date: CalendarDate) {
        val viewModelDates = viewModel.state.value.selectedDates
        // With a depart date in the state but no return date, the view's selection is forced to
        // that depart date plus the tapped date, so the tap closes the range from the state's
        // departure.
        if (viewModelDates.departDate != null && viewModelDates.returnDate == null) {
            view.updateSelectedDates(
                listOf(
                    viewModelDates.departDate.toCalendarDate()!!,
                    date
                )
            )
        }

        // Sends the view's resulting selection, not the tapped date alone, so the view model
        // always gets the whole range the view shows.
        viewModel.intentions.trySend(
            Wish.DatesSelected(
                fromLocation,
                toLocation,
                view.selectedDates
            )
        )
    }

    private fun renderState(state: State) {
        val calendarView = binding.calendar

        // Enabled only when a depart date exists and is not before today; a null depart gives null
        // == false, which is false, so the button stays disabled.
        binding.selectButton.isEnabled =
            state.selectedDates.departDate?.isBefore(DateUtils.today()) == false
        renderButton(state)
        // Reassigns only when the price texts differ, so an unchanged state does not reset the
        // calendar's texts.
        if (calendarView.datesAdditionalTexts != state.calendarPriceItems) {
            calendarView.datesAdditionalTexts = state.calendarPriceItems
        }
    }

    private fun renderButton(state: State) {
        val button = binding.selectButton
        val dateString = requireContext().formatDateRange(state.selectedDates)
        // With no price the button shows one line with only the date range.
        if (state.price.isEmpty()) {
            button.minLines = 1
            button.text = dateString
            // Drop the dots from the date text when it does not fit on one line
            if (button.isLaidOut && !button.isLayoutRequested) {
                if (button.lineCount > 1)
                    button.text =
                        requireContext().formatDateRange(
                            state.selectedDates,
                            false
                        ).replace(".", "")
            } else {
                button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself first so the shorter text is tried once and setting it
                        // does not loop through further layout changes.
                        v.removeOnLayoutChangeListener(this)
                        if (button.lineCount > 1)
                            button.text =
                                requireContext().formatDateRange(
                                    state.selectedDates,
                                    false
                                ).replace(".", "")
                    }
                })
            }
        } else {
            val text =
                getString(
                    R.string.ta_price_info_text,
                    state.price
                )
            button.minLines = 2
            // Two lines: the date range, then the price text at 70% size.
            val spannable = SpannableString("$dateString\n$text")
            // The span runs from the newline to the end. With a 10-char date and 8-char price the
            // string is 19 chars and the span covers indices 10 to 19.
            spannable.setSpan(
                RelativeSizeSpan(0.7f),
                dateString.length,
                text.length + dateString.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            button.text = spannable
        }
    }

    private fun handleSideEffect(event: SideEffect) {
        when (event) {
            is SideEffect.ShowDates -> {
                // A range logs both a leave and a return event; a one-way pick logs only the leave
                // date.
                if (event.selectedDates.returnDate != null) {
                    analytics.trackEvent(AnalyticsEvent.SelectLeaveDate(event.selectedDates.departDate.toString()))
                    analytics.trackEvent(AnalyticsEvent.SelectReturnDate(event.selectedDates.returnDate.toString()))
                } else
                    analytics.trackEvent(AnalyticsEvent.SelectLeaveDate(event.selectedDates.departDate.toString()))
                setFragmentResult(
                    FRAGMENT_REQUEST_KEY,
                    bundleOf(
                        RESULT_KEY to FlightsCalendarInfoResult(
                            flightDates = event.selectedDates,
                            fromDate = calendarInfoArguments?.fromDate ?: true
                        )
                    )
                )

                // Dismisses only after the result is set, so the caller's listener gets it as the
                // sheet closes.
                dismiss()
            }
        }
    }

    internal companion object {

        private val TAG = CalendarFragment::class.java.simpleName

        private const val ARGUMENTS_KEY = "flights_calendar_info_bundle_key"
        const val RESULT_KEY = "flights_calendar_info_result_key"
        const val FRAGMENT_REQUEST_KEY = "flights_calendar_fragment_request_key"

        val tag: String get() = TAG

        /**
         * Stores the arguments under ARGUMENTS_KEY, the same key calendarInfoArguments reads them
         * from.
         */
        fun newInstance(flightsCalendarInfo: FlightsCalendarInfoArguments): CalendarFragment {
            return CalendarFragment().apply {
                arguments = bundleOf(
                    ARGUMENTS_KEY to flightsCalendarInfo
                )
            }
        }
    }
}
