/*
 * Holds the arguments of the search results screen and converts them to and from a Bundle and a
 * SavedStateHandle. ticketsInfo is required and non-null, while fromInfo defaults to false. Both
 * readers enforce this the same way: a missing or null ticketsInfo throws
 * IllegalArgumentException, and an absent fromInfo becomes false. The writers and readers share
 * the two keys, so an object written with toBundle and read back with fromBundle has the same
 * field values.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import java.io.Serializable

data class SearchResultsFragmentArgs(
    val ticketsInfo: TicketsInfo,
    val fromInfo: Boolean = false
) : NavArgs {
    /**
     * toBundle always writes both keys, even when fromInfo is the default false, so a bundle made
     * here never relies on a reader's fallback.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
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

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable order, for
     * callers that keep arguments in a SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
            result.set("ticketsInfo", this.ticketsInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
            result.set("ticketsInfo", this.ticketsInfo as Serializable)
        } else {
            throw UnsupportedOperationException(TicketsInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.set("fromInfo", this.fromInfo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any read, so a
            // parcelled TicketsInfo can be unmarshalled with the classes that define it.
            bundle.setClassLoader(SearchResultsFragmentArgs::class.java.getClassLoader())
            val __ticketsInfo : TicketsInfo?
            if (bundle.containsKey("ticketsInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException, not
                    // with the IllegalArgumentException below.
                    __ticketsInfo = bundle.get("ticketsInfo") as TicketsInfo?
                } else {
                    throw UnsupportedOperationException(TicketsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, which
                // keeps the field non-null.
                if (__ticketsInfo == null) {
                    throw IllegalArgumentException("Argument \"ticketsInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketsInfo\" is missing and does not have an android:defaultValue")
            }

            val __fromInfo : Boolean
            if (bundle.containsKey("fromInfo")) {
                // getBoolean returns false when the key maps to null or to a non-boolean value, so
                // such a bundle reads the same as one without the key.
                __fromInfo = bundle.getBoolean("fromInfo")
            } else {
                __fromInfo = false
            }

            return SearchResultsFragmentArgs(__ticketsInfo, __fromInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchResultsFragmentArgs {
            val __ticketsInfo : TicketsInfo?
            if (savedStateHandle.contains("ticketsInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
                    __ticketsInfo = savedStateHandle.get<TicketsInfo?>("ticketsInfo")
                } else {
                    throw UnsupportedOperationException(TicketsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ticketsInfo == null) {
                    throw IllegalArgumentException("Argument \"ticketsInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketsInfo\" is missing and does not have an android:defaultValue")
            }

            val __fromInfo : Boolean?
            if (savedStateHandle.contains("fromInfo")) {
                // Unlike the Bundle path, a present key holding null is an error here, where
                // Bundle.getBoolean would have yielded false.
                __fromInfo = savedStateHandle["fromInfo"]
                if (__fromInfo == null) {
                    throw IllegalArgumentException("Argument \"fromInfo\" of type boolean does not support null values")
                }
            } else {
                __fromInfo = false
            }

            return SearchResultsFragmentArgs(__ticketsInfo, __fromInfo)
        }
    }
}
