/*
 * Gson body holding a search's legs, passenger counts and trip class under snake_case keys.
 */
package app.flights.search

import com.google.gson.annotations.SerializedName

class SearchParams(
    @SerializedName("directions")
    val directions: List<Leg>,
    @SerializedName("passengers")
    val passengers: Passengers,
    @SerializedName("trip_class")
    val tripClass: String
)
