/*
 * Keeps the favorite tickets as one Gson JSON string under a single SharedPreferences key and
 * mirrors the latest list in a MutableStateFlow. The getter decodes from storage on every read,
 * and a missing key yields an empty list. The setter writes the JSON and then pushes the same list
 * into the flow. Observers of favoriteFlightsFlow therefore see writes made through this instance,
 * starting from whatever was stored when it was built.
 */
package com.welvono.sdk.internal.core.prefs.flights

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class FavoriteFlightsPreferencesImpl(
    private val favoriteFlightsPrefs: SharedPreferences,
    private val gson: Gson
) : FavoriteFlightsPreferences {

    /**
     * Seeded by calling the favoriteFlights getter at construction. This works because that
     * property has no backing field and reads only the constructor parameters, which are already
     * set.
     */
    private val favoriteFlightsState = MutableStateFlow(favoriteFlights)
    override val favoriteFlightsFlow: StateFlow<List<TicketsInfo>>
        get() = favoriteFlightsState.asStateFlow()

    override var favoriteFlights: List<TicketsInfo>
        get() {
            return favoriteFlightsPrefs.getString(FAVORITE_FLIGHTS_KEY, null)?.let {
                gson.fromJson<List<TicketsInfo>>(it, object : TypeToken<List<TicketsInfo>>() {}.type)!!
            } ?: emptyList()
        }
        set(value) {
            // apply() writes to disk asynchronously, but the in-memory SharedPreferences value and
            // the flow are both updated before the setter returns.
            favoriteFlightsPrefs.edit().putString(FAVORITE_FLIGHTS_KEY, gson.toJson(value)).apply()
            favoriteFlightsState.value = value
        }

    companion object {
        private const val FAVORITE_FLIGHTS_KEY = "favorite_flights"
    }
}
