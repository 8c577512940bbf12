/*
 * Gson target grouping airports, cities and countries into string-keyed maps; unlike the nullable
 * bodies nearby, these maps are declared non-null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class PlacesResponseBody(
    @SerializedName("airports") val airports: Map<String, AirportsResponseBody>,
    @SerializedName("cities") val cities: Map<String, CitiesResponseBody>,
    @SerializedName("countries") val countries: Map<String, CountriesResponseBody>,
)
