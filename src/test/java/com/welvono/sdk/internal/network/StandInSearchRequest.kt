package com.welvono.sdk.internal.network

import com.welvono.sdk.internal.domain.flights.ClientFeaturesRequestDTO
import com.welvono.sdk.internal.domain.flights.DirectionsRequestDTO
import com.welvono.sdk.internal.domain.flights.PassengersRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchAffiliateRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchParamsRequestDTO

/** The London - Istanbul round trip (directions are date, destination, origin) that the tests against the flight API stand-in search for. */
internal fun londonIstanbulRoundTrip(passengers: PassengersRequestDTO) = SearchAffiliateRequestDTO(
    citizenship = "GB", clientFeatures = ClientFeaturesRequestDTO(badges = true), host = "test-host",
    marker = "777", currencyCode = "EUR", languages = mapOf("en" to 1), marketCode = "gb",
    searchParams = SearchParamsRequestDTO(
        directions = listOf(
            DirectionsRequestDTO("2031-05-14", "IST", "LON", false, false),
            DirectionsRequestDTO("2031-05-21", "LON", "IST", false, false),
        ),
        passengers = passengers,
        tripClass = "Y",
    ),
    signature = "signature",
)
