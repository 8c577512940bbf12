/*
 * Translates flight filters between the SDK's request DTOs and the app's filter models, and builds
 * a filter request from a saved filter. toFilters and its helpers copy a FiltersRequestDTO into
 * FlightFilters field by field, turning nested segment, time and duration DTOs into SegmentFilter,
 * TimeRange and Range. buildFilters goes the other way: it reads SavedFilter selections, anchors
 * arrival offsets to boundary times and departure minutes to the selected dates, and packs
 * outbound and return choices into segments keyed "0" and "1". formatBoundary turns an epoch base
 * plus an offset into ISO text, and the describe functions render filters as debug strings.
 */
package app.flights.search

import com.welvono.sdk.flights.ui.viewmodels.SavedFilter
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.FilterBoundariesDTO
import com.welvono.sdk.internal.domain.flights.FilterDurationDTO
import com.welvono.sdk.internal.domain.flights.FilterSegmentDTO
import com.welvono.sdk.internal.domain.flights.FilterTimeDTO
import com.welvono.sdk.internal.domain.flights.FiltersRequestDTO
import com.welvono.sdk.internal.utils.DateTimeFormats
import flight.proposal.isEmpty
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Nested lists and the segment map stay null when the DTO has none; price ranges go through the
 * duration conversion, so they arrive as Range values.
 */
fun FiltersRequestDTO.toFilters(): FlightFilters {
    return FlightFilters(
        transfersCount = this.transfersCount,
        transfersDuration = this.transfersDuration?.let { it.toDurationRanges() },
        transfersWithoutAirportChange = this.transfersWithoutAirportChange,
        withoutNightTransfers = this.withoutNightTransfers,
        segments = this.segments?.let { it.toSegmentMap() },
        baggage = this.baggage,
        price = this.price?.let { it.toDurationRanges() },
        agents = this.agents,
        airlines = this.airlines,
        alliances = this.alliances,
        transfersAirports = this.transfersAirports
    )
}

/**
 * Keys are kept as they are, so the "0" and "1" keys written by buildFilters come back unchanged.
 */
fun Map<String, FilterSegmentDTO>.toSegmentMap(): Map<String, SegmentFilter> {
    return this.map { it.key to it.value.toSegment() }.toMap()
}

fun List<FilterTimeDTO>.toTimeRanges(): List<TimeRange> {
    return this.map { it.toTimeRange() }
}

fun FilterSegmentDTO.toSegment(): SegmentFilter {
    return SegmentFilter(
        airportsArrival = this.airportsArrival,
        airportsDeparture = this.airportsDeparture,
        arrivalDate = this.arrivalDate,
        arrival = this.arrivalTime?.let { it.toTimeRanges() },
        departure = this.departureTime?.let { it.toTimeRanges() },
        duration = this.tripDuration?.let { it.toDurationRanges() },
    )
}

fun FilterDurationDTO.toDurationRange() = Range(
    min = this.min,
    max = this.max,
)
fun FilterTimeDTO.toTimeRange() = TimeRange(
    min = this.min,
    max = this.max,
)
fun List<FilterDurationDTO>.toDurationRanges() = this.map { it.toDurationRange() }

/**
 * Empty selections become null rather than empty lists, so only fields the user set reach the
 * request. When filterBoundaries is null, the arrival filters of both directions are null;
 * flightDates.departDate must be set whenever toDeparture is, or the !! throws.
 */
fun SavedFilter.buildFilters(
    flightDates: SelectedDates.FlightDates,
    filterBoundaries: FilterBoundariesDTO?,
    withGroupedCarriers: Boolean = false
): FiltersRequestDTO {
    // filters
    val transfersCount: List<Int>? = this.transferCount?.let { maxTransfers ->
        ArrayList<Int>().apply {
            // A maximum of 2 transfers becomes [0, 1, 2]; a negative value gives an empty list,
            // which is kept as is.
            for (count in 0..maxTransfers) {
                add(count)
            }
        }
    }
    // The saved value is only an upper bound, so the range starts at 0.
    val transfersDuration: List<FilterDurationDTO>? =
        this.transferDuration?.let { maxValue ->
            listOf(
                FilterDurationDTO(
                    min = 0,
                    max = maxValue.toInt(),
                )
            )
        }
    val transfersWithoutAirportChange = this.transfersWithoutAirportChange
    val withoutNightTransfers = this.withoutNightTransfers
    val transfersAirports = this.transferAirports.takeIf { it.isNotEmpty() }
    val airportsDeparture = this.toAirportsDeparture.takeIf { it.isNotEmpty() }
    val airportsArrival = this.toAirportsArrival.takeIf { it.isNotEmpty() }
    // Offsets in toArrival are seconds added to the earliest outbound arrival time; the result
    // lists each calendar date from the earliest to the latest allowed arrival.
    val arrivalDate = this.toArrival?.let {
        // The first entry of departureArrivalTime is taken as the outbound leg; if any link in the
        // chain is null, the whole arrival-date filter is null.
        val basePoint =
            filterBoundaries
                ?.departureArrivalTime
                ?.entries
                ?.firstOrNull()
                ?.value
                ?.arrivalTime
                ?.min ?: return@let null
        // The boundary text is read as a local time and pinned to UTC to get the epoch seconds
        // formatBoundary expects.
        val minimumDate = LocalDateTime.parse(basePoint, DateTimeFormats.isoDateTimeFormatter)
            .toInstant(ZoneOffset.UTC).epochSecond
        val dates = mutableListOf<String>()
        val min = formatBoundary(minimumDate, it, true, true)
        val max = formatBoundary(minimumDate, it, false, true)
        dates.add(min)
        // every following day up to the max date, at most 100 days
        for (day in 0 until 100) {
            val next = formatBoundary(
                initialMin = minimumDate + (day + 1) * 86400L,
                this.toArrival!!,
                true,
                true
            )
            if (next == max) break
            dates.add(next)
        }
        dates.add(max)
        // When both bounds fall on one date, the list built above is discarded and that single
        // date is returned.
        if (min == max) listOf(min) else dates
    }
    // Same anchor as arrivalDate, but a single range with full date-times instead of a list of
    // dates.
    val arrivalTime = this.toArrival?.let {
        val basePoint =
            filterBoundaries
                ?.departureArrivalTime
                ?.entries
                ?.firstOrNull()
                ?.value
                ?.arrivalTime
                ?.min ?: return@let null
        val minimumDate = LocalDateTime.parse(basePoint, DateTimeFormats.isoDateTimeFormatter)
            .toInstant(ZoneOffset.UTC).epochSecond
        val min = formatBoundary(minimumDate, it, true)
        val max = formatBoundary(minimumDate, it, false)
        FilterTimeDTO(min = min, max = max).let { listOf(it) }
    }
    // Values are minutes after midnight on the departure date; [360, 720] gives 06:00 to 12:00 of
    // that day. Only the first and last values are used.
    val departureTime = this.toDeparture?.let { minutes ->
        val date = flightDates.departDate!!
        val min = date.atStartOfDay().plusMinutes(minutes.first().toLong())
        val max = date.atStartOfDay().plusMinutes(minutes.last().toLong())
        FilterTimeDTO(
            min = min.format(DateTimeFormats.isoDateTimeFormatter),
            max = max.format(DateTimeFormats.isoDateTimeFormatter),
        ).let { listOf(it) }
    }
    val flightDuration: List<FilterDurationDTO>? =
        this.toFlightDuration?.let { maxValue ->
            listOf(
                FilterDurationDTO(
                    min = 0,
                    max = maxValue.toInt(),
                )
            )
        }

    // back filters
    val backDepartureAirports = this.backAirportsDeparture.takeIf { it.isNotEmpty() }
    val backArrivalAirports = this.backAirportsArrival.takeIf { it.isNotEmpty() }
    // Mirrors arrivalDate, but anchors to the last boundary entry, taken as the return leg; with a
    // single entry both directions share one anchor.
    val backArrivalDates = this.backArrival?.let {
        val basePoint =
            filterBoundaries
                ?.departureArrivalTime
                ?.entries
                ?.lastOrNull()
                ?.value
                ?.arrivalTime
                ?.min ?: return@let null
        val minimumDate = LocalDateTime.parse(basePoint, DateTimeFormats.isoDateTimeFormatter)
            .toInstant(ZoneOffset.UTC).epochSecond
        val dates = mutableListOf<String>()
        val min = formatBoundary(minimumDate, it, true, true)
        val max = formatBoundary(minimumDate, it, false, true)
        dates.add(min)
        // every following day up to the max date, at most 100 days
        for (day in 0 until 100) {
            val next = formatBoundary(
                initialMin = minimumDate + (day + 1) * 86400L,
                this.backArrival!!,
                true,
                true
            )
            if (next == max) break
            dates.add(next)
        }
        dates.add(max)
        if (min == max) listOf(min) else dates
    }
    val backArrivalTime = this.backArrival?.let {
        val basePoint =
            filterBoundaries
                ?.departureArrivalTime
                ?.entries
                ?.lastOrNull()
                ?.value
                ?.arrivalTime
                ?.min ?: return@let null
        val minimumDate = LocalDateTime.parse(basePoint, DateTimeFormats.isoDateTimeFormatter)
            .toInstant(ZoneOffset.UTC).epochSecond
        val min = formatBoundary(minimumDate, it, true)
        val max = formatBoundary(minimumDate, it, false)
        FilterTimeDTO(min = min, max = max).let { listOf(it) }
    }
    // Unlike the outbound departure filter, a missing returnDate yields null here instead of
    // throwing.
    val backDepartureTime =
        if (this.backDeparture != null && flightDates.returnDate != null) {
            val date = flightDates.returnDate!!
            val min = date.atStartOfDay().plusMinutes(this.backDeparture!!.first().toLong())
            val max = date.atStartOfDay().plusMinutes(this.backDeparture!!.last().toLong())
            FilterTimeDTO(
                min = min.format(DateTimeFormats.isoDateTimeFormatter),
                max = max.format(DateTimeFormats.isoDateTimeFormatter),
            ).let { listOf(it) }
        } else {
            null
        }
    val backTripDuration = this.backFlightDuration?.let { maxValue ->
        listOf(
            FilterDurationDTO(
                min = 0,
                max = maxValue.toInt(),
            )
        )
    }

    // Price is sent as a range from 0 up to the minPrice value.
    val price = this.minPrice?.let {
        listOf(
            FilterDurationDTO(
                min = 0,
                max = it.toInt(),
            )
        )
    }
    val agents = this.selectedAgents
        .takeIf { it.isNotEmpty() }
        ?.map { it.toInt() }
    // With grouped carriers, toSet removes duplicates while keeping first-seen order; the takeIf
    // applies to either branch, so an empty result becomes null.
    val airlines = if (withGroupedCarriers) {
        (this.selectedAirlines + this.groupedCarriers).toSet().toList()
    } else {
        this.selectedAirlines
    }.takeIf {
        it.isNotEmpty()
    }
    val alliances = this.selectedAlliances
        .takeIf { it.isNotEmpty() }
        ?.map { it.toInt() }
    val baggage = this.baggage?.let { listOf(it.optionName) }
    val segmentsThere = FilterSegmentDTO(
        airportsArrival = airportsArrival,
        airportsDeparture = airportsDeparture,
        arrivalDate = arrivalDate,
        arrivalTime = arrivalTime,
        departureTime = departureTime,
        tripDuration = flightDuration,
    )
    val segmentsBack = FilterSegmentDTO(
        airportsArrival = backArrivalAirports,
        airportsDeparture = backDepartureAirports,
        arrivalDate = backArrivalDates,
        arrivalTime = backArrivalTime,
        departureTime = backDepartureTime,
        tripDuration = backTripDuration,
    )
    // Key "0" holds the outbound segment and "1" the return; a direction is included only when
    // isEmpty is false, and segments is null when neither is.
    val segments = when {
        segmentsThere.isEmpty() && segmentsBack.isEmpty() -> null
        !segmentsThere.isEmpty() && segmentsBack.isEmpty() -> mapOf("0" to segmentsThere)
        segmentsThere.isEmpty() && !segmentsBack.isEmpty() -> mapOf("1" to segmentsBack)
        else -> mapOf(
            "0" to segmentsThere,
            "1" to segmentsBack,
        )
    }
    return FiltersRequestDTO(
        transfersCount = transfersCount,
        transfersDuration = transfersDuration,
        transfersWithoutAirportChange = transfersWithoutAirportChange,
        withoutNightTransfers = withoutNightTransfers,
        segments = segments,
        baggage = baggage,
        price = price,
        agents = agents,
        airlines = airlines,
        alliances = alliances,
        transfersAirports = transfersAirports,
    )
}

/**
 * Adds the first offset (isMin) or the last offset in values to initialMin in epoch seconds, with
 * any fraction dropped by toLong, then formats the sum as an ISO date when dateOnly is set or as a
 * date-time otherwise. values must not be empty, since first and last throw on an empty list.
 */
fun formatBoundary(
    initialMin: Long,
    values: List<Float>,
    isMin: Boolean,
    dateOnly: Boolean = false,
): String {
    val timeInSeconds = if (isMin) {
        initialMin + values.first().toLong()
    } else {
        initialMin + values.last().toLong()
    }
    return if (dateOnly) {
        DateTimeFormats.formatEpochAsIsoDate(timeInSeconds)
    } else {
        DateTimeFormats.formatEpochAsIsoDateTime(timeInSeconds)
    }
}

/**
 * Renders "segments: [ { key: 0, value: ... } ]" using each SegmentFilter's toString. The replace
 * strips the trailing ", " after the last entry; with a null or empty map it strips "[ " instead,
 * giving "segments: ]".
 */
fun Map<String, SegmentFilter>?.describeSegments(): String {
    val builder = StringBuilder()
    builder.append("segments: [ ")
    if (this != null) {
        for (entry in this) {
            builder.append("{ key: ${entry.key}, value: ${entry.value}")
            builder.append(" }")
            builder.append(", ")
        }
    }
    builder.replace(builder.length - 2, builder.length, "")
    return builder.append(" ]").toString()
}

/**
 * Appends each Range's toString after ": [ " and drops the last ", "; an empty list loses "[ "
 * instead and yields ":  ]".
 */
fun List<Range>.describeDurations(): String {
    var value = ": [ "
    for (entry in this) {
        value = "$value$entry, "
    }
    return value.dropLast(2) + " ]"
}
