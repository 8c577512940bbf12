/*
 * Gson-serialised min and max time bounds, kept as strings, with a JSON-like toString.
 */
package app.flights.search

import com.google.gson.annotations.SerializedName

class TimeRange(
    min: String,
    max: String
) {
    @SerializedName("min")
    val min = min

    @SerializedName("max")
    val max = max

    override fun toString(): String = """{ min: "$min", max: "$max" }"""
}
