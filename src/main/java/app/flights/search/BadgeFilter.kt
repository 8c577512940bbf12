/*
 * Gson-mapped holder for a single "badges" flag in JSON.
 */
package app.flights.search

import com.google.gson.annotations.SerializedName

class BadgeFilter(
    @SerializedName("badges")
    val badges: Boolean,
)
