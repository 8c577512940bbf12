package flight.calendar

import com.welvono.sdk.internal.domain.flights.calendar.CalendarPriceDTO
import com.welvono.sdk.internal.domain.flights.calendar.FlightLegsDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnCalendarPriceDTO
import com.welvono.sdk.internal.domain.flights.calendar.SegmentsDTO
import java.util.Date

/**
 * Returns true if the leg belongs to a different origin than the given.
 */
internal fun FlightLegsDTO.isDifferentOrigin(origin: String): Boolean =
    (this.origin != origin)

/**
 * Builds a calendar price dated by the segments that have a leg from another origin:
 * the latest departure among them if there are several, otherwise the departure of the single one.
 */
internal fun ReturnCalendarPriceDTO.toCalendarPrice(origin: String): CalendarPriceDTO =
    CalendarPriceDTO(
        departureAt = segments
            .filter { it.flightLegs.hasLegFromOtherOrigin(origin) }
            .let { segmentsFromDifferentOrigin ->
                if (segmentsFromDifferentOrigin.size > 1) {
                    // With several matching segments the latest non-null departure wins; an empty
                    // filter result makes first() throw, so at least one segment must match.
                    segmentsFromDifferentOrigin.latestDeparture()
                } else segmentsFromDifferentOrigin.first().departureAt
            },
        value = value,
        currency = currency
    )

/**
 * Starts from the first departure, which may be null; nulls later in the list are skipped, but a
 * null start stays only until a later date replaces it.
 */
private fun List<SegmentsDTO>.latestDeparture(): Date? =
    fold(first().departureAt) { max, segment ->
        if (segment.departureAt != null && (max == null || segment.departureAt!!.after(max))) segment.departureAt else max
    }

/**
 * True if any leg departs from an origin other than the given one; false for an empty list.
 */
internal fun List<FlightLegsDTO>.hasLegFromOtherOrigin(origin: String): Boolean =
    any { it.isDifferentOrigin(origin) }
