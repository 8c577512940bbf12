/*
 * Implements the calendar-price service on top of PricesApi: each method sends its query string
 * unchanged and converts the reply through mapResponse, with one mapper per price shape.
 */
package com.welvono.sdk.flights.usecases.impl

import api.PricesApi
import com.welvono.sdk.flights.services.response.toCalendarPricesDTO
import com.welvono.sdk.flights.services.response.toReturnCalendarPrices
import com.welvono.sdk.flights.services.response.toReturnChartPricesDTO
import com.welvono.sdk.internal.domain.flights.calendar.CalendarPricesDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnCalendarPricesDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnChartPricesDTO
import com.welvono.sdk.internal.network.utils.mapResponse
import flights.api.CalendarPricesService
import javax.inject.Inject

/**
 * Posts the prebuilt price queries and maps each reply to its calendar or chart prices.
 */
internal class CalendarPricesUseCaseImpl @Inject constructor(
    private val pricesService: PricesApi
) : CalendarPricesService {

    /**
     * One-way calendar prices; the lambda ignores its second argument and builds the DTO from the
     * reply alone.
     */
    override suspend fun getCalendarPrices(query: String): Result<CalendarPricesDTO> =
        pricesService.getCalendarPrices(query).mapResponse({ response, _ -> response.toCalendarPricesDTO() })

    /**
     * Return-trip prices for the chart, mapped with toReturnChartPricesDTO.
     */
    override suspend fun getReturnChartPrices(query: String): Result<ReturnChartPricesDTO> =
        pricesService.getReturnChartPrices(query).mapResponse({ response, _ -> response.toReturnChartPricesDTO() })

    /**
     * Return-trip prices for the calendar, mapped with toReturnCalendarPrices.
     */
    override suspend fun getReturnCalendarPrices(query: String): Result<ReturnCalendarPricesDTO> =
        pricesService.getReturnCalendarPrices(query).mapResponse({ response, _ -> response.toReturnCalendarPrices() })
}
