/*
 * Flattens a calendar-prices response into a single CalendarPricesDTO. The wrapper hands off to
 * its data body, which maps each query list to CalendarPriceDTOs and appends them in order from
 * query0 to query11, keeping each list's own order. A query that is absent adds nothing.
 */
package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.flights.calendar.CalendarPriceDTO
import com.welvono.sdk.internal.domain.flights.calendar.CalendarPricesDTO
import com.welvono.sdk.internal.ui.utils.parseIsoDateTime

internal fun CalendarPricesResponse.toCalendarPricesDTO(): CalendarPricesDTO =
    data.toCalendarPricesDTO()

internal fun DataResponseBody.toCalendarPricesDTO(): CalendarPricesDTO {
    // A new list is built on each call. For example, query0 with 2 prices and query3 with 1 price
    // give 3 prices, with query0's entries first.
    val prices: MutableList<CalendarPriceDTO> = arrayListOf()
    // query0 is read without a null check, unlike the others, so it is treated as always
    // present.
    prices.addAll(
        query0.toCalendarPriceDTOList()
    )
    // A null query is skipped by the safe call, and an empty list appends nothing.
    query1?.toCalendarPriceDTOList()?.let {
        prices.addAll(it)
    }
    query2?.toCalendarPriceDTOList()?.let {
        prices.addAll(it)
    }
    query3?.toCalendarPriceDTOList()?.let {prices.addAll(it)}
    query4?.toCalendarPriceDTOList()?.let {prices.addAll(it)}
    query5?.toCalendarPriceDTOList()?.let {prices.addAll(it)}
    query6?.toCalendarPriceDTOList()?.let {prices.addAll(it)}
    query7?.toCalendarPriceDTOList()?.let {prices.addAll(it)}
    query8?.toCalendarPriceDTOList()?.let {prices.addAll(it)}
    query9?.toCalendarPriceDTOList()?.let {prices.addAll(it)}
    query10?.toCalendarPriceDTOList()?.let {prices.addAll(it)}
    query11?.toCalendarPriceDTOList()?.let {prices.addAll(it)}
    return CalendarPricesDTO(
        prices = prices
    )
}

/**
 * departure_at is parsed with parseIsoDateTime, while value and currency are copied as they are.
 */
internal fun CalendarPriceResponseBody.toCalendarPriceDTO(): CalendarPriceDTO = CalendarPriceDTO(
    departureAt = departureAt.parseIsoDateTime(),
    value = value,
    currency = currency
)


internal fun List<CalendarPriceResponseBody>.toCalendarPriceDTOList(): List<CalendarPriceDTO> =
    map { it.toCalendarPriceDTO() }
