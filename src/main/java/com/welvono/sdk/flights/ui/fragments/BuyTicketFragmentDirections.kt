/*
 * Builds the NavDirections that lead from the ticket-purchase screen to a price chart dialog, a
 * ticket card and a filters screen. Each private data class pairs a fixed action id with a Bundle
 * built on every read of arguments, and callers only ever receive the plain NavDirections
 * interface from the companion factories. A NavController picks the route by action id and hands
 * the bundle to the destination, so each key here must match an argument name the destination
 * reads.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import java.io.Serializable

/**
 * The private constructor means the class is never created; the companion factories are its only
 * entry point.
 */
class BuyTicketFragmentDirections private constructor() {
    private data class OpenPriceChartDialog(
        val ticketsInfo: TicketsInfo
    ) : NavDirections {
        override val actionId: Int = R.id.openPriceChartDialog

        /**
         * A new Bundle is built on every access, so editing one returned bundle never affects the
         * next. The branch depends on TicketsInfo's class, not on the instance, so every call
         * takes the same branch. Parcelable is tested first, so a type implementing both
         * interfaces is stored as Parcelable.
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

    private data class ToTicketCardFragment(
        val ticketId: String,
        val isCheapest: Boolean,
        val priceForAll: String
    ) : NavDirections {
        override val actionId: Int = R.id.toTicketCardFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The two strings and the flag go in under fixed keys exactly as passed to the
                // factory, with no check for empty strings.
                result.putString("ticketId", this.ticketId)
                result.putBoolean("isCheapest", this.isCheapest)
                result.putString("priceForAll", this.priceForAll)
                return result
            }
    }

    private data class ToFiltersFragment(
        val ticketsInfo: TicketsInfo,
        val initialPricePerPerson: Int,
        val priceDisplayChanged: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.toFiltersFragment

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

                // These follow ticketsInfo in the same bundle; putInt keeps the full Int range, so
                // a price of 0 or a negative price passes through unchanged.
                result.putInt("initialPricePerPerson", this.initialPricePerPerson)
                result.putBoolean("priceDisplayChanged", this.priceDisplayChanged)
                return result
            }
    }

    companion object {
        fun openPriceChartDialog(ticketsInfo: TicketsInfo): NavDirections = OpenPriceChartDialog(ticketsInfo)

        fun toTicketCardFragment(
            ticketId: String,
            isCheapest: Boolean,
            priceForAll: String
        ): NavDirections = ToTicketCardFragment(ticketId, isCheapest, priceForAll)

        fun toFiltersFragment(
            ticketsInfo: TicketsInfo,
            initialPricePerPerson: Int,
            priceDisplayChanged: Boolean
        ): NavDirections = ToFiltersFragment(ticketsInfo, initialPricePerPerson, priceDisplayChanged)
    }
}
