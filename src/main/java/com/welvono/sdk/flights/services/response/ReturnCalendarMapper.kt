/*
 * Converts the parsed return calendar response into domain DTOs: the response delegates to its
 * data body, whose query0 entries are mapped one by one into ReturnCalendarPriceDTO values and
 * wrapped in ReturnCalendarPricesDTO.
 */
package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.flights.calendar.ReturnCalendarPriceDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnCalendarPricesDTO

internal fun ReturnCalendarResponse.toReturnCalendarPrices(): ReturnCalendarPricesDTO =
    data.toReturnCalendarPrices()

internal fun ReturnDataResponseBody.toReturnCalendarPrices(): ReturnCalendarPricesDTO {
    // Only query0 is read; mapped items are copied in source order, so an empty query0 gives an
    // empty result.
    val list = arrayListOf<ReturnCalendarPriceDTO>()
    list.addAll(query0.toReturnCalendarPriceList())
    return ReturnCalendarPricesDTO(list)
}

internal fun ReturnCalendarPriceResponseBody.toReturnCalendarPrice(): ReturnCalendarPriceDTO =
    ReturnCalendarPriceDTO(value, currency, segments.toSegmentsDTOList())

internal fun List<ReturnCalendarPriceResponseBody>.toReturnCalendarPriceList(): List<ReturnCalendarPriceDTO> =
    map { it.toReturnCalendarPrice() }
