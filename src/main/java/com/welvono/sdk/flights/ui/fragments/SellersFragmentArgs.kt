/*
 * Carries the ticket id and the cheapest flag as screen arguments and converts them to and from a
 * Bundle or a SavedStateHandle, using the keys "ticketId" and "isCheapest". The to-methods always
 * write both keys, so a round trip through either container gives back an equal instance. The
 * from-methods treat both keys as required and throw IllegalArgumentException when a key is
 * missing or when ticketId holds null.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SellersFragmentArgs(
    public val ticketId: String,
    public val isCheapest: Boolean,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("ticketId", this.ticketId)
        result.putBoolean("isCheapest", this.isCheapest)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("ticketId", this.ticketId)
        result.set("isCheapest", this.isCheapest)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SellersFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(SellersFragmentArgs::class.java.classLoader)
            val __ticketId : String?
            if (bundle.containsKey("ticketId")) {
                // The presence check comes first so a missing key and a key holding null get
                // separate error messages.
                __ticketId = bundle.getString("ticketId")
                if (__ticketId == null) {
                    throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            }
            val __isCheapest : Boolean
            if (bundle.containsKey("isCheapest")) {
                // If the key holds a value that is not a Boolean, getBoolean returns false instead
                // of throwing.
                __isCheapest = bundle.getBoolean("isCheapest")
            } else {
                throw IllegalArgumentException("Required argument \"isCheapest\" is missing and does not have an android:defaultValue")
            }
            return SellersFragmentArgs(__ticketId, __isCheapest)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SellersFragmentArgs {
            val __ticketId : String?
            if (savedStateHandle.contains("ticketId")) {
                // The indexed get is an unchecked cast to String?, so a value of another type
                // fails with a ClassCastException rather than the IllegalArgumentException used
                // here.
                __ticketId = savedStateHandle["ticketId"]
                if (__ticketId == null) {
                    throw IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
            }
            val __isCheapest : Boolean?
            if (savedStateHandle.contains("isCheapest")) {
                // A SavedStateHandle can hold null for a Boolean key, so this path needs a null
                // check that the Bundle path does not.
                __isCheapest = savedStateHandle["isCheapest"]
                if (__isCheapest == null) {
                    throw IllegalArgumentException("Argument \"isCheapest\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isCheapest\" is missing and does not have an android:defaultValue")
            }
            return SellersFragmentArgs(__ticketId, __isCheapest)
        }
    }
}
