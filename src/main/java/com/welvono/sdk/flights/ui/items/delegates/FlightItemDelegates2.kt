/*
 * Adapter delegates that render rows of a ticket card list of Item: selectable flight time cards,
 * a row that hosts a nested list of those cards, a flight direction row, flight segment rows with
 * transfer details, and a price header with a luggage switch. The flight times row builds its own
 * AsyncListDifferDelegationAdapter whose only delegate is the flight time card, and card clicks go
 * straight to the caller's callback. Once the differ commits a list, the nested list scrolls to
 * the selected time, either at once or through a one-shot layout listener if the list has not been
 * laid out yet. Click listeners are attached once per view holder and read the bound item when
 * clicked, while bind rewrites every visual state, including the forScreenShot variants that hide
 * interactive icons.
 */
package com.welvono.sdk.flights.ui.items.delegates

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.StraightFlightTimes
import com.welvono.sdk.internal.ui.base.CommonDiffutilCallback
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.CornerRadii
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.dp
import com.welvono.sdk.internal.ui.utils.getRoundRectDrawable
import com.welvono.sdk.internal.ui.utils.getStrokeRoundRectDrawable
import com.welvono.sdk.internal.ui.utils.isRightToLeft
import com.welvono.sdk.internal.utils.DateTimeFormats
import app.ui.binding.FlightDirectionCardBinding
import app.ui.binding.FlightTimeCardBinding
import app.ui.binding.FlightTimeSelectionItemBinding
import app.ui.binding.ItemTicketCardTransporterBinding
import app.ui.binding.TicketCardHeaderBinding
import decorations.DividerItemDecoration
import app.flights.items.TicketCardFlightDirectionItem
import app.flights.items.TicketCardFlightTimeItem
import app.flights.items.TicketCardFlightTimeSelectionItem
import app.flights.items.TicketCardHeaderItem
import app.flights.items.TicketCardTransporterItem
import kotlin.LazyThreadSafetyMode

/**
 * Delegate for one flight time card; a click passes the card's StraightFlightTimes to
 * onClickCallback. createFlightTimesDelegate registers it in its nested adapter.
 */
fun createFlightTimeDelegate(
    onClickCallback: (StraightFlightTimes) -> Unit,
): AdapterDelegate<List<Item>> = adapterDelegate<TicketCardFlightTimeItem, Item>(
    TicketCardFlightTimeItem.getLayoutRes()
) {

    // The binding is made once per view holder from the inflated item view and reused on every
    // bind.
    val binding = FlightTimeCardBinding.bind(itemView)

    // Reads item when the click happens, so the callback gets the currently bound time, not the
    // one bound when the holder was created.
    fun invokeFlightTimeClick() {
        onClickCallback(item.ticketCardFlightTime)
    }

    bind {
        with(binding) {

            // A selected card gets a stroked rounded background built from the primary and
            // surfaceTint colors with a 2.dp width, primary text, and the selected label in place
            // of the price.
            if (item.ticketCardFlightTime.selected) {
                root.background = getStrokeRoundRectDrawable(
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    context.getColorFromAttr(R.attr.ta_primary),
                    root.context.getColorFromAttr(R.attr.ta_surfaceTint),
                    2.dp
                )
                time.setTextColor(
                    root.context.getColorFromAttr(R.attr.ta_primary)
                )
                text.setTextColor(
                    root.context.getColorFromAttr(R.attr.ta_primary)
                )
                text.text = root.context.getString(R.string.ta_ticket_card_selected)
            } else {
                // An unselected card falls back to a plain rounded modal card fill.
                root.background = getRoundRectDrawable(
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    context.getColorFromAttr(R.attr.ta_modalCard)
                )
                time.setTextColor(
                    root.context.getColorFromAttr(R.attr.ta_onSurfacePrimary)
                )
                // Only an available price containing at least one digit is colored: error if it
                // contains "+", success otherwise. For example, available "+1 200" is error and "1
                // 200" is success, while an unavailable time or a digitless price gets the
                // secondary color.
                text.setTextColor(
                    when {
                        item.ticketCardFlightTime.isAvailable && item.ticketCardFlightTime.price.any { it.isDigit() } -> {
                            if (item.ticketCardFlightTime.price.contains("+")) {
                                root.context.getColorFromAttr(R.attr.ta_error)
                            } else {
                                root.context.getColorFromAttr(R.attr.ta_success)
                            }
                        }

                        else -> {
                            root.context.getColorFromAttr(R.attr.ta_onSurfaceSecondary)
                        }
                    }
                )
                // An available time shows its price string as is, even without digits; an
                // unavailable one shows the not-available string instead.
                text.text = when {
                    item.ticketCardFlightTime.isAvailable -> {
                        item.ticketCardFlightTime.price
                    }

                    else -> {
                        root.context.getString(R.string.ta_ticket_card_not_available)
                    }
                }
            }

            // The time label is the card's date formatted with the hours-minutes pattern
            // DateTimeFormats gives for this context, applied whether or not the card is selected.
            val dateFormat = DateTimeFormats.hoursMinutesFormat(context)
            val hours = item.ticketCardFlightTime.date.format(dateFormat)

            time.text = hours

            // Set on every bind; each assignment replaces the previous listener on the same root.
            root.setOnClickListener {
                invokeFlightTimeClick()
            }
        }
    }
}

/**
 * Delegate for a row holding a nested RecyclerView of flight time cards; clicks on any card are
 * forwarded to onClickCallback.
 */
fun createFlightTimesDelegate(
    onClickCallback: (StraightFlightTimes) -> Unit,
): AdapterDelegate<List<Item>> = adapterDelegate<TicketCardFlightTimeSelectionItem, Item>(
    TicketCardFlightTimeSelectionItem.getLayoutRes()
) {

    val binding = FlightTimeSelectionItemBinding.bind(itemView)

    // Builds a fresh adapter whose manager registers only the flight time delegate, keyed by that
    // item's layout resource as the view type.
    fun setupFlightTimesAdapter(): AsyncListDifferDelegationAdapter<Item> {
        val adapterDelegatesManager = AdapterDelegatesManager<List<Item>>()

        adapterDelegatesManager.addDelegate(
            TicketCardFlightTimeItem.getLayoutRes(),
            createFlightTimeDelegate { flightTime ->
                onClickCallback(flightTime)
            }
        )

        return AsyncListDifferDelegationAdapter(
            CommonDiffutilCallback,
            adapterDelegatesManager
        )
    }

    bind {
        // The lazy is declared inside bind, so each bind builds a new nested adapter and assigns
        // it to recyclerView, replacing the previous one.
        val flightTimesAdapterValue by lazy(LazyThreadSafetyMode.NONE) {
            setupFlightTimesAdapter()
        }

        with(binding) {

            recyclerView.adapter = flightTimesAdapterValue

            // The count check keeps rebinds of a recycled holder from stacking one more divider
            // decoration each time.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    DividerItemDecoration(root.context)
                )
            }
            // Each StraightFlightTimes is wrapped in a TicketCardFlightTimeItem in source order,
            // so list positions match ticketCardFlightTimeInfos indices.
            val flightTimesList: MutableList<Item> = mutableListOf()

            item.ticketCardFlightTimeInfos.forEach {
                flightTimesList.add(
                    TicketCardFlightTimeItem(it)
                )
            }

            val differItems: List<Item> = flightTimesList

            // With no times, setItems is skipped, so the new adapter stays empty and no scroll is
            // attempted.
            if (differItems.isNotEmpty()) {

                // The lambda runs after the differ has committed the list, so positions in
                // differItems match the adapter.
                flightTimesAdapterValue.setItems(
                    differItems
                ) {

                    with(binding) {
                        // Scroll to the selected time now if the list is laid out, otherwise after its next layout
                        if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                            // The cast holds because differItems was built only from
                            // TicketCardFlightTimeItem; indexOfFirst yields -1 when no time is
                            // selected.
                            val selectedPosition = differItems.indexOfFirst {
                                (it as TicketCardFlightTimeItem).ticketCardFlightTime.selected
                            }
                            binding.recyclerView.smoothScrollToPosition(selectedPosition)
                        } else {
                            // A list not yet measured would ignore the scroll, so it is deferred
                            // until the next layout pass, where the listener removes itself.
                            recyclerView.addOnLayoutChangeListener(FlightTimesScrollListener(differItems, binding))
                        }
                    }
                }
            }
        }
    }
}

/**
 * One-shot layout listener that scrolls the nested list to the selected flight time. It keeps the
 * item list and binding given at creation.
 */
private class FlightTimesScrollListener(
    private val differItems: List<Item>,
    private val binding: FlightTimeSelectionItemBinding
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed before scrolling, so it fires once even if the scroll triggers further layout
        // changes.
        v.removeOnLayoutChangeListener(this)
        val selectedPosition = differItems.indexOfFirst {
            (it as TicketCardFlightTimeItem).ticketCardFlightTime.selected
        }
        binding.recyclerView.smoothScrollToPosition(selectedPosition)
    }
}

/**
 * Delegate for the flight direction row; it takes no callbacks and inflates its own binding per
 * view holder.
 */
fun createFlightDirectionDelegate(
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<TicketCardFlightDirectionItem, Item, FlightDirectionCardBinding>(
    viewBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
        FlightDirectionCardBinding.inflate(layoutInflater, parent, false)
    }
) {

    bind {
        with(binding) {
            flightDirection.text = item.flightDirection

            // An empty flight time hides flightDuration.
            if (item.flightTime.isNotEmpty()) {
                flightDuration.visibility = View.VISIBLE
                flightDuration.text = item.flightTime
            } else {
                flightDuration.visibility = View.GONE
            }
        }
    }
}

/**
 * Delegate for a flight segment row with optional transfer details. Callbacks that take strings
 * get the transfer id, or "" when transferData is null; the fast transfer callback also gets the
 * duration, with the same fallback.
 */
fun createTransferDelegate(
    onChangeTransferClickCallback: () -> Unit,
    onTransferVisaClickCallback: (String) -> Unit,
    onRecheckBaggageClickCallback: () -> Unit,
    onNightTransferClickCallback: (String) -> Unit,
    onFastTransferClickCallback: (
        String,
        String
    ) -> Unit,
    onAirportChangeClickCallback: (String) -> Unit,
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<TicketCardTransporterItem, Item, ItemTicketCardTransporterBinding>(
    viewBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
        ItemTicketCardTransporterBinding.inflate(layoutInflater, parent, false)
    }
) {

    // Forwards to onChangeTransferClickCallback with no item data.
    fun invokeTransferClick(view: View) {
        onChangeTransferClickCallback()
    }

    fun invokeAirportChangeClick(view: View) {
        // A null transferData sends "" as the id.
        onAirportChangeClickCallback(item.transferData?.id() ?: "")
    }

    fun invokeTransferVisaClick(view: View) {
        onTransferVisaClickCallback(
            item.transferData?.id() ?: ""
        )
    }

    fun invokeRecheckBaggageClick(view: View) {
        onRecheckBaggageClickCallback()
    }

    fun invokeNightTransferClick(view: View) {
        onNightTransferClickCallback(
            item.transferData?.id() ?: ""
        )
    }

    fun invokeFastTransferClick(view: View) {
        onFastTransferClickCallback(
            item.transferData?.id() ?: "",
            item.transferData?.duration() ?: ""
        )
    }

    // Listeners are attached once per view holder, outside bind; each handler reads item at click
    // time, so recycled holders report the current row.
    binding.transferChangeLayout.setOnClickListener {
        invokeTransferClick(it)
    }
    binding.transferVisaIcon.setOnClickListener {
        invokeTransferVisaClick(it)
    }
    binding.transferRecheckBaggageIcon.setOnClickListener {
        invokeRecheckBaggageClick(it)
    }
    binding.nightTransferIcon.setOnClickListener {
        invokeNightTransferClick(it)
    }
    binding.transferShortLayoverIcon.setOnClickListener {
        invokeFastTransferClick(it)
    }
    binding.transferAirportChangeIcon.setOnClickListener {
        invokeAirportChangeClick(it)
    }

    bind {
        with(binding) {
            // The transfer block background is rebuilt with all four radii and the surfaceTint
            // color on each bind.
            transferChangeLayout.background =
                getRoundRectDrawable(
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    context.getColorFromAttr(R.attr.ta_surfaceTint)
                )

            departIcon.setImageResource(IconSet.Departure.icon)

            arriveIcon.setImageResource(IconSet.Arrival.icon)

            title.text = item.airline

            flightDuration.text = item.flightDuration

            // Coil loads the airline icon with a circle crop and shows the placeholder drawable
            // while loading and on error.
            icon.load(item.airlineIcon) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ta_img_airline_placeholder)
                error(R.drawable.ta_img_airline_placeholder)
            }

            departTime.text = item.departTime

            arriveTime.text = item.arriveTime

            departDate.text = item.departDate

            arriveDate.text = item.arriveDate

            departCity.text = item.origin

            departAirport.text = item.originAirport

            arriveCity.text = item.destination

            arriveAirport.text = item.destinationAirport

            // Three cases: no transfer hides the group and every row; an info-only transfer shows
            // only the info text; otherwise each of the five detail rows is shown only when its
            // text is non-empty.
            if (item.transferData != null) {
                transferInfoGroup.visibility = View.VISIBLE
                if (item.transferData!!.isInfoOnly()) {
                    transferInfoLayout.visibility = View.VISIBLE
                    transferInfo.text = item.transferData!!.infoText()
                    transferAirportChangeLayout.visibility = View.GONE
                    transferVisaLayout.visibility = View.GONE
                    transferShortLayoverLayout.visibility = View.GONE
                    nightTransferLayout.visibility = View.GONE
                    transferRecheckBaggageLayout.visibility = View.GONE
                } else {
                    transferInfoLayout.visibility = View.GONE
                    // Each detail row follows the same rule: empty text hides the row, otherwise
                    // the text is set and its info icon is hidden in forScreenShot mode.
                    if (item.transferData!!.airportChange().isEmpty()) {
                        transferAirportChangeLayout.visibility = View.GONE
                    } else {
                        transferAirportChangeLayout.visibility = View.VISIBLE
                        transferAirportChange.text =
                            item.transferData!!.airportChange()
                        transferAirportChangeIcon.visibility =
                            if (item.forScreenShot)
                                View.GONE
                            else
                                View.VISIBLE
                    }

                    if (item.transferData!!.visa().isEmpty()) {
                        transferVisaLayout.visibility = View.GONE
                    } else {
                        transferVisaLayout.visibility = View.VISIBLE
                        transferVisa.text = item.transferData!!.visa()
                        transferVisaIcon.visibility = if (item.forScreenShot) View.GONE else View.VISIBLE
                    }

                    if (item.transferData!!.shortLayover().isEmpty()) {
                        transferShortLayoverLayout.visibility = View.GONE
                    } else {
                        transferShortLayoverLayout.visibility = View.VISIBLE
                        transferShortLayover.text =
                            item.transferData!!.shortLayover()
                        transferShortLayoverIcon.visibility =
                            if (item.forScreenShot)
                                View.GONE
                            else
                                View.VISIBLE
                    }

                    if (item.transferData!!.nightTransfer().isEmpty()) {
                        nightTransferLayout.visibility = View.GONE
                    } else {
                        nightTransferLayout.visibility = View.VISIBLE
                        nightTransfer.text =
                            item.transferData!!.nightTransfer()
                        nightTransferIcon.visibility =
                            if (item.forScreenShot)
                                View.GONE
                            else
                                View.VISIBLE
                    }

                    if (item.transferData!!.recheckBaggage().isEmpty()) {
                        transferRecheckBaggageLayout.visibility = View.GONE
                    } else {
                        transferRecheckBaggageLayout.visibility = View.VISIBLE
                        transferRecheckBaggage.text =
                            item.transferData!!.recheckBaggage()
                        transferRecheckBaggageIcon.visibility =
                            if (item.forScreenShot)
                                View.GONE
                            else
                                View.VISIBLE
                    }
                }

                // The duration is set for both info-only and detailed transfers.
                transferChangePrice.text =
                    item.transferData!!.duration()
            } else {
                // Every row is hidden explicitly because a recycled holder may still show rows
                // from a previously bound transfer.
                transferInfoGroup.visibility = View.GONE
                transferInfoLayout.visibility = View.GONE
                transferAirportChangeLayout.visibility = View.GONE
                transferVisaLayout.visibility = View.GONE
                transferShortLayoverLayout.visibility = View.GONE
                nightTransferLayout.visibility = View.GONE
                transferRecheckBaggageLayout.visibility = View.GONE
            }

            // Corner rounding depends on the row's place in its group. first-only rounds the first
            // two radii, last-only the last two, a single row all four, a middle row none. For
            // three rows, that gives first-two, none, last-two, so together they read as one card.
            if (item.first && !item.last) {
                root.background = getRoundRectDrawable(
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    0.0f,
                    0.0f,
                    context.getColorFromAttr(R.attr.ta_modalCard)
                )
            } else if (!item.first && !item.last) {
                root.background = getRoundRectDrawable(
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    context.getColorFromAttr(R.attr.ta_modalCard)
                )
            } else if (!item.first && item.last) {
                root.background = getRoundRectDrawable(
                    0.0f,
                    0.0f,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    context.getColorFromAttr(R.attr.ta_modalCard)
                )
            } else if (item.first && item.last) {
                root.background = getRoundRectDrawable(
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    CornerRadii.CornerRadiiPreset9.cornerRadius,
                    context.getColorFromAttr(R.attr.ta_modalCard)
                )
            }

            // Rows other than the last keep a divider below them.
            bottomShortDivider.visibility = if (item.last) View.GONE else View.VISIBLE

            // Info icons are reassigned on every bind, whether or not their rows are visible.
            transferAirportChangeIcon.setImageResource(IconSet.Info.icon)

            transferVisaIcon.setImageResource(IconSet.Info.icon)

            transferShortLayoverIcon.setImageResource(IconSet.Info.icon)

            nightTransferIcon.setImageResource(IconSet.Info.icon)

            transferRecheckBaggageIcon.setImageResource(IconSet.Info.icon)

        }
    }
}

/**
 * Delegate for the ticket card header: seller name, price, passenger text and luggage controls.
 * Toggling the switch calls onLuggageCheck, tapping the seller calls onSellerClick, and tapping
 * the luggage area may call onInfoClick.
 */
fun createTicketHeaderDelegate(
    onLuggageCheck: (Boolean) -> Unit,
    onInfoClick: () -> Unit,
    onSellerClick: () -> Unit,
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<TicketCardHeaderItem, Item, TicketCardHeaderBinding>(
    viewBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
        TicketCardHeaderBinding.inflate(layoutInflater, parent, false)
    }
) {

    fun invokeLuggageCheckChanged(button: CompoundButton, isChecked: Boolean) {
        onLuggageCheck(isChecked)
    }

    // The luggage area only opens info when the ticket has no baggage and no price difference; in
    // every other case the tap does nothing.
    fun onAddLuggageClick(view: View) {
        if (!item.withBaggage && item.baggagePriceDiff.isEmpty()) {
            onInfoClick()
        }
    }

    fun invokeClick(view: View) {
        onSellerClick()
    }

    // The listener is made once per view holder; bind detaches it while assigning isChecked, so
    // only user toggles call onLuggageCheck.
    val luggageListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        invokeLuggageCheckChanged(button, isChecked)
    }
    binding.luggageSwitch.setOnCheckedChangeListener(luggageListener)
    binding.luggageBg.setOnClickListener {
        onAddLuggageClick(it)
    }
    binding.seller.setOnClickListener {
        invokeClick(it)
    }

    // Set once per view holder because this background does not depend on the bound item.
    binding.luggageBg.background =
        getRoundRectDrawable(
            CornerRadii.CornerRadiiPreset9.cornerRadius,
            CornerRadii.CornerRadiiPreset9.cornerRadius,
            CornerRadii.CornerRadiiPreset9.cornerRadius,
            CornerRadii.CornerRadiiPreset9.cornerRadius,
            context.getColorFromAttr(R.attr.ta_modalCard)
        )


    bind {
        with(binding) {

            seller.text = item.agent.name

            price.text = item.price

            passengersCount.text = item.priceDescription

            luggageImg.setImageDrawable(
                ContextCompat.getDrawable(context, item.baggageIcon)
            )

            luggageInfo.text = item.baggageInfoText

            // Baggage included makes both the info text and the icon tint the success color;
            // otherwise the text is primary and the tint secondary.
            val addButtonTextColor = if (item.withBaggage) {
                context.getColorFromAttr(R.attr.ta_success)
            } else {
                context.getColorFromAttr(R.attr.ta_onSurfacePrimary)
            }

            val addButtonImgTintColor = if (item.withBaggage) {
                context.getColorFromAttr(R.attr.ta_success)
            } else {
                context.getColorFromAttr(R.attr.ta_onSurfaceSecondary)
            }

            luggageInfo.setTextColor(addButtonTextColor)

            luggageImg.imageTintList = ColorStateList.valueOf(addButtonImgTintColor)

            addLuggageLayout.visibility = if (item.switchVisible) View.VISIBLE else View.GONE

            luggageInfoImg.setImageResource(IconSet.Info.icon)

            // The price difference line shows only when the string is non-empty.
            luggagePrice.visibility =
                if (item.baggagePriceDiff.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            luggagePrice.text = item.baggagePriceDiff

            luggageSwitch.setOnCheckedChangeListener(null)
            luggageSwitch.isChecked = item.baggageSwitchChecked
            luggageSwitch.setOnCheckedChangeListener(luggageListener)


            // Screenshot mode drops the seller arrow, uses plain text color, and hides the luggage
            // controls and info icon regardless of switchVisible.
            if (item.forScreenShot) {
                seller.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                seller.setTextColor(context.getColorFromAttr(R.attr.ta_onSurfacePrimary))

                addLuggageLayout.visibility = View.GONE
                luggageInfoImg.visibility = View.GONE
            } else {
                val arrowIcon = AppCompatResources.getDrawable(context, IconSet.ExpandMore.icon)
                // setCompoundDrawablesWithIntrinsicBounds takes absolute left and right, so in
                // right-to-left layouts the arrow goes on the left to stay at the end of the text.
                if (context.isRightToLeft()) {
                    seller.setCompoundDrawablesWithIntrinsicBounds(arrowIcon, null, null, null)
                } else {
                    seller.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null)
                }
                seller.setTextColor(context.getColorFromAttr(R.attr.ta_primary))

                addLuggageLayout.visibility = if (item.switchVisible) View.VISIBLE else View.GONE
                // The info icon shows under the same condition in which a luggage area tap calls
                // onInfoClick: no baggage and no price difference.
                luggageInfoImg.visibility =
                    if (item.withBaggage || item.baggagePriceDiff.isNotEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        }
    }
}
