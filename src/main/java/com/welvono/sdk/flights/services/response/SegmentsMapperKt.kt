/*
 * Maps segment responses to SegmentsDTO, parsing departure_at with parseIsoDateTime and converting
 * legs through toFlightLegsDtoList. The list form keeps input order.
 */
package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.flights.calendar.SegmentsDTO
import com.welvono.sdk.internal.ui.utils.parseIsoDateTime

internal fun SegmentsResponseBody.toSegmentsDTO(): SegmentsDTO = SegmentsDTO(
    departureAt = departureAt.parseIsoDateTime(),
    flightLegs = flightLegs.toFlightLegsDtoList()
)

internal fun List<SegmentsResponseBody>.toSegmentsDTOList(): List<SegmentsDTO> =
    map { it.toSegmentsDTO() }
