/*
 * Gson-read search response holding the results URL, search id, places and the results_ttl_ms
 * value, all declared non-null, which toSearchAffiliateResponseDTO consumes.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal class SearchResultsResponseBody(
    @SerializedName("results_url") val resultsUrl: String,
    @SerializedName("search_id") val searchId: String,
    @SerializedName("places") val places: PlacesResponseBody,
    @SerializedName("results_ttl_ms") val resultsTtlMs: Long
)
