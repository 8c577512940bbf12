/*
 * Turns flight search responses into display items for lists. buildSearchItems maps each ticket to
 * a FlightTicketItem that holds one FlightInfo per segment, with prices, times, transfers and seat
 * counts. buildDirectFlightItems maps direct-flight data to StraightFlightItem rows, with an
 * optional StraightFlightCheapestItem first. limitItems then adds a title, cuts the rows to a
 * limit and appends a footer. Prices use PriceFormatter plus the current currency sign. Names are
 * localized through commonPrefs.selectedLanguage and locale.value, both read at call time.
 */
package com.welvono.sdk.flights.ui.builders

import android.content.Context
import com.welvono.sdk.R
import app.flights.items.FlightTicketItem
import app.flights.items.StraightFlightCheapestItem
import app.flights.items.StraightFlightItem
import app.flights.items.StraightFlightLastItem
import app.flights.items.StraightFlightsShowAllItem
import app.flights.items.StraightFlightsTitleItem
import com.welvono.sdk.flights.ui.utils.AirlineLogoResolver
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.flights.ui.utils.localizedString
import com.welvono.sdk.flights.ui.viewmodels.CurrencyProvider
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.AirlineDTO
import com.welvono.sdk.internal.domain.flights.BadgeInfo
import com.welvono.sdk.internal.domain.flights.BadgesDTO
import com.welvono.sdk.internal.domain.flights.DirectFlightsDTO
import com.welvono.sdk.internal.domain.flights.FlightInfo
import com.welvono.sdk.internal.domain.flights.SearchResultsFlightLegsDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.flights.StraightFlightsInfo
import com.welvono.sdk.internal.domain.flights.TransferInfo
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.utils.DateTimeFormats
import com.welvono.sdk.internal.utils.PriceFormatter
import com.welvono.sdk.internal.utils.shortDayMonthFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDateTime

/**
 * Holds no state of its own between calls. context supplies strings, plurals and time formats.
 * commonPrefs and locale are read again on every build, so the output follows the current language
 * and price-display setting.
 */
internal class FlightBuilderF(
    private val context: Context,
    private val commonPrefs: CommonPreferences,
    @LanguageFlowQualifier
    private val locale: MutableStateFlow<String?>
) {

    /**
     * Returns one FlightTicketItem per ticket, in ticket order. Each segment's leg indices are
     * resolved into dto.flightLegs to derive times, durations, layovers and airline logos.
     */
    fun buildSearchItems(
        dto: SearchResultsResponseDTO
    ): List<Item> {
        val flightInfoItems = mutableListOf<Item>()
        val tickets = dto.tickets
        tickets.forEach { ticket ->
            val flightInfoList = mutableListOf<FlightInfo>()
            val airlineLogos = mutableListOf<String>()
            // minBy throws NoSuchElementException when a ticket has no proposals.
            val cheapestProposal = ticket.proposals.minBy { it.price.value }
            // Takes the lowest non-null seatsAvailable across the cheapest proposal's flight
            // terms. The result is null when no term reports a seat count.
            val seatsAvailable = cheapestProposal.flightTerms.values.filter { it.seatsAvailable != null }
                .minByOrNull { it.seatsAvailable!! }?.seatsAvailable
            // Only counts 1 through 9 produce a plural string. For example, 3 gives the plural for
            // 3, while null, 0 or 12 give an empty string.
            val seatsAvailableString = when (seatsAvailable) {
                in 1..9 -> {
                    context.resources.getQuantityString(
                        R.plurals.ta_search_results_seats_available,
                        seatsAvailable!!,
                        seatsAvailable
                    )
                }

                else -> {
                    ""
                }
            }

            ticket.segments.forEach { segment ->
                val filteredSegmentFlights = mutableListOf<SearchResultsFlightLegsDTO>()
                for (i in segment.flights.indices) {
                    // Segment flights are numeric indices into dto.flightLegs. An index out of
                    // range throws.
                    filteredSegmentFlights.add(dto.flightLegs[segment.flights[i].toInt()])
                }

                // Uses the same minimum as cheapestProposal, evaluated again for each segment.
                val cheapestProposalInfo = ticket.proposals.minBy { it.price.value }
                val priceHeader = PriceFormatter.formatPrice(cheapestProposalInfo.price.value) + " " + CurrencyProvider.currentCurrency()?.sign
                val pricePerPersonHeader = PriceFormatter.formatPrice(cheapestProposalInfo.pricePerPerson.value) + " " + CurrencyProvider.currentCurrency()?.sign
                // airlineLogos lives outside the segment loop, so it gathers distinct logo URLs
                // across all segments of the ticket, in first-seen order.
                filteredSegmentFlights.forEach { flight ->
                    val iconUrl = AirlineLogoResolver.buildImageUrl(flight.operatingCarrierDesignator.carrier)
                    if (!airlineLogos.contains(iconUrl)) {
                        airlineLogos.add(iconUrl)
                    }
                }
                // first() and last() throw if a segment has no legs.
                val origin = filteredSegmentFlights.first().origin
                val destination = filteredSegmentFlights.last().destination
                val departureTime = filteredSegmentFlights.first().localDepartureDateTime
                val arrivalTime = filteredSegmentFlights.last().localArrivalDateTime
                val departureHour = DateTimeFormats.formatIsoDateTimeAsTime(context, departureTime)
                val arrivalHour = DateTimeFormats.formatIsoDateTimeAsTime(context, arrivalTime)
                // Measures from the first departure to the last arrival in Unix seconds, so
                // layovers are included. For example, departing at 1000 and arriving at 8200 gives
                // 7200 seconds.
                val flightTime = DateTimeFormats.formatSecondsDuration(
                    context,
                    filteredSegmentFlights.last().arrivalUnixTimestamp - filteredSegmentFlights.first().departureUnixTimestamp,
                    R.string.ta_flight_time_full,
                    R.string.ta_flight_time_hours_only,
                    R.string.ta_flight_time_minutes_only
                )
                val transferInfo = mutableListOf<TransferInfo>()
                // Transfers exist only when the segment has two or more legs.
                if (filteredSegmentFlights.size - 1 > 0) {
                    filteredSegmentFlights.indices.forEach { index ->
                        if (index >= filteredSegmentFlights.size - 1) return@forEach
                        // The layover is the next leg's departure minus this leg's arrival. For
                        // example, arriving at 5000 and departing again at 8600 gives 3600
                        // seconds.
                        val transferDuration = DateTimeFormats.formatSecondsDuration(
                            context,
                            filteredSegmentFlights[index + 1].departureUnixTimestamp - filteredSegmentFlights[index].arrivalUnixTimestamp,
                            R.string.ta_transfer_duration_full,
                            R.string.ta_transfer_duration_hours_only,
                            R.string.ta_transfer_duration_minutes_only
                        )
                        val airportCode = filteredSegmentFlights[index].destination
                        // Looks up the arrival code first as a city key, then as an airport listed
                        // under some city. The first call throws when neither lookup matches.
                        val cityInfo = dto.places.cities.get(key = airportCode)
                            ?: dto.places.cities.entries.first { entry ->
                                val value = entry.value
                                value.airports.contains(airportCode)
                            }.value
                        // Each tag is appended in a fixed order and followed by ", ", which is
                        // removed later.
                        val transferTags = StringBuilder()
                        // segment.transfers is read in parallel with the legs, so it needs an
                        // entry for every gap between legs.
                        val currentTransfer = segment.transfers[index]
                        if (currentTransfer.tags?.contains(AIRPORT_CHANGE_TAG) == true) {
                            transferTags.append(context.getString(R.string.ta_search_results_airport_change))
                            transferTags.append(", ")
                        }
                        if (currentTransfer.visaRules.required) {
                            transferTags.append(context.getString(R.string.ta_search_results_visa_rules))
                            transferTags.append(", ")
                        }
                        if (currentTransfer.tags?.contains(SHORT_LAYOVER_TAG) == true) {
                            transferTags.append(context.getString(R.string.ta_search_results_short_layover))
                            transferTags.append(", ")
                        }
                        if (currentTransfer.nightTransfer) {
                            transferTags.append(context.getString(R.string.ta_search_results_night_transfer))
                            transferTags.append(", ")
                        }
                        if (currentTransfer.recheckBaggage) {
                            transferTags.append(context.getString(R.string.ta_search_results_recheck_baggage))
                            transferTags.append(", ")
                        }
                        // dropLast(2) removes the trailing ", ". For example, "A, B, " becomes "A,
                        // B", and an empty builder stays empty.
                        transferInfo.add(
                            TransferInfo(
                                time = transferDuration,
                                cityName = cityInfo.name.localizedDefault(commonPrefs.selectedLanguage, locale.value),
                                tag = transferTags.toString().dropLast(2)
                            )
                        )
                    }
                }
                // The id joins the ticket id and the cheapest proposal id as plain strings.
                flightInfoList.add(
                    FlightInfo(
                        id = ticket.id + cheapestProposalInfo.id,
                        price = priceHeader,
                        pricePerPerson = pricePerPersonHeader,
                        ticketsLeft = seatsAvailable ?: 0,
                        departTime = departureHour,
                        arriveTime = arrivalHour,
                        flightTime = flightTime,
                        departIata = origin,
                        arriveIata = destination,
                        transferInfo = transferInfo,
                        showPricePerPerson = commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id
                    )
                )
            }

            // flightInfoList[0] throws for a ticket with no segments. The first segment becomes
            // depart, the second becomes arrive, and any further segments are not shown.
            val flightTicketItem = FlightTicketItem(
                id = ticket.id + flightInfoList[0].id,
                badge = buildBadgeInfo(ticket.badges),
                signature = ticket.signature,
                icons = airlineLogos,
                seatsAvailable = seatsAvailableString,
                depart = flightInfoList[0],
                arrive = if (flightInfoList.size > 1) flightInfoList[1] else null
            )
            flightInfoItems.add(flightTicketItem)
        }

        return flightInfoItems
    }

    /**
     * Only the first badge is used. The result is null when the list is null or empty, or when the
     * localized name comes out empty.
     */
    private fun buildBadgeInfo(
        badges: List<BadgesDTO>?
    ): BadgeInfo? {
        if (badges.isNullOrEmpty()) return null
        val firstBadge = badges.first()
        val lang = commonPrefs.selectedLanguage
        val text = firstBadge.meta.name.localizedString(lang, locale.value)
        return if (text.isEmpty()) {
            null
        } else {
            BadgeInfo(
                name = text,
                darkColor = firstBadge.meta.colors.dark,
                lightColor = firstBadge.meta.colors.light
            )
        }
    }

    /**
     * flights.first() throws on an empty list. A cheapest item with a transfer count comes first
     * only when the first flight's cheapest ticket has a segment with transfers. After that, every
     * flight that has a schedule becomes a row.
     */
    fun buildDirectFlightItems(
        flights: List<DirectFlightsDTO>,
        airlines: Map<String, AirlineDTO>
    ): List<Item> {
        val flightInfoItems = mutableListOf<Item>()
        val firstItem = flights.first()
        val hasInternalTransfers = firstItem.cheapestTicket.segments.any { segment ->
            segment.transfers.isNotEmpty()
        }
        if (hasInternalTransfers) {
            flightInfoItems.add(createDirectFlightInfo(firstItem, airlines))
        }
        // The index counts only flights that have a schedule, while the divider check uses
        // flights.size. limitItems later clears the divider on whichever row ends up last.
        flights.filter { it.schedule != null }.forEachIndexed { index, flightInfo ->
            val price = PriceFormatter.formatPrice(flightInfo.cheapestTicket.proposals.minOf {
                it.price.value
            }) + " " + CurrencyProvider.currentCurrency()?.sign
            val pricePerPerson = PriceFormatter.formatPrice(flightInfo.cheapestTicket.proposals.minOf {
                it.pricePerPerson.value
            }) + " " + CurrencyProvider.currentCurrency()?.sign
            val icons = mutableListOf<String>()
            val airlineNames = mutableListOf<String>()
            // Icons and carriers are filled in parallel in flightInfo.airlines order. An airline
            // missing from the map adds an empty name, so both lists stay the same length.
            flightInfo.airlines.forEach {
                icons.add(AirlineLogoResolver.buildImageUrl(it))
                airlineNames.add(
                    airlines[it]?.name?.localizedDefault(
                        commonPrefs.selectedLanguage,
                        locale.value
                    ) ?: ""
                )
            }
            // The date comes from the first departure entry. The !! throws when the departure list
            // is null, and first() throws when it is empty.
            val departureDate = flightInfo.schedule?.departure?.first()?.datetime!!.formatDate()
            val departureHours = flightInfo.schedule?.departure?.map { it.datetime!!.formatTime() } ?: emptyList()
            // returnDate and returnHours stay null when there is no returns list, which
            // allHaveReturnDate treats as a missing return date.
            val returnDate = flightInfo.schedule?.returns?.first()?.datetime?.formatDate()
            val returnHours = flightInfo.schedule?.returns?.map { it.datetime!!.formatTime() }
            val data = StraightFlightsInfo(
                id = flightInfo.cheapestTicket.id,
                price = price,
                pricePerPerson = pricePerPerson,
                icons = icons,
                carriers = airlineNames,
                departDate = departureDate,
                departTime = departureHours,
                returnDate = returnDate,
                returnTime = returnHours,
                showPricePerPerson = commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id
            )
            val flightItem = StraightFlightItem(
                straightFlightsInfo = data,
                withDivider = index != flights.size - 1
            )
            flightInfoItems.add(flightItem)
        }
        return flightInfoItems
    }

    /**
     * The result always starts with StraightFlightsTitleItem and ends with a footer from
     * createShowMoreItem.
     */
    fun limitItems(items: List<Item>, showAll: Boolean): List<Item> {
        val initialList = mutableListOf<Item>().apply {
            add(StraightFlightsTitleItem())
        }
        // Rows get showPricePerPerson from the current preference again, so a setting change shows
        // without rebuilding the data.
        val flightItems = items.map {
            if (it is StraightFlightItem) {
                it.copy(
                    straightFlightsInfo = it.straightFlightsInfo.copy(
                        showPricePerPerson = commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id
                    )
                )
            } else {
                it
            }
        }

        // Only StraightFlightItem rows decide the limit. A StraightFlightCheapestItem is not
        // counted here, but it is counted in flightItems and takes a place within the limit.
        val straightItems = items.filterIsInstance<StraightFlightItem>()
        val allHaveReturnDate = straightItems.allHaveReturnDate()

        // By the code, allHaveReturnDate is true when every item has a return date, or when there are
        // none. In that case up to 4 rows show; otherwise up to 5. createShowMoreItem repeats this
        // threshold, so the two must change together.
        val limit = if (allHaveReturnDate) 4 else 5
        val hasMore: Boolean

        // For example, 7 rows that all have return dates, with showAll false, give limit 4. Only
        // the first 4 rows are kept, and hasMore is true.
        if (flightItems.size > limit && !showAll) {
            initialList.addAll(flightItems.take(limit))
            hasMore = true
        } else {
            initialList.addAll(flightItems)
            hasMore = false
        }

        (initialList.last() as? StraightFlightItem)?.copy(withDivider = false)?.also {
            // Swaps the last row for a copy without a divider. Nothing changes when the last entry
            // is the title or a cheapest item, and last() cannot throw because the title is always
            // present.
            initialList.removeAt(initialList.indices.last)
            initialList.add(it)
        }

        // showing is true when every row is displayed, either because showAll is set or because
        // the rows fit within the limit.
        initialList.add(createShowMoreItem(straightItems, flightItems, !hasMore))
        return initialList
    }

    /**
     * Chooses a show-all toggle when there are more rows than the limit, otherwise a closing item.
     * For example, 5 rows where one lacks a return date give limit 5, and since 5 is not more than
     * 5 the result is StraightFlightLastItem.
     */
    private fun createShowMoreItem(
        straightFlightsItems: List<StraightFlightItem>,
        mappedItems: List<Item>,
        showing: Boolean
    ): Item {
        val allHaveReturnDate = straightFlightsItems.allHaveReturnDate()

        return if (allHaveReturnDate) {
            if (mappedItems.size > 4) {
                StraightFlightsShowAllItem(showing)
            } else {
                StraightFlightLastItem()
            }
        } else {
            if (mappedItems.size > 5) {
                StraightFlightsShowAllItem(showing)
            } else {
                StraightFlightLastItem()
            }
        }
    }

    /**
     * Builds the cheapest summary row. Its transfer count is the size of the first segment that
     * has any transfers.
     */
    private fun createDirectFlightInfo(
        flight: DirectFlightsDTO,
        airlines: Map<String, AirlineDTO>
    ): StraightFlightCheapestItem {
        val price = PriceFormatter.formatPrice(flight.cheapestTicket.proposals.minOf {
            it.price.value
        }) + " " + CurrencyProvider.currentCurrency()?.sign
        val pricePerPerson = PriceFormatter.formatPrice(flight.cheapestTicket.proposals.minOf {
            it.pricePerPerson.value
        }) + " " + CurrencyProvider.currentCurrency()?.sign
        val icons = mutableListOf<String>()
        val airlineNames = mutableListOf<String>()
        flight.airlines.forEach {
            icons.add(AirlineLogoResolver.buildImageUrl(it))
            airlineNames.add(
                airlines[it]?.name?.localizedDefault(commonPrefs.selectedLanguage, locale.value)
                    ?: ""
            )
        }
        val id = flight.cheapestTicket.id
        var transfers = 0
        // find returns null, and the call throws, only when no segment has transfers.
        // buildDirectFlightItems calls this only after checking that one does.
        flight.cheapestTicket.segments.find { segment ->
            if (segment.transfers.isNotEmpty()) {
                transfers = segment.transfers.size
                true
            } else {
                false
            }
        } ?: throw NoSuchElementException("Collection contains no element matching the predicate.")

        return StraightFlightCheapestItem(
            id = id,
            price = price,
            pricePerPerson = pricePerPerson,
            icons = icons,
            carriers = airlineNames,
            transferCount = transfers,
            showPricePerPerson = commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id,
            exceptionMessage = flight.exceptionMessage
        )
    }

    // True when no item lacks a return date (also for an empty list).
    private fun List<StraightFlightItem>.allHaveReturnDate(): Boolean = if (isEmpty()) {
        true
    } else {
        none { it.straightFlightsInfo.returnDate.isNullOrEmpty() }
    }

    /**
     * Parses an ISO date-time string into a short day-month text. It throws DateTimeParseException
     * when the string does not match isoDateTimeFormatter.
     */
    private fun String.formatDate(): String {
        return LocalDateTime.parse(this, DateTimeFormats.isoDateTimeFormatter)
            .format(shortDayMonthFormatter)
    }

    /**
     * Uses the hour-minute pattern that DateTimeFormats derives from context. Parsing fails the
     * same way as in formatDate.
     */
    private fun String.formatTime(): String {
        return LocalDateTime.parse(this, DateTimeFormats.isoDateTimeFormatter)
            .format(DateTimeFormats.hoursMinutesFormat(context))
    }

    companion object {
        /**
         * These values are compared against each transfer's tags in buildSearchItems to decide
         * which warnings appear.
         */
        const val AIRPORT_CHANGE_TAG = "airport_change"
        const val SHORT_LAYOVER_TAG = "short_layover"
    }
}
