/*
 * Maps a search results response into SearchAffiliateResponseDTO. It copies the URL, search id and
 * TTL directly and converts places with toPlaces.
 */
package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.flights.SearchAffiliateResponseDTO

internal fun SearchResultsResponseBody.toSearchAffiliateResponseDTO(): SearchAffiliateResponseDTO {
	return SearchAffiliateResponseDTO(
		resultsUrl = resultsUrl,
		searchId = searchId,
		places = places.toPlaces(),
		resultsTtlMs = resultsTtlMs
	)
}
