package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.flights.calendar.ReturnChartPriceDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnChartPricesDTO
import com.welvono.sdk.internal.utils.mapParallel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReturnChartResponse.toReturnChartPricesDTO() = data.toReturnChartPricesDTO()

suspend fun ReturnChartData.toReturnChartPricesDTO() =
    ReturnChartPricesDTO(toReturnChartPriceDTOList(entries))

/**
 * Parsing runs on the IO dispatcher; entries are mapped in parallel, and the result is a list of
 * the mapped entries.
 */
internal suspend fun toReturnChartPriceDTOList(list: List<ReturnChartPrice>): List<ReturnChartPriceDTO> =
    withContext(Dispatchers.IO) {
        list.mapParallel(ReturnChartPrice::toReturnChartPriceDTO)
    }

/**
 * Needs at least two segments: with fewer, segments[1] throws IndexOutOfBoundsException. A
 * departureAt that is not ISO date-time throws DateTimeParseException, and the time part is
 * dropped.
 */
fun ReturnChartPrice.toReturnChartPriceDTO() = ReturnChartPriceDTO(
    departure = LocalDate.parse(departureAt, DateTimeFormatter.ISO_DATE_TIME),
    price = value,
    // The return date is taken from the second segment
    returnDate = LocalDate.parse(segments[1].departureAt, DateTimeFormatter.ISO_DATE_TIME)
)
