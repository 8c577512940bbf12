/*
 * Declares three suspending price lookups that each take one query string and wrap their DTO in a
 * Result: calendar prices, return chart prices and return calendar prices.
 */
package flights.api

import com.welvono.sdk.internal.domain.flights.calendar.CalendarPricesDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnCalendarPricesDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnChartPricesDTO

internal interface CalendarPricesService {

    suspend fun getCalendarPrices(
        query: String
    ): Result<CalendarPricesDTO>

    suspend fun getReturnChartPrices(
        query: String
    ): Result<ReturnChartPricesDTO>

    suspend fun getReturnCalendarPrices(
        query: String
    ): Result<ReturnCalendarPricesDTO>
}
