package com.welvono.sdk.flights.services.response

/**
 * Copies the four fields one to one with no conversion, so expireAt keeps whatever form the
 * response body uses.
 */
internal fun BuyTicketLinkResponseBody.toBuyTicketLink(): Proposal.BuyTicketLink = Proposal.BuyTicketLink(
    urlValue = urlValue,
    method = method,
    params = params,
    expireAt = expireAt,
)
