package flights.api

import flight.proposal.BuyTicketLink

internal interface UrlFetchService {

    /**
     * Fetches the given url and wraps the outcome in a Result of BuyTicketLink.
     */
    suspend fun fetchUrl(
        url: String,
    ): Result<BuyTicketLink>
}
