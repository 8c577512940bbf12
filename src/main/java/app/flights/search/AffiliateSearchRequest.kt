/*
 * Request body for an affiliate flight search; the SerializedName annotations give the snake_case
 * keys Gson uses when writing or reading it.
 */
package app.flights.search

import com.google.gson.annotations.SerializedName

/**
 * languages maps each language key to an Int and is copied unchanged by toAffiliateSearch.
 */
class AffiliateSearchRequest(
    @SerializedName("citizenship")
    val citizenship: String,
    @SerializedName("client_features")
    val clientFeatures: BadgeFilter,
    @SerializedName("host")
    val host: String,
    @SerializedName("marker")
    val marker: String,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("languages")
    val languages: Map<String, Int>,
    @SerializedName("market_code")
    val marketCode: String,
    @SerializedName("search_params")
    val searchParams: SearchParams,
    @SerializedName("signature")
    val signature: String
)
