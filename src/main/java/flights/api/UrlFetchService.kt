/*
 * Declares one suspending call that fetches a url into a BuyTicketLinkDTO wrapped in a Result.
 */
package flights.api

import flight.proposal.BuyTicketLinkDTO

internal interface UrlFetchService {

    suspend fun fetchUrl(
        url: String,
    ): Result<BuyTicketLinkDTO>
}
