/*
 * Gson-mapped leg of a trip: a date, an origin and a destination, each place flagged by whether it
 * is an airport.
 */
package app.flights.search

import com.google.gson.annotations.SerializedName

class Leg(
    @SerializedName("date")
    val date: String,

    @SerializedName("destination")
    val destination: String,

    @SerializedName("origin")
    val origin: String,

    @SerializedName("is_destination_airport")
    val isDestinationAirport: Boolean,

    @SerializedName("is_origin_airport")
    val isOriginAirport: Boolean,
)
