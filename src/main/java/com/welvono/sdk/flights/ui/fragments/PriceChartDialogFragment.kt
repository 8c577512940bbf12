/*
 * Shows a bottom sheet with two horizontally scrolling price charts, one for departure dates and
 * one for return dates, where the user picks a date by snapping a bar to the centre or tapping it.
 * A search intent goes to the view model on first creation, and each emitted state is rendered by
 * filling the adapters, scrolling to the item marked SELECTED and refreshing the price and date
 * labels. The snapped items are written into the view model through emitSelectDeparture and
 * emitSelectReturn and read back through selectedDeparture and selectedReturn, which every label
 * builder uses. Scroll collectors started in onViewCreated report the settled date back as a
 * select intent, and the loaded flags hold those reports back while a new list is being applied.
 * The search button posts the chosen dates as a fragment result under REQUEST_KEY and pops the
 * sheet.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.config.CornerType
import com.welvono.sdk.config.TravelSdk
import app.ui.binding.PriceChartDialogBinding
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.items.PriceChartItem
import com.welvono.sdk.flights.ui.items.delegates.createDelegate
import com.welvono.sdk.flights.ui.utils.CenterSmoothScroller
import com.welvono.sdk.flights.ui.utils.PriceChartDecoration
import com.welvono.sdk.flights.ui.utils.WideItemDecoration
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel2
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel2.Intent2
import com.welvono.sdk.flights.ui.viewmodels.CurrencyProvider
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.LocationInfo
import com.welvono.sdk.internal.ui.base.BaseBottomSheetDialogFragment
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.sendWish
import com.welvono.sdk.internal.ui.utils.collectInLifecycle
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.getScreenWidth
import com.welvono.sdk.internal.utils.PriceFormatter
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reactivecircus.flowbinding.android.view.scrollChangeEvents
import reactivecircus.flowbinding.recyclerview.scrollStateChanges
import timber.log.Timber

internal class PriceChartDialogFragment : BaseBottomSheetDialogFragment() {

    override val fullScreen: Boolean = false

    /**
     * Adapter position of the departure bar last handled by the scroll-change collector; an event
     * landing on the same position is dropped, and renderState resets it to 0 on each state.
     */
    private var selectedDepartIndex = 0
    /**
     * Same role for the return chart.
     */
    private var selectedReturnIndex = 0

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and built by vmFactory, which inject() fills, so injection must
     * happen before the first access.
     */
    override val viewModel: FlightCalendarViewModel2 by viewModels { vmFactory }

    private val binding by viewBinding(PriceChartDialogBinding::bind)

    private val args: PriceChartDialogArgs by navArgs()

    override fun inject() {
        FlightsComponent2.getComponent().inject(this)
    }

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Each chart has its own snap helper; findSnapView on it gives the bar at the snap point,
     * which is how every scroll handler finds the current date.
     */
    private val departureSnapHelper = LinearSnapHelper()
    private val returnSnapHelper = LinearSnapHelper()

    /**
     * Vertical offsets for each chart's labels, computed from the snapped item's progress in
     * setDepartureProgress and setReturnProgress and applied by collectors started in the setup
     * methods.
     */
    private val departureTranslation = MutableStateFlow(0f)
    private val returnTranslation = MutableStateFlow(0f)

    /**
     * True while renderState applies a new list and until its setItems callback ends; the settle
     * flows skip their select step while it is true, and a drag clears it, so only user scrolling
     * or a finished load sends select intents.
     */
    private var departureLoaded = MutableStateFlow(false)
    private var returnLoaded = MutableStateFlow(false)

    /**
     * Yields day, full month name and short weekday in the default locale.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM, EE")

    /**
     * Read once on first use, so it needs an attached context; it picks the item decoration both
     * charts use.
     */
    private val isRtl: Boolean by lazy {
        requireContext().resources.getBoolean(R.bool.is_right_to_left)
    }

    /**
     * Built on first access without locking, so it must only be touched from the main thread; each
     * row tap goes to onDepartureItemClicked with the row view and its item.
     */
    private val departureAdapter: AsyncListDifferDelegationAdapter<PriceChartItem> by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback as DiffUtil.ItemCallback<PriceChartItem>,
            AdapterDelegatesManager<List<PriceChartItem>>().apply {
                addDelegate(
                    PriceChartItem.viewType(),
                    createDelegate { view, item -> onDepartureItemClicked(view, item) }
                )
            }
        )
    }

    private val returnAdapter: AsyncListDifferDelegationAdapter<PriceChartItem> by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback as DiffUtil.ItemCallback<PriceChartItem>,
            AdapterDelegatesManager<List<PriceChartItem>>().apply {
                addDelegate(
                    PriceChartItem.viewType(),
                    createDelegate { view, item -> onReturnItemClicked(view, item) }
                )
            }
        )
    }

    /**
     * Chosen once from the SDK config when the fragment is constructed; the when covers all three
     * corner types, and both selected-price labels use the result as background.
     */
    private val cornerDrawableRes: Int = when (TravelSdk.config.cornerType) {
        CornerType.SHARP -> R.drawable.ta_bg_tooltip_sharp
        CornerType.DEFAULT -> R.drawable.ta_bg_tooltip_default
        CornerType.ROUND -> R.drawable.ta_bg_tooltip_round
    }

    /**
     * Lists currently held by the adapters, used to turn snapped positions into items; empty until
     * the first setItems has been applied.
     */
    private val departureItems: List<PriceChartItem> get() = departureAdapter.items
    private val returnItems: List<PriceChartItem> get() = returnAdapter.items

    /**
     * The departure selection is kept in the view model's selectedToItem and the return selection
     * in selectedFromItem, so it outlives view recreation while the view model lives.
     */
    private val selectedDeparture: PriceChartItem? get() = viewModel.selectedToItem
    private val selectedReturn: PriceChartItem? get() = viewModel.selectedFromItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation with saved state the view model already holds
        // its state, so the search is not sent twice.
        if (savedInstanceState == null) {
            viewModel.intentions.trySend(
                Intent2.SearchTickets(args.ticketsInfo)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ta_dialog_price_chart, container, false)
    }

    // Settles the departure chart once scrolling has stopped
    private val departureFlow: Flow<Int>  by lazy {
        // Dragging clears departureLoaded. Each idle state, once 50 ms pass without a newer one,
        // refreshes the date labels; only when no list load is pending does it move the labels to
        // the snapped bar and send SelectDepartDate.
        binding.departurePriceChart
            .scrollStateChanges()
            .onEach { scrollState ->
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    departureLoaded.value = false
                }
            }
            .filter { it == RecyclerView.SCROLL_STATE_IDLE }
            .debounce(50)
            .onEach { updateDateLabels() }
            .filter { !departureLoaded.value }
            .onEach {
                val snapView = departureSnapHelper.findSnapView(binding.departurePriceChart.layoutManager)
                if (snapView != null) {
                    setDepartureProgress(snapView as ViewGroup)
                }
                // The return chart and the totals follow the departure date the chart settled on.
                val departure = selectedDeparture ?: return@onEach
                // Items in DUMMY state send no date selection.
                if (departure.state != PriceChartItem.State.DUMMY) {
                    viewModel.intentions.trySend(Intent2.SelectDepartDate(departure.date))
                }
            }
    }

    // Settles the return chart once scrolling has stopped
    private val returnFlow: Flow<Int>  by lazy {
        // Same settle sequence as the departure chart but without the debounce, and each idle
        // state refreshes the return price and search button text instead of the date labels.
        binding.returnPriceChart
            .scrollStateChanges()
            .onEach { scrollState ->
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    returnLoaded.value = false
                }
            }
            .filter { it == RecyclerView.SCROLL_STATE_IDLE }
            .onEach { updateReturnPrice() }
            .filter { !returnLoaded.value }
            .onEach {
                val snapView = returnSnapHelper.findSnapView(binding.returnPriceChart.layoutManager)
                if (snapView != null) {
                    setReturnProgress(snapView as ViewGroup)
                }
                val returnItem = selectedReturn ?: return@onEach
                if (returnItem.state != PriceChartItem.State.DUMMY) {
                    viewModel.intentions.trySend(Intent2.SelectReturnDate(returnItem.date))
                }
            }
    }

    /**
     * Lists and their collectors are set up before observeState, so states rendered afterwards
     * find the adapters and snap helpers already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerResultListener()
        setupDepartureList()
        setupReturnList()
        bindClickListeners()
        observeState()

        analytics.trackEvent(AnalyticsEvent.OpenPriceChart)
    }

    /**
     * When a result arrives under this key, the sheet closes itself.
     */
    private fun registerResultListener() {
        setFragmentResultListener("search_result_fragment_request_key") { _, _ ->
            findNavController().popBackStack()
        }
    }

    private fun observeState() {
        viewModel.state.collectInLifecycle(viewLifecycleOwner, ::renderState)
    }

    /**
     * Restores both chart positions from the selections kept in the view model, and only when a
     * departure is selected.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (selectedDeparture != null) {
            val departIndex = departureItems.indexOf(selectedDeparture)
            binding.departurePriceChart.scrollToPosition(departIndex)
            val returnIndex = returnItems.indexOf(selectedReturn)
            binding.returnPriceChart.scrollToPosition(returnIndex)
        }
    }

    /**
     * Sets title, adapter, decoration and snap helper for the departure chart and starts two
     * collectors bound to the view lifecycle.
     */
    private fun setupDepartureList() = with(binding) {
        departureTitle.text = getString(
            R.string.ta_price_chart_depart_to,
            formatLocationTitle(args.ticketsInfo.to),
        )
        departurePriceChart.adapter = departureAdapter
        departurePriceChart.addItemDecoration(
            if (isRtl) {
                WideItemDecoration(requireContext())
            } else {
                PriceChartDecoration(requireContext())
            }
        )
        departureSnapHelper.attachToRecyclerView(departurePriceChart)

        // Date and price labels jump to the new offset without animation.
        departureTranslation
            .onEach { translation ->
                departureDate.translationY = translation
                selectedDeparturePrice.translationY = translation
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        selectedDeparturePrice.setBackgroundResource(cornerDrawableRes)

        // Runs on every scroll change but acts only when the snapped bar's position differs from
        // selectedDepartIndex. The item becomes the selection at once, so labels follow the bar
        // mid-scroll, while the select intent waits for departureFlow. Reaching a DUMMY item stops
        // the scroll and leaves price and offset unchanged.
        departurePriceChart
            .scrollChangeEvents()
            .onEach {
                val snappedView = departureSnapHelper.findSnapView(departurePriceChart.layoutManager) ?: return@onEach
                val position = departurePriceChart.getChildAdapterPosition(snappedView)
                if (position == selectedDepartIndex) return@onEach
                selectedDepartIndex = position
                emitSelectDeparture(departureItems[position])
                if (selectedDeparture?.state == PriceChartItem.State.DUMMY) {
                    binding.departurePriceChart.stopScroll()
                    return@onEach
                }
                updateDeparturePrice()
                setDepartureProgress(snappedView as ViewGroup)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Started after the snap helper is attached, since its steps call findSnapView.
        departureFlow.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupReturnList() = with(binding) {
        // One-way search: the return chart and its labels are hidden but still set up below, so
        // the rest of the method runs the same for both kinds.
        if (args.ticketsInfo.dates.returnDate == null) {
            returnTitle.isVisible = false
            returnPriceChart.isVisible = false
            returnDate.isVisible = false
            selectedReturnPrice.isVisible = false
            divider2.isVisible = false
        }
        returnTitle.text = getString(
            R.string.ta_price_chart_return_to,
            formatLocationTitle(args.ticketsInfo.from),
        )
        // Return list updates apply without item animations.
        returnPriceChart.itemAnimator = null
        returnPriceChart.adapter = returnAdapter
        returnPriceChart.addItemDecoration(
            if (isRtl) {
                WideItemDecoration(requireContext())
            } else {
                PriceChartDecoration(requireContext())
            }
        )
        returnSnapHelper.attachToRecyclerView(returnPriceChart)
        selectedReturnPrice.setBackgroundResource(cornerDrawableRes)

        // Unlike the departure labels, the return price label animates to its new offset over 100
        // ms.
        returnTranslation
            .onEach { translation ->
                binding.selectedReturnPrice.animate().translationY(translation).setDuration(100L).start()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        returnFlow.launchIn(viewLifecycleOwner.lifecycleScope)
        // Same as the departure handler, except that a DUMMY item does not stop the scroll.
        returnPriceChart.scrollChangeEvents()
            .onEach {
                val snappedView = returnSnapHelper.findSnapView(returnPriceChart.layoutManager) ?: return@onEach
                val position = returnPriceChart.getChildAdapterPosition(snappedView)
                if (position == selectedReturnIndex) return@onEach
                selectedReturnIndex = position
                emitSelectReturn(returnItems[position])
                if (selectedReturn?.state == PriceChartItem.State.DUMMY) return@onEach
                updateReturnPrice()
                setReturnProgress(snappedView as ViewGroup)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindClickListeners() = with(binding) {
        searchButton.setOnClickListener { submitAndClose() }

        // Setting a listener makes each loader clickable, so taps on it are consumed there.
        departureLoader.setOnClickListener {  }
        returnLoader.setOnClickListener {  }

        // Retry repeats the initial search with the original arguments, not the filters or dates
        // picked since.
        errorView.setRetryCallback {
            viewModel.intentions.trySend(
                Intent2.SearchTickets(args.ticketsInfo)
            )
        }
        // Each switch sends both current switch values, so toggling one keeps the other.
        directFlightsSwitch.setOnCheckedChangeListener { _, isChecked ->
            submitFilters(directFlightSwitchChecked = isChecked, luggageSwitchChecked = luggageSwitch.isChecked)
        }
        luggageSwitch.setOnCheckedChangeListener { _, isChecked ->
            submitFilters(directFlightSwitchChecked = directFlightsSwitch.isChecked, luggageSwitchChecked = isChecked)
        }
    }

    /**
     * Since && binds tighter than ||, for a round trip with toItems loaded and fromItems still
     * empty both loaders show and the departure price stays hidden; once both lists have items,
     * both loaders hide.
     */
    private fun renderState(state: FlightCalendarViewModel2.State) = with(binding) {
        Timber.tag("state").w("renderState. items size: ${state.toItems.size}")
        // Cleared so the first scroll event after a new list always reports its snapped bar.
        selectedDepartIndex = 0
        selectedReturnIndex = 0
        showError(state.error)

        // One way requires only departure items, two way requires return items as well
        departureLoader.isVisible =
            state.toItems.isEmpty() || args.ticketsInfo.dates.returnDate != null && state.fromItems.isEmpty()
        selectedDeparturePrice.isInvisible =
            !(state.toItems.isNotEmpty() && (args.ticketsInfo.dates.returnDate == null || state.fromItems.isNotEmpty()))

        // One way searches have no return chart, so no loader stands in for it.
        returnLoader.isVisible = args.ticketsInfo.dates.returnDate != null && state.fromItems.isEmpty()
        selectedReturnPrice.isVisible = state.fromItems.isNotEmpty()
        // Search and both filter switches are enabled only once every chart the search needs has
        // items.
        searchButton.isEnabled = isSearchEnabled(state)
        directFlightsSwitch.isEnabled = isSearchEnabled(state)
        luggageSwitch.isEnabled = isSearchEnabled(state)

        if (state.toItems.isNotEmpty()) {
            // Set before setItems so idle events fired while the list is diffed and scrolled do
            // not send SelectDepartDate.
            departureLoaded.value = true
            // Runs once the differ has applied the list: it centres the SELECTED item, stores it
            // as the selection and refreshes the labels. Without a SELECTED item it returns early
            // and departureLoaded stays true until the user drags.
            departureAdapter.setItems(state.toItems) {
                val selectedIndex = departureItems.indexOfFirst { it.state == PriceChartItem.State.SELECTED }
                // Offset example: on a 1080-pixel screen where 32.dp converts to 96, the item
                // starts 540 - 48 - 1 = 491 pixels in, which centres an item 32dp wide.
                if (selectedIndex < 0) return@setItems
                (departurePriceChart.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    selectedIndex,
                    requireContext().getScreenWidth() / 2 - 32.dp.toInt() / 2 - 1
                )
                emitSelectDeparture(departureItems[selectedIndex])
                updateDeparturePrice()
                updateDateLabels()
                // After the scroll, the snap view supplies the bar whose first child height drives
                // the label offset; it is null when no child is laid out yet.
                val snapView = departureSnapHelper.findSnapView(departurePriceChart.layoutManager)
                if (snapView != null) {
                    setDepartureProgress(snapView as ViewGroup)
                }
                departureLoaded.value = false
            }
        }
        if (state.fromItems.isNotEmpty()) {
            // Same guard as for the departure list.
            returnLoaded.value = true
            returnAdapter.setItems(state.fromItems) {
                val selectedIndex = returnItems.indexOfFirst { it.state == PriceChartItem.State.SELECTED }
                if (selectedIndex < 0) return@setItems
                (returnPriceChart.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    selectedIndex,
                    requireContext().getScreenWidth() / 2 - 32.dp.toInt() / 2 - 1
                )
                emitSelectReturn(returnItems[selectedIndex])
                binding.returnDate.text = buildReturnDateText()
                // Cleared before the nudge below so the idle event it causes passes returnFlow's
                // filter.
                returnLoaded.value = false
                updateReturnPrice()
                // A one-pixel smooth scroll after layout produces scroll and idle events, so the
                // snap helper realigns the chart and returnFlow runs its settle step on the new
                // list.
                returnPriceChart.doOnLayout {
                    returnPriceChart.smoothScrollBy(1, 0)
                }
            }
        }
    }

    private fun isSearchEnabled(state: FlightCalendarViewModel2.State): Boolean {
        return if (args.ticketsInfo.dates.returnDate == null) {
            state.toItems.isNotEmpty()
        } else {
            state.toItems.isNotEmpty() && state.fromItems.isNotEmpty()
        }
    }

    /**
     * Takes the first available of cases.vi, cityCases.vi and the city name inside a string
     * resource; a null location or none of these gives an empty title.
     */
    private fun formatLocationTitle(location: LocationInfo?): String {
        if (location == null) {
            return ""
        }

        if (location.cases?.vi != null) {
            return location.cases.vi
        }
        if (location.cityCases?.vi != null) {
            return location.cityCases.vi
        }
        if (location.cityName != null) {
            return getString(R.string.ta_price_chart_to_city, location.cityName)
        }
        return ""
    }

    /**
     * The error view is visible only while the state carries an error; a null error hides it
     * without changing its content.
     */
    private fun showError(error: Throwable?) = with(binding) {
        if (error != null) {
            errorView.showError(error)
        }
        errorView.isVisible = error != null
    }

    /**
     * Sends a new search carrying the currently selected dates, so toggling a filter keeps the
     * user's choice; a missing selection passes a null date.
     */
    private fun submitFilters(directFlightSwitchChecked: Boolean, luggageSwitchChecked: Boolean) {
        val updatedTicketsInfo = args.ticketsInfo.copy(
            dates = SelectedDates.FlightDates(
                selectedDeparture?.date,
                selectedReturn?.date
            )
        )
        viewModel.intentions.trySend(
            Intent2.SearchTickets(
                ticketsInfo = updatedTicketsInfo,
                directFlights = directFlightSwitchChecked,
                withLuggage = luggageSwitchChecked,
            )
        )
    }

    /**
     * Tracks the chosen dates and filters, posts the dates under REQUEST_KEY, and returns whether
     * the back stack was popped.
     */
    private fun submitAndClose(): Boolean {
        analytics.trackEvent(
            AnalyticsEvent.SearchFromPriceChart(
                leaveDate = selectedDeparture?.date?.toString(),
                returnDate = selectedReturn?.date?.toString(),
                directFlightsOnly = binding.directFlightsSwitch.isChecked,
                baggageIncluded = binding.luggageSwitch.isChecked,
            )
        )
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                DEPART_DATE_KEY to selectedDeparture?.date,
                RETURN_DATE_KEY to selectedReturn?.date,
            )
        )
        return findNavController().popBackStack()
    }

    /**
     * For a one-way search the search button text is refreshed here too, showing the departure
     * price alone through buildReturnPriceText.
     */
    private fun updateDateLabels() {
        binding.departureDate.text = formatDepartureDate()
        if (args.ticketsInfo.dates.returnDate == null) {
            binding.searchButton.text = buildReturnPriceText()
        }
    }

    /**
     * Tests the formatted text against "0", so any price that formats as "0" shows the no-price
     * text; a missing selection counts as 0.
     */
    private fun updateDeparturePrice() {
        val price = PriceFormatter.formatPrice(selectedDeparture?.price ?: 0.0)
        val sign = CurrencyProvider.currentCurrency()?.sign
        binding.selectedDeparturePrice.text = if (price == "0") {
            getString(R.string.ta_price_chart_no_price)
        } else {
            getString(R.string.ta_price_chart_price_from, "$price $sign")
        }
    }

    /**
     * Tests the raw value against 0.0, then also refreshes the search button total.
     */
    private fun updateReturnPrice() {
        val price = selectedReturn?.price ?: 0.0
        val sign = CurrencyProvider.currentCurrency()?.sign
        binding.selectedReturnPrice.text = if (price == 0.0) {
            getString(R.string.ta_price_chart_no_price)
        } else {
            getString(R.string.ta_price_chart_price_from, "${PriceFormatter.formatPrice(price)} $sign")
        }
        binding.searchButton.text = buildReturnPriceText()
    }

    /**
     * Empty when either date is missing. Example: departing on the 10th and returning on the 15th
     * gives 5, so the text is the formatted return date, a dash and the plural for 5 days; a
     * same-day return shows only the date.
     */
    private fun buildReturnDateText(): String {
        val departDate = selectedDeparture?.date ?: return ""
        val returnDate = selectedReturn?.date ?: return ""
        val days = (returnDate.toEpochDay() - departDate.toEpochDay()).toInt()
        val daysText = resources.getQuantityString(R.plurals.ta_days_count, days, days)
        if (days == 0) {
            return returnDate.format(dateFormatter)
        }
        return "${returnDate.format(dateFormatter)} – $daysText"
    }

    private fun formatDepartureDate(): String {
        return selectedDeparture?.date?.format(dateFormatter) ?: ""
    }

    /**
     * With a return selected the total is return plus departure price, a missing price counting as
     * 0; otherwise the departure price alone. Example: 120.0 and 80.0 give 200.0 in the find-from
     * text, while exactly 0.0 switches to the no-price text.
     */
    private fun buildReturnPriceText(): String {
        val sign = CurrencyProvider.currentCurrency()?.sign
        val totalPrice = if (selectedReturn != null) {
            (selectedReturn?.price ?: 0.0) + (selectedDeparture?.price ?: 0.0)
        } else {
            selectedDeparture?.price ?: 0.0
        }
        return if (totalPrice == 0.0) {
            getString(R.string.ta_price_chart_find_no_price)
        } else {
            getString(R.string.ta_price_chart_find_from, "${PriceFormatter.formatPrice(totalPrice)} $sign")
        }
    }

    private fun emitSelectDeparture(value: PriceChartItem) {
        viewModel.selectedToItem = value
    }

    private fun emitSelectReturn(value: PriceChartItem) {
        viewModel.selectedFromItem = value
    }

    /**
     * Scrolls the tapped bar to the centre and selects it at once; the date intent can follow when
     * departureFlow sees the scroll settle.
     */
    private fun onDepartureItemClicked(view: View, item: PriceChartItem) = with(binding) {
        val manager = departurePriceChart.layoutManager ?: return@with
        val position = manager.getPosition(view)
        smoothScrollTo(departurePriceChart, position)
        emitSelectDeparture(item)
        departureDate.text = formatDepartureDate()
    }

    /**
     * Selects and relabels first, then scrolls. After 250 ms the return list is rebuilt off the
     * main thread with SELECTED moved to the tapped position and sent to the view model as
     * UpdateFromItems.
     */
    private fun onReturnItemClicked(view: View, item: PriceChartItem) = with(binding) {
        val manager = returnPriceChart.layoutManager ?: return@with
        val position = manager.getPosition(view)

        emitSelectReturn(item)
        returnDate.text = buildReturnDateText()
        searchButton.text = buildReturnPriceText()
        smoothScrollTo(returnPriceChart, position)

        viewLifecycleOwner.lifecycleScope.launch {
            delay(250L)
            val updatedFromItems = withContext(Dispatchers.IO) {
                // Copies only the tapped item and the previously selected one; every other item is
                // reused as is.
                returnItems.mapIndexed { index, returnItem ->
                    if (index == position) {
                        returnItem.copy(state = PriceChartItem.State.SELECTED)
                    } else if (returnItem.state == PriceChartItem.State.SELECTED) {
                        returnItem.copy(state = PriceChartItem.State.NORMAL)
                    } else {
                        returnItem
                    }
                }
            }
            viewModel.sendWish(
                Intent2.UpdateFromItems(updatedFromItems)
            )
        }
    }

    private fun smoothScrollTo(
        recyclerView: RecyclerView,
        position: Int,
        immediate: Boolean = false,
    ) {
        // immediate goes straight to CenterSmoothScroller; every call in this class leaves it
        // false.
        val smoothScroller: LinearSmoothScroller = CenterSmoothScroller(requireContext(), immediate).apply {
            targetPosition = position
        }
        // Does nothing when the chart has no layout manager.
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * The first child's height scales the offset: with h 200 and progress 0.75 the labels move
     * down 50, a missing progress gives 200, and progress above 1 is clamped to 0.
     */
    private fun setDepartureProgress(viewGroup: ViewGroup) {
        val h = viewGroup.getChildAt(0).height.toFloat()
        departureTranslation.value = (h - (selectedDeparture?.progress ?: 0f) * h).coerceAtLeast(0f)
    }

    /**
     * Same computation for the return price label.
     */
    private fun setReturnProgress(viewGroup: ViewGroup) {
        val h = viewGroup.getChildAt(0).height.toFloat()
        returnTranslation.value = (h -  (selectedReturn?.progress ?: 0f) * h).coerceAtLeast(0f)
    }

    companion object {
        /**
         * Result key and the two bundle keys for the picked dates; either date is null when
         * nothing was selected.
         */
        const val REQUEST_KEY = "price_chart_fragment_request_key"
        const val DEPART_DATE_KEY = "depart_date"
        const val RETURN_DATE_KEY = "return_date"
    }
}
