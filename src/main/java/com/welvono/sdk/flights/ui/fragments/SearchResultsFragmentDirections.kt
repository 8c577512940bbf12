/*
 * Builds the one NavDirections that leaves the search results screen for a search results
 * destination. It carries ticketsInfo under the key that SearchResultsFragmentArgs requires.
 * Because it sets no fromInfo, SearchResultsFragmentArgs read from these arguments get false.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import java.io.Serializable

class SearchResultsFragmentDirections private constructor() {
    private data class ToSearchResultsFragment(
        val ticketsInfo: TicketsInfo
    ) : NavDirections {
        override val actionId: Int = R.id.toSearchResultsFragment

        /**
         * Only ticketsInfo is written. The bundle is rebuilt on every access, with Parcelable
         * preferred over Serializable.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
                    result.putParcelable("ticketsInfo", this.ticketsInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
                    result.putSerializable("ticketsInfo", this.ticketsInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(TicketsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        fun toSearchResultsFragment(ticketsInfo: TicketsInfo): NavDirections =
            ToSearchResultsFragment(ticketsInfo)
    }
}
