/*
 * Public data class for one ticket proposal at a single price, holding the total, per-person and
 * unified prices, the agent id, and its flight and transfer terms.
 */
package flight.proposal

import com.welvono.sdk.internal.domain.flights.MinimumFareDTO
import com.welvono.sdk.internal.domain.flights.PriceDTO
import com.welvono.sdk.internal.domain.flights.TicketProposalsFlightTermDTO
import com.welvono.sdk.internal.domain.flights.TransferTermsDTO

/**
 * Because this is a data class, equality compares all nine fields.
 */
public data class TicketProposalsSinglePriceTerm(
    public val id: String,
    public val price: PriceDTO,
    public val pricePerPerson: PriceDTO,
    public val agentId: Int,
    public val flightTerms: TicketProposalsFlightTermDTO?,
    public val transferTerms: List<List<TransferTermsDTO>>,
    public val unifiedPrice: PriceDTO,
    public val fromMainAirline: Boolean,
    public val minimumFare: MinimumFareDTO?,
)
