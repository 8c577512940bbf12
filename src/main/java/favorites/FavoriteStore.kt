/*
 * Declares a store of Parcelable favorites with add, remove, a list snapshot and a StateFlow to
 * observe.
 */
package favorites

import android.os.Parcelable
import kotlinx.coroutines.flow.StateFlow

internal interface FavoriteStore<Fav : Parcelable> {
    fun observeFavorites(): StateFlow<List<Fav>>
    fun getFavorites(): List<Fav>
    fun addFavorite(fav: Fav)
    fun removeFavorite(fav: Fav)
}
