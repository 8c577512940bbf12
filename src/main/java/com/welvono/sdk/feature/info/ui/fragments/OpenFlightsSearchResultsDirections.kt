/*
 * Builds the navigation action that opens flight search results, carrying a TicketsInfo and a
 * fromInfo flag that defaults to false. The factory hides a private data class whose arguments
 * getter packs both values into a new Bundle each time it is read.
 */
package com.welvono.sdk.feature.info.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import java.io.Serializable

class OpenFlightsSearchResultsDirections private constructor() {
  private data class OpenFlightsSearchResults(
    public val ticketsInfo: TicketsInfo,
    public val fromInfo: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.openFlightsSearchResults

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs at runtime on every read; Parcelable is tried before Serializable,
        // and a type implementing neither makes the getter throw.
        if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
          result.putParcelable("ticketsInfo", this.ticketsInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
          result.putSerializable("ticketsInfo", this.ticketsInfo as Serializable)
        } else {
          throw UnsupportedOperationException(TicketsInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromInfo", this.fromInfo)
        return result
      }
  }

  public companion object {
    public fun openFlightsSearchResults(ticketsInfo: TicketsInfo, fromInfo: Boolean = false):
        NavDirections = OpenFlightsSearchResults(ticketsInfo, fromInfo)
  }
}
