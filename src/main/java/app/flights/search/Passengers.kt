package app.flights.search

import com.google.gson.annotations.SerializedName

/**
 * Passenger counts of a search start request.
 */
class Passengers(
    @SerializedName("adults")
    val adults: Int,
    @SerializedName("children")
    val children: Int,
    @SerializedName("infants")
    val infants: Int,
)
