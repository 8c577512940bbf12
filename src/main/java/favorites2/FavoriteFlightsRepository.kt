/*
 * Stores favorite flights in FavoriteFlightsPreferences. Reads return the stored list or its flow,
 * and each change copies the list, edits the copy and writes the whole list back.
 */
package favorites2

import com.welvono.sdk.internal.core.prefs.flights.FavoriteFlightsPreferences
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import favorites.FavoriteStore
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

internal class FavoriteFlightsRepository @Inject constructor(
    private val favoriteFlightsPrefs: FavoriteFlightsPreferences
) : FavoriteStore<TicketsInfo> {

    override fun observeFavorites(): StateFlow<List<TicketsInfo>> =
        favoriteFlightsPrefs.favoriteFlightsFlow

    override fun getFavorites(): List<TicketsInfo> = favoriteFlightsPrefs.favoriteFlights

    override fun addFavorite(fav: TicketsInfo) {
        // add to the beginning
        val current = favoriteFlightsPrefs.favoriteFlights.toMutableList()
        // Inserting at index 0 keeps the newest favorite first. Duplicates are not checked, so
        // adding one ticket twice stores it twice.
        current.add(0, fav)
        favoriteFlightsPrefs.favoriteFlights = current
    }

    override fun removeFavorite(fav: TicketsInfo) {
        val current = favoriteFlightsPrefs.favoriteFlights.toMutableList()
        // Only the first equal element is removed. If nothing matches, the unchanged list is still
        // written back.
        current.remove(fav)
        favoriteFlightsPrefs.favoriteFlights = current
    }
}
