/*
 * Wraps a required array of transfer airport strings for navigation and moves it in and out of a
 * Bundle or SavedStateHandle under the key "transfersAirports". The value is a String array, so
 * unlike the object arguments it needs no Parcelable or Serializable check. toBundle writes it
 * with putStringArray, and fromBundle reads it back with getStringArray. Both readers throw when
 * the key is missing or maps to null.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FilterTransferAirportsFragmentArgs(
    public val transfersAirports: Array<String>
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // An empty array is valid and reads back as empty, since the readers reject only null.
        result.putStringArray("transfersAirports", this.transfersAirports)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("transfersAirports", this.transfersAirports)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FilterTransferAirportsFragmentArgs {
            bundle.setClassLoader(FilterTransferAirportsFragmentArgs::class.java.classLoader)
            val __transfersAirports : Array<String>?
            if (bundle.containsKey("transfersAirports")) {
                // getStringArray returns null both for a stored null and for a value of another
                // type, so either case ends in the non-null error below.
                __transfersAirports = bundle.getStringArray("transfersAirports")
                if (__transfersAirports == null) {
                    throw IllegalArgumentException("Argument \"transfersAirports\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transfersAirports\" is missing and does not have an android:defaultValue")
            }
            return FilterTransferAirportsFragmentArgs(__transfersAirports)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FilterTransferAirportsFragmentArgs {
            val __transfersAirports : Array<String>?
            if (savedStateHandle.contains("transfersAirports")) {
                // A missing key fails in the else branch, while a key stored with null passes
                // contains and fails on the null check.
                __transfersAirports = savedStateHandle.get<Array<String>?>("transfersAirports")
                if (__transfersAirports == null) {
                    throw IllegalArgumentException("Argument \"transfersAirports\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transfersAirports\" is missing and does not have an android:defaultValue")
            }
            return FilterTransferAirportsFragmentArgs(__transfersAirports)
        }
    }
}
