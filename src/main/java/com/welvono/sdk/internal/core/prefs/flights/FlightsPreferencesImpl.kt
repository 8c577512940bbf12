/*
 * Persists the last flight search in one SharedPreferences file. Locations and dates are stored as
 * Gson JSON objects, airport lists as JSON arrays, and the flag and trigger time as native Boolean
 * and Long entries. Each getter decodes on every read. Only updateSearchResults is mirrored into a
 * MutableStateFlow, which is seeded from storage at construction and updated by the setter after
 * the write. Getters for nullable values swallow decode errors and return null, while the list
 * getters have no catch.
 */
package com.welvono.sdk.internal.core.prefs.flights

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.domain.flights.LocationInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

internal class FlightsPreferencesImpl(
    private val flightsPrefs: SharedPreferences,
    private val gson: Gson
) : FlightsPreferences {

    /**
     * These strings are the on-disk keys, so renaming one leaves previously stored values unread.
     */
    companion object {
        private const val LAST_SEARCHED_DEPARTURE_KEY = "last_searched_departure"
        private const val LAST_SEARCHED_ARRIVAL_KEY = "last_searched_arrival"
        private const val LAST_SEARCHED_FLIGHT_DATES_KEY = "last_searched_flight_dates"
        private const val LAST_SEARCHED_DEPART_AIRPORTS_KEY = "last_searched_depart__airports"
        private const val LAST_SEARCHED_ARRIVE_AIRPORTS_KEY = "last_searched_arrive__airports"
        private const val UPDATE_SEARCH_RESULTS_KEY = "update_search_results_key"
        private const val RESULTS_OUTDATED_TRIGGER_TIME_KEY = "results_outdated_trigger_time_key"
    }

    override var lastSearchedDeparture: LocationInfo?
        get() {
            // getString gives null for a missing key, and Gson's fromJson returns null for a null
            // string, so an absent entry reads as null without an exception. Malformed JSON
            // throws, is logged, and also reads as null.
            return try {
                gson.fromJson(
                    flightsPrefs.getString(
                        LAST_SEARCHED_DEPARTURE_KEY,
                        null
                    ), LocationInfo::class.java
                )
            } catch (e: Exception) {
                Timber.e("Error getting last searched departure from prefs $e")
                null
            }
        }
        set(value) {
            // Passing null to putString removes the key, so assigning null clears the stored
            // departure.
            flightsPrefs.edit().putString(
                LAST_SEARCHED_DEPARTURE_KEY,
                value?.let { gson.toJson(it) }
            ).apply()
        }

    override var lastSearchedArrival: LocationInfo?
        get() {
            return try {
                gson.fromJson(
                    flightsPrefs.getString(LAST_SEARCHED_ARRIVAL_KEY, null),
                    LocationInfo::class.java
                )
            } catch (e: Exception) {
                Timber.e("Error getting last searched arrival from prefs $e")
                null
            }
        }
        set(value) {
            flightsPrefs.edit().putString(
                LAST_SEARCHED_ARRIVAL_KEY,
                value?.let { gson.toJson(it) }
            ).apply()
        }

    /**
     * Read the same way as the locations, so an absent or undecodable entry returns null.
     */
    override var lastSearchedFlightDates: SelectedDates.FlightDates?
        get() {
            return try {
                gson.fromJson(
                    flightsPrefs.getString(LAST_SEARCHED_FLIGHT_DATES_KEY, null),
                    SelectedDates.FlightDates::class.java
                )
            } catch (e: Exception) {
                Timber.e("Error getting last searched flight dates prefs $e")
                null
            }
        }
        set(value) {
            flightsPrefs.edit().putString(
                LAST_SEARCHED_FLIGHT_DATES_KEY,
                value?.let { gson.toJson(it) }
            ).apply()
        }

    /**
     * An absent key gives an empty list. The result is built through TypeToken so Gson produces
     * AirportDTO elements rather than untyped maps, and a decode error propagates to the caller.
     */
    override var lastSearchedDepartAirports: List<AirportDTO>
        get() {
            return flightsPrefs.getString(LAST_SEARCHED_DEPART_AIRPORTS_KEY, null)?.let {
                gson.fromJson<List<AirportDTO>>(it, object : TypeToken<List<AirportDTO>>() {}.type)!!
            } ?: emptyList()
        }
        set(value) {
            flightsPrefs.edit().putString(LAST_SEARCHED_DEPART_AIRPORTS_KEY, gson.toJson(value))
                .apply()
        }

    override var lastSearchedArriveAirports: List<AirportDTO>
        get() {
            return flightsPrefs.getString(LAST_SEARCHED_ARRIVE_AIRPORTS_KEY, null)?.let {
                gson.fromJson<List<AirportDTO>>(it, object : TypeToken<List<AirportDTO>>() {}.type)!!
            } ?: emptyList()
        }
        set(value) {
            flightsPrefs.edit().putString(LAST_SEARCHED_ARRIVE_AIRPORTS_KEY, gson.toJson(value))
                .apply()
        }

    /**
     * Removes the departure, arrival and both airport lists in one edit. The flight dates, the
     * update flag and the trigger time are left as stored.
     */
    override fun clearLastSearch() {
        flightsPrefs
            .edit()
            .remove(LAST_SEARCHED_DEPARTURE_KEY)
            .remove(LAST_SEARCHED_ARRIVAL_KEY)
            .remove(LAST_SEARCHED_DEPART_AIRPORTS_KEY)
            .remove(LAST_SEARCHED_ARRIVE_AIRPORTS_KEY)
            .apply()
    }

    /**
     * Captures the stored flag once at construction, and afterwards changes only through this
     * class's setter.
     */
    private val updateSearchResultsFlow = MutableStateFlow(updateSearchResults)
    override val updateSearchResultsState = updateSearchResultsFlow.asStateFlow()

    override var updateSearchResults: Boolean
        get() = flightsPrefs.getBoolean(UPDATE_SEARCH_RESULTS_KEY, false)
        set(value) {
            // Writes the preference first, so a collector reacting to the new flow value that
            // reads the property sees the same value.
            flightsPrefs.edit().putBoolean(UPDATE_SEARCH_RESULTS_KEY, value).apply()
            updateSearchResultsFlow.value = value
        }


    /**
     * A never-set time reads as Long.MAX_VALUE, which is larger than any stored value, so it
     * compares as later than any other time.
     */
    override var resultsOutdatedTriggerTime: Long
        get() = flightsPrefs.getLong(RESULTS_OUTDATED_TRIGGER_TIME_KEY, Long.MAX_VALUE)
        set(value) {
            flightsPrefs.edit().putLong(
                RESULTS_OUTDATED_TRIGGER_TIME_KEY,
                value,
            ).apply()
        }
}
