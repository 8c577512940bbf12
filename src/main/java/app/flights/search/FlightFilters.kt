/*
 * Gson-mapped set of flight search filters, where every field is optional and keyed by its JSON
 * name. The toString override renders only the non-null fields as a brace-wrapped, comma-separated
 * summary. Plain lists print element by element, with string entries in quotes. Range lists and
 * the segment map go through the describeDurations and describeSegments helpers. Every appended
 * part ends with ", " so the next one can follow, and a final step strips the last separator.
 */
package app.flights.search

import com.google.gson.annotations.SerializedName

data class FlightFilters(
    @SerializedName("transfers_count")
    val transfersCount: List<Int>?,

    @SerializedName("transfers_duration")
    val transfersDuration: List<Range>?,

    @SerializedName("transfers_without_airport_change")
    val transfersWithoutAirportChange: Boolean? = false,

    @SerializedName("without_night_transfers")
    val withoutNightTransfers: Boolean? = false,

    @SerializedName("segments")
    val segments: Map<String, SegmentFilter>?,

    @SerializedName("baggage")
    val baggage: List<String?>?,

    @SerializedName("price")
    val price: List<Range>?,

    @SerializedName("agents")
    val agents: List<Int>?,

    @SerializedName("airlines")
    val airlines: List<String?>?,

    @SerializedName("alliances")
    val alliances: List<Int>?,

    @SerializedName("transfers_airports")
    val transfersAirports: List<String?>?,
) {

    /**
     * Each field block leaves the buffer ending in ", ", and the trim before the closing brace
     * relies on that. For example, transfersCount [0, 1] yields "transfersCount: [ 0, 1 ], ".
     */
    override fun toString(): String {
        val ret = StringBuilder()
        ret.append("{  ")

        if (transfersCount != null) {
            ret.append("transfersCount: [ ")
            for (i in transfersCount)
                ret.append("$i").append(", ")
            // Removes the ", " left after the last element, just before the bracket is closed.
            ret.replace(ret.length - 2, ret.length, "")
            ret.append(" ], ")
        }

        if (transfersDuration != null)
            ret.append("transfersDuration")
                .append(transfersDuration.describeDurations())
                .append(", ")

        // The Boolean flags print only when non-null, so their false defaults still appear in the
        // output.
        if (transfersWithoutAirportChange != null)
            ret.append("transfersWithoutAirportChange: $transfersWithoutAirportChange, ")

        if (withoutNightTransfers != null)
            ret.append("withoutNightTransfers: $withoutNightTransfers, ")

        if (segments != null)
            ret.append(segments.describeSegments())
                .append(", ")

        if (baggage != null) {
            ret.append("baggage: [ ")
            for (i in baggage)
                // A null entry prints as "null" in quotes, because the string template turns null
                // into that text.
                ret.append("\"$i\"").append(", ")
            ret.replace(ret.length - 2, ret.length, "")
            ret.append(" ], ")
        }

        // Price ranges use the same helper as transfer durations.
        if (price != null)
            ret.append("price")
                .append(price.describeDurations())
                .append(", ")

        if (agents != null) {
            ret.append("agents: [ ")
            for (i in agents)
                ret.append("$i").append(", ")
            ret.replace(ret.length - 2, ret.length, "")
            ret.append(" ], ")
        }

        if (airlines != null) {
            ret.append("airlines: [ ")
            for (i in airlines)
                ret.append("\"$i\"").append(", ")
            ret.replace(ret.length - 2, ret.length, "")
            ret.append(" ], ")
        }

        if (alliances != null) {
            ret.append("alliances: [ ")
            for (i in alliances)
                ret.append("$i").append(", ")
            ret.replace(ret.length - 2, ret.length, "")
            ret.append(" ], ")
        }

        if (transfersAirports != null) {
            ret.append("transfersAirports: [ ")
            for (i in transfersAirports)
                ret.append("\"$i\"").append(", ")
            ret.replace(ret.length - 2, ret.length, "")
            ret.append(" ], ")
        }

        // drop the trailing separator before closing
        ret.replace(ret.length - 2, ret.length, "")
        // When every field is null, the trim removes the two spaces after the opening brace, so
        // the result is "{ }".
        ret.append(" }")

        return ret.toString()
    }
}
