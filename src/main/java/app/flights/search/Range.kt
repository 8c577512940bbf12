package app.flights.search

import com.google.gson.annotations.SerializedName

/**
 * Just a range from low to high
 */
class Range(

    @SerializedName("min")
    val min: Int,

    @SerializedName("max")
    val max: Int,
) {
    /**
     * Prints as "{ min: 3, max: 7 }" for min 3 and max 7.
     */
    override fun toString(): String {
        return "{ min: $min, max: $max }"
    }
}
