/*
 * Converts the parsed ticket-schedule response tree into internal DTOs, with one extension
 * function per level. Control flows top-down: the GetTicketScheduleResponse mapper calls the data
 * mapper, which maps the optional search, then its ticket, then the optional direct-flights
 * schedule, whose departure and return lists go item by item through the list helper. Each
 * function builds a new DTO and copies plain fields unchanged.
 */
package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.flights.DirectFlightsScheduleDTO
import com.welvono.sdk.internal.domain.flights.PriceDiffDTO
import com.welvono.sdk.internal.domain.flights.SearchResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketScheduleDTO
import com.welvono.sdk.internal.domain.flights.TicketScheduleDataDTO
import com.welvono.sdk.internal.domain.flights.TicketScheduleResponseDTO

internal fun GetTicketScheduleResponse.toTicketScheduleResponseDTO(): TicketScheduleResponseDTO {
    return TicketScheduleResponseDTO(
        data = this.data.toTicketScheduleDataDTO()
    )
}

/**
 * A null search yields a DTO whose search is null instead of failing.
 */
internal fun TicketScheduleDataResponseBody.toTicketScheduleDataDTO(): TicketScheduleDataDTO {
    return TicketScheduleDataDTO(
        search = this.search?.toSearchResponseDTO()
    )
}

internal fun SearchResponseBody.toSearchResponseDTO() : SearchResponseDTO {
    return SearchResponseDTO(
        ticket = ticket.toTicketResponseDTO()
    )
}

internal fun TicketResponseBody.toTicketResponseDTO(): TicketResponseDTO {
    return TicketResponseDTO(
        directFlightsSchedule = directFlightsSchedule?.toDirectFlightsScheduleDTO(),
        signature = signature,
        groupCarriers = groupCarriers
    )
}

/**
 * Departures are mapped without a null check, while a null result from getReturnItems stays null
 * in the DTO.
 */
internal fun DirectFlightsScheduleResponseBody.toDirectFlightsScheduleDTO(): DirectFlightsScheduleDTO {
    return DirectFlightsScheduleDTO(
        departures = getDepartureItems().toTicketScheduleDTOList(),
        returns = getReturnItems()?.toTicketScheduleDTOList()
    )
}

internal fun TicketScheduleResponseBody.toTicketScheduleDTO(): TicketScheduleDTO {
    return TicketScheduleDTO(
        datetime = datetime,
        priceDiff = priceDiff.toPriceDiffDTO(),
        signature = signature,
        isAvailable = isAvailable,
        isCurrent = isCurrent
    )
}

internal fun PriceDiffResponseBody.toPriceDiffDTO(): PriceDiffDTO {
    return PriceDiffDTO(
        currencyCode = currencyCode,
        value = value
    )
}

/**
 * Keeps list order and size; an empty list maps to an empty list.
 */
internal fun List<TicketScheduleResponseBody>.toTicketScheduleDTOList() =
    map { it.toTicketScheduleDTO() }
