/*
 * Posts a raw query string to a caller-supplied URL through RawPostApi and converts the reply into
 * TicketScheduleResponseDTO, returned as a Result.
 */
package com.welvono.sdk.flights.usecases.impl

import api.RawPostApi
import com.welvono.sdk.flights.services.response.toTicketScheduleResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketScheduleResponseDTO
import com.welvono.sdk.internal.network.utils.mapResponse
import flights.api.TicketScheduleService
import javax.inject.Inject

internal class TicketScheduleUseCaseImpl @Inject constructor(
    private val ticketScheduleService: RawPostApi,
) : TicketScheduleService {

    override suspend fun getTicketSchedule(
        url: String,
        query: String,
    ): Result<TicketScheduleResponseDTO> {
        // url and query are passed on unchanged, and the mapping lambda ignores the second
        // argument of mapResponse.
        return mapResponse(ticketScheduleService.postQuery(url, query)) { response, _ ->
            response.toTicketScheduleResponseDTO()
        }
    }
}
