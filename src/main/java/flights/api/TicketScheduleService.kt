/*
 * Declares a suspending ticket schedule fetch from a url and query string, wrapped in a Result.
 */
package flights.api

import com.welvono.sdk.internal.domain.flights.TicketScheduleResponseDTO

internal interface TicketScheduleService {

    suspend fun getTicketSchedule(
        url: String,
        query: String
    ): Result<TicketScheduleResponseDTO>
}
