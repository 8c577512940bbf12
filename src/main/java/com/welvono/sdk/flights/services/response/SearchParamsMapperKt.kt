/*
 * Copies a buy-ticket link response into BuyTicketLinkDTO, passing each field through unchanged.
 */
package com.welvono.sdk.flights.services.response

import flight.proposal.BuyTicketLinkDTO

internal fun BuyTicketLinkResponseBody.toBuyTicketLink(): BuyTicketLinkDTO = BuyTicketLinkDTO(
    url = url,
    method = method,
    params = params,
    expireAt = expireAt,
)
