/*
 * Filters for one leg, serialized with Gson. Every list is nullable, and toString prints all six
 * fields.
 */
package app.flights.search

import com.google.gson.annotations.SerializedName

/**
 * Filters of one leg of the trip.
 */
class SegmentFilter(
    @SerializedName("airports_arrival")
    val airportsArrival: List<String>?,
    @SerializedName("airports_departure")
    val airportsDeparture: List<String>?,
    @SerializedName("arrival_date")
    val arrivalDate: List<String>?,
    @SerializedName("arrival")
    val arrival: List<TimeRange>?,
    @SerializedName("departure")
    val departure: List<TimeRange>?,
    @SerializedName("duration")
    val duration: List<Range>?,
) {
    /**
     * Labels use the Kotlin property names, not the JSON keys, and a null list prints as null.
     */
    override fun toString(): String =
        "{ airportsArrival: $airportsArrival, airportsDeparture: $airportsDeparture, arrivalDate: $arrivalDate" +
            ", arrival: $arrival, departure: $departure, duration: $duration }"
}
