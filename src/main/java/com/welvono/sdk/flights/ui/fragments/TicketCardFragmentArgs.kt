/*
 * Carries the three navigation arguments of a ticket card (a ticket id, a cheapest flag and a
 * price string) and converts them to and from a Bundle or a SavedStateHandle. The to-methods store
 * each property under a fixed key, and the companion's from-methods read those keys back in the
 * order ticketId, isCheapest, priceForAll. Each reader throws IllegalArgumentException at the
 * first key that is missing or null, so a returned instance always has all three values. A key
 * renamed in one method must be renamed in the matching reader as well.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TicketCardFragmentArgs(
    val ticketId: String,
    val isCheapest: Boolean,
    val priceForAll: String
) : NavArgs {
    /**
     * Writes all three keys, so fromBundle on the result returns an equal instance; priceForAll is
     * stored as text, not as a number.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("ticketId", this.ticketId)
        result.putBoolean("isCheapest", this.isCheapest)
        result.putString("priceForAll", this.priceForAll)
        return result
    }

    /**
     * Fills a new handle with the same keys as toBundle, so fromSavedStateHandle can rebuild this
     * instance from it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["ticketId"] = this.ticketId
        result["isCheapest"] = this.isCheapest
        result["priceForAll"] = this.priceForAll
        return result
    }

    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketCardFragmentArgs {
            // The loader is set before any read, so the bundle's contents are unparcelled with
            // this class's class loader.
            bundle.classLoader = TicketCardFragmentArgs::class.java.classLoader
            val ticketId: String
            val isCheapest: Boolean
            val priceForAll: String
            // Presence is tested before reading, so a missing key and a stored null are reported
            // with different messages.
            if (!bundle.containsKey("ticketId")) {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            } else {
                ticketId = bundle.getString("ticketId") ?: throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("isCheapest")) {
                    throw IllegalArgumentException("Required argument \"isCheapest\" is missing and does not have an android:defaultValue")
                } else {
                    // The key is known to exist here, so a false result comes from the stored
                    // value; Bundle.getBoolean also returns false when the key holds a non-boolean
                    // value.
                    isCheapest = bundle.getBoolean("isCheapest")
                    if (!bundle.containsKey("priceForAll")) {
                        throw IllegalArgumentException("Required argument \"priceForAll\" is missing and does not have an android:defaultValue")
                    } else {
                        priceForAll = bundle.getString("priceForAll") ?: throw IllegalArgumentException("Argument \"priceForAll\" is marked as non-null but was passed a null value.")
                        return TicketCardFragmentArgs(ticketId, isCheapest, priceForAll)
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketCardFragmentArgs {
            val ticketId: String
            val isCheapest: Boolean
            val priceForAll: String
            // Follows the same check order as fromBundle, so with both ticketId and priceForAll
            // absent, only the ticketId error is thrown.
            if (!savedStateHandle.contains("ticketId")) {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            } else {
                ticketId = savedStateHandle["ticketId"] ?: throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value")
                if (!savedStateHandle.contains("isCheapest")) {
                    throw IllegalArgumentException("Required argument \"isCheapest\" is missing and does not have an android:defaultValue")
                } else {
                    // Unlike the Bundle path, the handle can hold a null under an existing key,
                    // and it is rejected here because the Boolean property is non-null.
                    isCheapest = savedStateHandle["isCheapest"] ?: throw IllegalArgumentException("Argument \"isCheapest\" of type boolean does not support null values")
                    if (!savedStateHandle.contains("priceForAll")) {
                        throw IllegalArgumentException("Required argument \"priceForAll\" is missing and does not have an android:defaultValue")
                    } else {
                        // priceForAll is taken as a String; a null stored under the key throws
                        // instead of producing an empty price.
                        priceForAll = savedStateHandle["priceForAll"] ?: throw IllegalArgumentException("Argument \"priceForAll\" is marked as non-null but was passed a null value")
                        return TicketCardFragmentArgs(ticketId, isCheapest, priceForAll)
                    }
                }
            }
        }
    }
}
