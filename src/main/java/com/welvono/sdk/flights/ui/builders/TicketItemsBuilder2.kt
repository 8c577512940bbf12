/*
 * Turns one ticket and the search-result lookup tables into the ordered list of card items for
 * that ticket. buildTicketItems emits a header item first. It then emits, for the first segment, a
 * direction item, an optional schedule item and one transporter item per flight leg, and repeats
 * that sequence for the last segment when there is more than one. Segments point at legs by index
 * into flightLegs, and legs point at cities and airports by code in places, so every lookup
 * assumes these tables match the ticket. Names are localized from commonPrefs.selectedLanguage and
 * the current locale value, and prices are per person when selectedFlightDisplayPrice equals the
 * SINGLE id, or totals otherwise.
 */
package com.welvono.sdk.flights.ui.builders

import android.content.Context
import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.utils.AirlineLogoResolver
import com.welvono.sdk.flights.ui.utils.TransferInfo2
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.flights.ui.utils.localizedWhere
import com.welvono.sdk.flights.ui.viewmodels.CurrencyProvider
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.Agent
import com.welvono.sdk.internal.domain.flights.AgentsDTO
import com.welvono.sdk.internal.domain.flights.AirlineDTO
import com.welvono.sdk.internal.domain.flights.PlacesDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsFlightLegsDTO
import com.welvono.sdk.internal.domain.flights.StraightFlightTimes
import com.welvono.sdk.internal.domain.flights.TicketScheduleResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketSegmentTransferDTO
import com.welvono.sdk.internal.domain.flights.TicketSegmentsDTO
import com.welvono.sdk.internal.domain.flights.TicketsDTO
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.isEnglish
import com.welvono.sdk.internal.ui.utils.isRightToLeft
import com.welvono.sdk.internal.utils.DateTimeFormats
import com.welvono.sdk.internal.utils.PriceFormatter
import flight.proposal.toTicketProposal
import flight.proposal.toTicketProposals
import app.flights.items.TicketCardFlightDirectionItem
import app.flights.items.TicketCardFlightTimeSelectionItem
import app.flights.items.TicketCardHeaderItem
import app.flights.items.TicketCardTransporterItem
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Has no mutable state of its own; locale is only read through its current value, so each build
 * uses whatever language is set at call time.
 */
internal class TicketItemsBuilder2(
    private val context: Context,
    private val commonPrefs: CommonPreferences,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String?>,
) {

    /**
     * ticket.segments must not be empty, because first() throws otherwise. With three or more
     * segments only the first and the last are rendered, and the middle ones produce no items.
     */
    fun buildTicketItems(
        ticket: TicketsDTO,
        scheduleTickets: TicketScheduleResponseDTO?,
        agents: Map<String, AgentsDTO>,
        baggageSwitchChecked: Boolean,
        flightLegs: List<SearchResultsFlightLegsDTO>,
        places: PlacesDTO,
        airlines: Map<String, AirlineDTO>,
        forScreenshot: Boolean,
        ticketsInfo: TicketsInfo?,
    ): List<Item> {
        val ticketItems = mutableListOf<Item>()

        ticketItems += buildTicketItem(ticket, agents, baggageSwitchChecked, forScreenshot)

        val firstSegment = ticket.segments.first()
        ticketItems += buildDirectionItem(firstSegment, flightLegs, places)
        // The schedule item is only added when schedule data was supplied; false selects the
        // departures list of that data.
        if (scheduleTickets != null) {
            ticketItems += buildScheduleItem(
                scheduleTickets,
                false,
                ticketsInfo,
                firstSegment,
                flightLegs,
                places
            )
        }
        addSegmentItems(ticketItems, firstSegment, flightLegs, places, airlines, forScreenshot)

        if (ticket.segments.size > 1) {
            // For a two-segment ticket this is the second segment, and the schedule item built for
            // it uses the returns list.
            val secondSegment = ticket.segments.last()

            ticketItems += buildDirectionItem(secondSegment, flightLegs, places)
            if (scheduleTickets != null) {
                ticketItems += buildScheduleItem(
                    scheduleTickets,
                    true,
                    ticketsInfo,
                    secondSegment,
                    flightLegs,
                    places
                )
            }
            addSegmentItems(ticketItems, secondSegment, flightLegs, places, airlines, forScreenshot)
        }

        return ticketItems
    }

    private fun destinationCityName(
        segment: TicketSegmentsDTO,
        flightLegs: List<SearchResultsFlightLegsDTO>,
        places: PlacesDTO,
    ): String {
        // The segment's last flight index selects the leg, and the city is the first entry of
        // places.cities whose airport list contains that leg's destination code; first() throws
        // when no city lists the code.
        val destinationTripCode = flightLegs[segment.flights.last().toInt()].destination
        val city = places.cities.filter { destinationTripCode in it.value.airports }.toList().first().second
        return city.name.localizedDefault(commonPrefs.selectedLanguage, locale.value)
    }

    private fun originCityName(
        segment: TicketSegmentsDTO,
        flightLegs: List<SearchResultsFlightLegsDTO>,
        places: PlacesDTO,
    ): String {
        // Mirrors destinationCityName but uses the origin of the segment's first leg.
        val originTripCode = flightLegs[segment.flights.first().toInt()].origin
        val city = places.cities.filter { originTripCode in it.value.airports }.toList().first().second

        return city.name.localizedDefault(commonPrefs.selectedLanguage, locale.value)
    }

    private fun buildTicketItem(
        ticket: TicketsDTO,
        agents: Map<String, AgentsDTO>,
        baggageSwitchChecked: Boolean,
        forScreenshot: Boolean,
    ): TicketCardHeaderItem {
        // The main proposal is the cheapest one, by per-person price in SINGLE mode and by total
        // price otherwise; minBy throws when the ticket has no proposals.
        val mainProposal = if (commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id) {
            ticket.proposals.minBy { it.pricePerPerson.value }
        } else {
            ticket.proposals.minBy { it.price.value }
        }
        val proposalsByAgent = ticket.proposals.groupBy { it.agentId }
        val mainAgentProposals = proposalsByAgent[mainProposal.agentId] ?: emptyList()
        val mainProposalItem = mainProposal.toTicketProposal()
        // Subtracting from the list removes the first element equal to mainProposalItem, so the
        // comparison depends on the proposal type's equals.
        val sameAgentOtherProposals = mainAgentProposals.toTicketProposals() - mainProposalItem
        // Every agent in the map is listed with its localized label, whether or not it has a
        // proposal on this ticket.
        val allAgents = agents.map {
            Agent(
                it.value.id,
                it.value.label.localizedDefault(commonPrefs.selectedLanguage, locale.value)
            )
        }
        // The main proposal's agent must be present among the map values, or first() throws.
        val agentDTO = agents.filter { it.value.id == mainProposal.agentId }.values.first()
        val agentProposal = Agent(
            agentDTO.id,
            agentDTO.label.localizedDefault(commonPrefs.selectedLanguage, locale.value)
        )
        // Example: the main proposal costs 100 with no baggage and the same agent also sells 120
        // and 130 with baggage; with the switch on, the 120 proposal is priced, and with it off,
        // the 100 one is.
        val priceProposal = if (baggageSwitchChecked && (mainProposalItem.flightTerms?.baggage?.count ?: 0) <= 0) {
            // When the baggage switch is on and the main proposal has no baggage, the cheapest
            // other proposal from the same agent with baggage is taken, or the main one when the
            // agent sells none. sameAgentOtherProposals never includes
            // the main proposal itself.
            sameAgentOtherProposals.filter { (it.flightTerms?.baggage?.count ?: 0) > 0 }
                .minByOrNull { it.price.value } ?: mainProposalItem
        } else {
            mainProposalItem
        }

        // The price comes from priceProposal and not from the main proposal, so with the switch on
        // the shown price already includes the baggage upgrade.
        val priceString = if (commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id) {
            "${PriceFormatter.formatPrice(priceProposal.pricePerPerson.value)} ${CurrencyProvider.currentCurrency()?.sign}"
        } else {
            "${PriceFormatter.formatPrice(priceProposal.price.value)} ${CurrencyProvider.currentCurrency()?.sign}"
        }

        // The caption matches the price basis, either per person or for the whole booking.
        val priceDescriptionString = if (commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id) {
            context.getString(R.string.ta_ticket_header_price_per_person)
        } else {
            context.getString(R.string.ta_ticket_header_price)
        }
        // These defaults describe the no-baggage state and stay unchanged when neither the main
        // proposal nor any same-agent alternative carries baggage; the switch is then hidden.
        var baggage = false

        var baggageIconType: Int = IconSet.NoLuggageCircle32.icon
        var baggageText: String = context.getString(R.string.ta_ticket_header_no_baggage_text)
        var priceDifferenceString = ""
        var baggageSwitchVisibility = false

        // Either the main proposal includes baggage, or the cheapest proposal with baggage from the same agent is offered
        val mainFlightTerms = mainProposalItem.flightTerms
        // The outer test admits the case where the main proposal claims baggage and also the case
        // where only a same-agent alternative has some.
        if ((mainFlightTerms != null && mainFlightTerms.baggage?.count != 0) || sameAgentOtherProposals.any { (it.flightTerms?.baggage?.count ?: 0) > 0 }) {
            // The main proposal already includes baggage, so no surcharge is shown, and the switch
            // is shown only when it is already checked.
            if (mainFlightTerms != null && mainFlightTerms.baggage!!.count > 0) {
                baggage = true
                baggageIconType = IconSet.LuggageCircle32.icon
                // When the weight is known the text carries both count and weight; otherwise a
                // generic with-baggage string is used.
                baggageText = mainFlightTerms.baggage.weight?.let {
                    context.getString(
                        R.string.ta_ticket_header_has_baggage_text,
                        mainFlightTerms.baggage.count.toString(),
                        mainFlightTerms.baggage.weight.toString()
                    )
                }
                    ?: context.getString(R.string.ta_ticket_header_baggage_without_weight_text)
                baggageSwitchVisibility = baggageSwitchChecked
            } else if ((mainFlightTerms == null || mainFlightTerms.baggage?.count == 0) &&
                sameAgentOtherProposals.any { (it.flightTerms?.baggage?.count ?: 0) > 0 }
            ) {
                val cheapestWithBaggage = sameAgentOtherProposals
                    .filter { (it.flightTerms?.baggage?.count ?: 0) > 0 }.minBy { it.price.value }

                // With the switch on, the header describes the baggage proposal that was priced
                // above, and the switch stays visible so it can be turned off again.
                if (baggageSwitchChecked) {
                    baggage = true
                    baggageIconType = IconSet.LuggageCircle32.icon
                    baggageText = cheapestWithBaggage.flightTerms?.baggage?.weight?.let {
                        context.getString(
                            R.string.ta_ticket_header_has_baggage_text,
                            cheapestWithBaggage.flightTerms?.baggage?.count.toString(),
                            cheapestWithBaggage.flightTerms?.baggage?.weight.toString()
                        )
                    }
                        ?: context.getString(R.string.ta_ticket_header_baggage_without_weight_text)
                    baggageSwitchVisibility = true
                } else {
                    // With the switch off, the surcharge for adding baggage is shown on the same
                    // basis as the price. Example in SINGLE mode: 95 per person minus 80 per
                    // person gives "+15" followed by the currency sign.
                    val priceDifference =
                        if (commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id) {
                            cheapestWithBaggage.pricePerPerson.value - mainProposalItem.pricePerPerson.value
                        } else {
                            cheapestWithBaggage.price.value - mainProposalItem.price.value
                        }

                    baggageIconType = IconSet.NoLuggageCircle32.icon
                    baggageText = context.getString(R.string.ta_ticket_header_without_baggage_text)
                    priceDifferenceString = "+${PriceFormatter.formatPrice(priceDifference)} ${CurrencyProvider.currentCurrency()?.sign}"

                    baggageSwitchVisibility = true

                }
            }
        }

        // proposalId and rawPrice both come from priceProposal, so they always agree with the
        // displayed price string.
        return TicketCardHeaderItem(
            agent = agentProposal,
            agents = allAgents,
            price = priceString,
            priceDescription = priceDescriptionString,
            withBaggage = baggage,
            baggageIcon = baggageIconType,
            baggageInfoText = baggageText,
            baggagePriceDiff = priceDifferenceString,
            baggageSwitchChecked = baggageSwitchChecked,
            switchVisible = baggageSwitchVisibility,
            proposalId = priceProposal.id,
            forScreenShot = forScreenshot,
            rawPrice = if (commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id) {
                priceProposal.pricePerPerson.value
            } else {
                priceProposal.price.value
            }
        )
    }

    /**
     * Builds the segment's heading, made of the origin and destination city, and its total travel
     * time.
     */
    private fun buildDirectionItem(
        segment: TicketSegmentsDTO,
        flightLegs: List<SearchResultsFlightLegsDTO>,
        places: PlacesDTO,
    ): TicketCardFlightDirectionItem {
        val firstLeg = flightLegs[segment.flights.first().toInt()]
        val lastLeg = flightLegs[segment.flights.last().toInt()]

        val originCityName = originCityName(segment, flightLegs, places)

        val destinationCityName = destinationCityName(segment, flightLegs, places)

        // In a right-to-left layout with an English destination name, the two city arguments are
        // passed in reverse order, destination first.
        val fromTo = if (context.isRightToLeft() && isEnglish(destinationCityName)) {
            context.getString(R.string.ta_flight_direction, destinationCityName, originCityName)
        } else {
            context.getString(R.string.ta_flight_direction, originCityName, destinationCityName)
        }

        // A segment whose first and last legs are equal gets no duration. Otherwise the time runs
        // from the first departure to the last arrival and includes layovers; for example,
        // departing at 1000 and arriving at 10000 gives 9000 seconds.
        val duration = if (firstLeg == lastLeg) {
            ""
        } else {
            DateTimeFormats.formatSecondsDuration(
                context = context,
                seconds = lastLeg.arrivalUnixTimestamp - firstLeg.departureUnixTimestamp,
                fullRes = R.string.ta_trip_duration_full,
                hoursRes = R.string.ta_trip_duration_hours_only,
                minutesRes = R.string.ta_trip_duration_minutes_only
            )
        }

        return TicketCardFlightDirectionItem(fromTo, duration)
    }

    /**
     * Appends one transporter item per leg of the segment, marking the first and last item and
     * attaching transfer info to every leg except the last.
     */
    private fun addSegmentItems(
        items: MutableList<Item>,
        segment: TicketSegmentsDTO,
        flightLegs: List<SearchResultsFlightLegsDTO>,
        places: PlacesDTO,
        airlines: Map<String, AirlineDTO>,
        forScreenshot: Boolean,
    ) {
        // With no transfers only the segment's first flight is rendered, and it is flagged both
        // first and last.
        if (segment.transfers.isEmpty()) {
            items += buildFlightLegItem(
                flightLegs[segment.flights.first().toInt()],
                places,
                airlines,
                true,
                true,
                forScreenshot
            )
        } else {
            val legs = segment.flights.map {
                flightLegs[it.toInt()]
            }
            // This branch needs at least two flights in the segment, since it reads legs[1].
            // The first leg is the only one with first=true, and its transfer is always
            // transfers[0].
            items += buildFlightLegItem(
                legs.first(), places, airlines, true, false, forScreenshot,
                segment.transfers[0], legs[1].departureUnixTimestamp
            )

            // Middle legs are legs[1] up to the one before last. Middle index i pairs with
            // transfers[i + 1] and with the next leg's departure. Example with legs A, B, C, D: B
            // gets transfers[1] and C's departure, and C gets transfers[2] and D's departure. A
            // missing transfer yields null and no transfer info.
            legs.drop(1).dropLast(1).forEachIndexed { index, item ->
                items += buildFlightLegItem(
                    item,
                    places,
                    airlines,
                    false,
                    false,
                    forScreenshot,
                    segment.transfers.getOrNull(index + 1),
                    if (index < legs.drop(1).dropLast(1).size - 1) {
                        legs.drop(1).dropLast(1)[index + 1].departureUnixTimestamp
                    } else legs.last().departureUnixTimestamp
                )
            }

            // The final leg carries no transfer, since nothing departs after it within the
            // segment.
            items += buildFlightLegItem(legs.last(), places, airlines, false, true, forScreenshot)
        }
    }

    /**
     * Builds one leg's card. When transfer is given, the layover it describes happens in this
     * leg's destination city, and nextFlightDeparture must then be non-null because of the !!
     * below.
     */
    private fun buildFlightLegItem(
        flightLeg: SearchResultsFlightLegsDTO,
        places: PlacesDTO,
        airlines: Map<String, AirlineDTO>,
        first: Boolean,
        last: Boolean,
        forScreenshot: Boolean,
        transfer: TicketSegmentTransferDTO? = null,
        nextFlightDeparture: Long? = null,
    ): TicketCardTransporterItem {
        val origin = flightLeg.origin
        val destination = flightLeg.destination

        // The city lookups throw when no city lists the code, just as in originCityName.
        val originCity = places.cities.filter { origin in it.value.airports }.toList().first().second

        val destinationCity =
            places.cities.filter { destination in it.value.airports }.toList().first().second

        val originCityName =
            originCity.name.localizedDefault(commonPrefs.selectedLanguage, locale.value)
        val destinationCityName =
            destinationCity.name.localizedDefault(commonPrefs.selectedLanguage, locale.value)

        // Airports are looked up by code and may be null; the nullable name goes to
        // localizedDefault as is.
        val originAirport = places.airports[origin]
        val originAirportName =
            originAirport?.name.localizedDefault(commonPrefs.selectedLanguage, locale.value)

        val destinationAirport = places.airports[destination]
        val destinationAirportName =
            destinationAirport?.name.localizedDefault(commonPrefs.selectedLanguage, locale.value)

        // The airport line normally reads "name, code". In a right-to-left layout with an English
        // name it becomes "code, name", the same reordering used for the direction title.
        val originAirportString = if (context.isRightToLeft() && isEnglish(originAirportName)) {
            "$origin, $originAirportName"
        } else {
            "$originAirportName, $origin"
        }
        val destinationAirportString =
            if (context.isRightToLeft() && isEnglish(destinationAirportName)) {
                "$destination, $destinationAirportName"
            } else {
                "$destinationAirportName, $destination"
            }

        // The airline is the operating carrier. Its logo URL is built from the code even when the
        // airline is missing from the map.
        val airlineCode = flightLeg.operatingCarrierDesignator.airlineId
        val airline = airlines[airlineCode]
        val airlineName = airline?.name.localizedDefault(commonPrefs.selectedLanguage, locale.value)
        val airlineLogoUrl = AirlineLogoResolver.buildImageUrl(airlineCode)

        // Duration uses the Unix timestamps, so time zones cancel out, while the times and dates
        // shown below come from the local ISO date-time strings.
        val duration = DateTimeFormats.formatSecondsDuration(
            context = context,
            seconds = flightLeg.arrivalUnixTimestamp - flightLeg.departureUnixTimestamp,
            fullRes = R.string.ta_flight_duration_full,
            hoursRes = R.string.ta_flight_duration_hours_only,
            minutesRes = R.string.ta_flight_duration_minutes_only
        )

        val departureTimeString =
            DateTimeFormats.formatIsoDateTimeAsTime(context, flightLeg.localDepartureDateTime)
        val arrivalTimeString =
            DateTimeFormats.formatIsoDateTimeAsTime(context, flightLeg.localArrivalDateTime)

        val departureDateString =
            DateTimeFormats.formatIsoDateTimeAsDayMonthWeekday(flightLeg.localDepartureDateTime)
        val arrivalDateString =
            DateTimeFormats.formatIsoDateTimeAsDayMonthWeekday(flightLeg.localArrivalDateTime)

        val transferInfo = if (transfer == null) {
            null
        } else {
            // The layover city uses the localizedWhere form of the name, and not localizedDefault
            // as used for the card's city names.
            val cityName =
                destinationCity.name.localizedWhere(commonPrefs.selectedLanguage, locale.value)
            // Layover length is the next leg's departure minus this leg's arrival; for example,
            // 3600 seconds is formatted with the hours-only transfer string.
            val transferDuration = nextFlightDeparture!! - flightLeg.arrivalUnixTimestamp
            // Each flag becomes its localized message or an empty string. Airport-change and
            // short-layover come from the tags list matched against the companion constants, and
            // null tags leave both empty.
            TransferInfo2(
                emptyTransfer = context.getString(R.string.ta_empty_transfer, cityName),
                visaRules = if (transfer.visaRules.required) context.getString(
                    R.string.ta_visa_rules,
                    cityName
                ) else "",
                recheckBaggage = if (transfer.recheckBaggage) context.getString(
                    R.string.ta_recheck_baggage
                ) else "",
                nightTransfer = if (transfer.nightTransfer) context.getString(
                    R.string.ta_night_transfer,
                    cityName
                ) else "",
                airportChanged = if (transfer.tags?.contains(AIRPORT_CHANGE_TAG) == true) {
                    context.getString(
                        R.string.ta_airport_change,
                        cityName
                    )
                } else "",
                shortLayover = if (transfer.tags?.contains(SHORT_LAYOVER_TAG) == true) context.getString(
                    R.string.ta_short_layover,
                    cityName
                ) else "",
                transferDuration = DateTimeFormats.formatSecondsDuration(
                    context = context,
                    seconds = transferDuration,
                    fullRes = R.string.ta_transfer_duration_full,
                    hoursRes = R.string.ta_transfer_duration_hours_only,
                    minutesRes = R.string.ta_transfer_duration_minutes_only
                ),
                transferCity = cityName,
            )
        }

        // The first and last flags are passed through so the item can tell where it sits within
        // the segment.
        return TicketCardTransporterItem(
            airline = airlineName,
            airlineIcon = airlineLogoUrl,
            flightDuration = duration,
            origin = originCityName,
            destination = destinationCityName,
            originAirport = originAirportString,
            destinationAirport = destinationAirportString,
            departTime = departureTimeString,
            arriveTime = arrivalTimeString,
            departDate = departureDateString,
            arriveDate = arrivalDateString,
            transferData = transferInfo,
            first = first,
            last = last,
            forScreenShot = forScreenshot,
        )
    }

    /**
     * Builds the row of alternative direct-flight dates for one direction. isReturn selects the
     * returns list and false selects departures. When any part of the response path is null, the
     * item is still returned with an empty list.
     */
    private fun buildScheduleItem(
        scheduleTickets: TicketScheduleResponseDTO,
        isReturn: Boolean,
        ticketsInfo: TicketsInfo?,
        segment: TicketSegmentsDTO,
        flightLegs: List<SearchResultsFlightLegsDTO>,
        places: PlacesDTO,
    ): Item {
        val straightFlightTimes = mutableListOf<StraightFlightTimes>()

        // Every entry carries the segment's destination city, resolved once for the whole list.
        val cityName = destinationCityName(segment, flightLegs, places)

        if (isReturn) {
            // Each datetime must be an ISO-8601 local date-time without an offset, or
            // LocalDateTime.parse throws and stops the whole build.
            scheduleTickets.data.search?.ticket?.directFlightsSchedule?.returns?.forEach {
                straightFlightTimes += StraightFlightTimes(
                    date = LocalDateTime.parse(it.datetime),
                    price = formatPriceDiff(it.priceDiff.value, ticketsInfo),
                    priceDiff = it.priceDiff.value,
                    currencyCode = it.priceDiff.currencyCode,
                    selected = it.isCurrent,
                    signature = it.signature,
                    isAvailable = it.isAvailable,
                    destination = cityName,
                    isReturn = true
                )
            }
        } else {
            scheduleTickets.data.search?.ticket?.directFlightsSchedule?.departures?.forEach {
                straightFlightTimes += StraightFlightTimes(
                    date = LocalDateTime.parse(it.datetime),
                    price = formatPriceDiff(it.priceDiff.value, ticketsInfo),
                    priceDiff = it.priceDiff.value,
                    currencyCode = it.priceDiff.currencyCode,
                    selected = it.isCurrent,
                    signature = it.signature,
                    isAvailable = it.isAvailable,
                    destination = cityName,
                    isReturn = false
                )
            }
        }

        return TicketCardFlightTimeSelectionItem(straightFlightTimes)
    }

    /**
     * Missing passenger info counts as one adult and no children. In SINGLE mode the difference is
     * divided by adults plus children, and otherwise the total is shown. Example: a difference of
     * 300 with 2 adults and 1 child gives "+100" plus the sign.
     */
    private fun formatPriceDiff(priceDiff: Double, ticketsInfo: TicketsInfo?): String {
        val adultCount = ticketsInfo?.passengersInfo?.adultsCount ?: 1
        val childCount = ticketsInfo?.passengersInfo?.childrenCount ?: 0
        val totalPassengerCount = adultCount + childCount

        val price = if (commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id) {
            priceDiff / totalPassengerCount
        } else priceDiff

        // Only positive differences get an explicit "+"; negative ones show whatever the formatter
        // produces for them, and zero shows a localized text instead of a number.
        return when {
            priceDiff > 0 -> "+${PriceFormatter.formatPrice(price)} ${CurrencyProvider.currentCurrency()?.sign}"
            priceDiff < 0 -> "${PriceFormatter.formatPrice(price)} ${CurrencyProvider.currentCurrency()?.sign}"
            else -> context.getString(R.string.ta_flight_time_difference)
        }
    }

    /**
     * These strings are compared against the tags list of a transfer to detect an airport change
     * or a short layover.
     */
    companion object {
        const val AIRPORT_CHANGE_TAG = "airport_change"
        const val SHORT_LAYOVER_TAG = "short_layover"
    }
}
