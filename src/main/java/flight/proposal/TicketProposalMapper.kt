/*
 * Converts ticket proposal DTOs into single-price terms, choosing one flight term per proposal by
 * its baggage and copying the other fields unchanged, and adds baggage size helpers.
 */
package flight.proposal

import com.welvono.sdk.internal.domain.flights.BaggageDTO
import com.welvono.sdk.internal.domain.flights.TicketProposalsDTO
import com.welvono.sdk.internal.domain.flights.TicketProposalsFlightTermDTO

internal fun List<TicketProposalsDTO>.toTicketProposals() = map { it.toTicketProposal() }

// Picks the term with the fewest baggage pieces; on a tie prefers one without weight, else the lightest
internal fun TicketProposalsDTO.toTicketProposal(): TicketProposalsSinglePriceTerm {
    // Terms without baggage are dropped and the map keys ignored; if no term has baggage,
    // flightTerm is null.
    val flightTerm: TicketProposalsFlightTermDTO? =
        flightTerms
            .filter { (_, dto) -> dto.baggage != null }
            .map { (_, dto) -> dto }
            .takeIf { it.isNotEmpty() }
            ?.let {
                val lowestCount: Int = it.minOf { it.baggage!!.count }

                val filteredByLowestCount: List<TicketProposalsFlightTermDTO> = it.filter { dto -> dto.baggage!!.count == lowestCount }
                // For example, counts 1, 1, 2 with weights 23 and null keep the two 1-piece terms
                // and return the weightless one; with weights 23 and 20, the 20 term wins.
                if (filteredByLowestCount.size > 1) {
                    val weightlessTerm = filteredByLowestCount
                        .filter { dto -> dto.baggage!!.weight == null }
                        .takeIf { list -> list.isNotEmpty() }
                        ?.first()

                    if (weightlessTerm == null) {
                        filteredByLowestCount
                            .filter { dto -> dto.baggage!!.weight != null }
                            .minByOrNull { dto -> dto.baggage!!.weight!! }
                    } else {
                        weightlessTerm
                    }
                } else {
                    filteredByLowestCount.first()
                }
            }

    return TicketProposalsSinglePriceTerm(
        id,
        price,
        pricePerPerson,
        agentId,
        flightTerm,
        transferTerms,
        unifiedPrice,
        fromMainAirline,
        minimumFare,
    )
}


/**
 * Sums the three sides, counting each missing side, and a null baggage, as 0; for example, 55, 40
 * and null give 95.
 */
internal fun BaggageDTO?.dimensionSum(): Int {
    return this?.run {
        (height ?: 0) + (length ?: 0) + (width ?: 0)
    } ?: 0
}

internal fun BaggageDTO.hasDimensions(): Boolean {
    return listOf(length, width, height).all { it != null }
}
