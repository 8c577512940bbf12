/*
 * Turns a return-chart response into ReturnChartPricesDTO. The wrapper's data is unwrapped, its
 * query0 list is mapped element by element with mapParallel on the IO dispatcher, and each
 * element's date-time strings become LocalDate values.
 */
package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.flights.calendar.ReturnChartPriceDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnChartPricesDTO
import com.welvono.sdk.internal.utils.mapParallel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReturnChartResponse.toReturnChartPricesDTO() = data.toReturnChartPricesDTO()

internal suspend fun ReturnChartDataResponseBody.toReturnChartPricesDTO() =
    ReturnChartPricesDTO(toReturnChartPriceDTOList(query0))

internal suspend fun toReturnChartPriceDTOList(list: List<ReturnChartPriceResponseBody>): List<ReturnChartPriceDTO> =
    withContext(Dispatchers.IO) {
        list.mapParallel(ReturnChartPriceResponseBody::toReturnChartPriceDTO)
    }

/**
 * Both strings must be ISO date-times, and the time and any offset are dropped. A parse failure,
 * or fewer than two segments, throws out of the whole list conversion.
 */
internal fun ReturnChartPriceResponseBody.toReturnChartPriceDTO() = ReturnChartPriceDTO(
    departureAt = LocalDate.parse(departureAt, DateTimeFormatter.ISO_DATE_TIME),
    value = value,
    // The return date is taken from the second segment
    segmentsDepartureAt = LocalDate.parse(segments[1].departureAt, DateTimeFormatter.ISO_DATE_TIME)
)
