/*
 * Gson model of the location lookup response: airport code, name, country, and coordinates as a
 * raw string.
 */
package api.model

import com.google.gson.annotations.SerializedName

internal class LocationDto(
    @SerializedName("iata")
    val iata: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("country_name")
    val countryName: String?,
    @SerializedName("coordinates")
    val coordinates: String?,
)
