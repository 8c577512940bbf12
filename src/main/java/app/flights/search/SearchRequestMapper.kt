/*
 * Converts the SDK's affiliate search request DTO into the Gson-annotated AffiliateSearchRequest,
 * one nested object at a time. toAffiliateSearch copies the top-level strings and the languages
 * map as they are, and hands client features and search parameters to their own mappers. Those in
 * turn hand off directions and passengers, each copying fields unchanged. map keeps the legs in
 * the order the DTO lists them. Nothing is validated or defaulted along the way.
 */
package app.flights.search

import com.welvono.sdk.internal.domain.flights.ClientFeaturesRequestDTO
import com.welvono.sdk.internal.domain.flights.DirectionsRequestDTO
import com.welvono.sdk.internal.domain.flights.PassengersRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchAffiliateRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchParamsRequestDTO

fun SearchAffiliateRequestDTO.toAffiliateSearch(): AffiliateSearchRequest {
    return AffiliateSearchRequest(
        citizenship = this.citizenship,
        clientFeatures = this.clientFeatures.toClientFeatures(),
        host = this.host,
        marker = this.marker,
        currencyCode = this.currencyCode,
        languages = this.languages,
        marketCode = this.marketCode,
        searchParams = this.searchParams.toSearchParams(),
        signature = this.signature
    )
}

fun ClientFeaturesRequestDTO.toClientFeatures(): BadgeFilter {
    return BadgeFilter(badges = this.badges)
}

fun SearchParamsRequestDTO.toSearchParams(): SearchParams {
    return SearchParams(
        directions = this.directions.toDirections(),
        passengers = this.passengers.toPassengers(),
        tripClass = this.tripClass
    )
}

fun List<DirectionsRequestDTO>.toDirections(): List<Leg> {
    return this.map { it.toDirection() }
}

fun DirectionsRequestDTO.toDirection(): Leg {
    return Leg(
        date = this.date,
        destination = this.destination,
        origin = this.origin,
        isDestinationAirport = this.isDestinationAirport,
        isOriginAirport = this.isOriginAirport,
    )
}

fun PassengersRequestDTO.toPassengers(): Passengers {
    return Passengers(
        adults = this.adults,
        children = this.children,
        infants = this.infants
    )
}
