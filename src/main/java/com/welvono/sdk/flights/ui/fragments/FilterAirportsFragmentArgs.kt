/*
 * Carries four required string arrays through a navigation Bundle or a SavedStateHandle, each
 * stored under a key equal to its property name. toBundle and toSavedStateHandle write all four.
 * fromBundle and fromSavedStateHandle read them back in declaration order and stop with
 * IllegalArgumentException at the first key that is missing or holds null. Because the order is
 * fixed, the error names only the earliest faulty argument. For example, if toAirportsArrival and
 * backAirportsArrival are both missing, only toAirportsArrival is reported. Empty arrays are
 * accepted.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class with array properties, it compares all four arrays by reference in equals and
 * hashCode, so two instances built from separate arrays with equal contents are not equal.
 */
data class FilterAirportsFragmentArgs(
  val toAirportsDeparture: Array<String>,
  val toAirportsArrival: Array<String>,
  val backAirportsDeparture: Array<String>,
  val backAirportsArrival: Array<String>,
) : NavArgs {
  /**
   * Puts all four arrays into one new Bundle; these keys must stay identical to the ones
   * fromBundle reads.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("toAirportsDeparture", this.toAirportsDeparture)
    result.putStringArray("toAirportsArrival", this.toAirportsArrival)
    result.putStringArray("backAirportsDeparture", this.backAirportsDeparture)
    result.putStringArray("backAirportsArrival", this.backAirportsArrival)
    return result
  }

  /**
   * Builds a new handle holding the four arrays under the same keys that fromSavedStateHandle
   * expects.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("toAirportsDeparture", this.toAirportsDeparture)
    result.set("toAirportsArrival", this.toAirportsArrival)
    result.set("backAirportsDeparture", this.backAirportsDeparture)
    result.set("backAirportsArrival", this.backAirportsArrival)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterAirportsFragmentArgs {
      // Sets this class's loader on the bundle before any read so that unparcelling uses it; the
      // change stays on the caller's bundle.
      bundle.classLoader = FilterAirportsFragmentArgs::class.java.classLoader
      val __toAirportsDeparture : Array<String>?
      if (bundle.containsKey("toAirportsDeparture")) {
        // getStringArray returns null for a stored null and also for a value that is not a String
        // array, so both cases lead to the null-value exception.
        __toAirportsDeparture = bundle.getStringArray("toAirportsDeparture")
        if (__toAirportsDeparture == null) {
          throw IllegalArgumentException("Argument \"toAirportsDeparture\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toAirportsDeparture\" is missing and does not have an android:defaultValue")
      }
      val __toAirportsArrival : Array<String>?
      if (bundle.containsKey("toAirportsArrival")) {
        __toAirportsArrival = bundle.getStringArray("toAirportsArrival")
        if (__toAirportsArrival == null) {
          throw IllegalArgumentException("Argument \"toAirportsArrival\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toAirportsArrival\" is missing and does not have an android:defaultValue")
      }
      val __backAirportsDeparture : Array<String>?
      if (bundle.containsKey("backAirportsDeparture")) {
        __backAirportsDeparture = bundle.getStringArray("backAirportsDeparture")
        if (__backAirportsDeparture == null) {
          throw IllegalArgumentException("Argument \"backAirportsDeparture\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"backAirportsDeparture\" is missing and does not have an android:defaultValue")
      }
      val __backAirportsArrival : Array<String>?
      if (bundle.containsKey("backAirportsArrival")) {
        __backAirportsArrival = bundle.getStringArray("backAirportsArrival")
        if (__backAirportsArrival == null) {
          throw IllegalArgumentException("Argument \"backAirportsArrival\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"backAirportsArrival\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes its arguments by position, and all four share the type
      // Array<String>, so swapping two of them would still compile.
      return FilterAirportsFragmentArgs(__toAirportsDeparture, __toAirportsArrival,
          __backAirportsDeparture, __backAirportsArrival)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterAirportsFragmentArgs {
      // Unlike fromBundle, this reader sets no class loader and reads values straight from the
      // handle.
      val __toAirportsDeparture : Array<String>?
      if (savedStateHandle.contains("toAirportsDeparture")) {
        // The contains check above separates a missing key from a stored null, because this typed
        // get returns null for both.
        __toAirportsDeparture = savedStateHandle["toAirportsDeparture"]
        if (__toAirportsDeparture == null) {
          throw IllegalArgumentException("Argument \"toAirportsDeparture\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toAirportsDeparture\" is missing and does not have an android:defaultValue")
      }
      val __toAirportsArrival : Array<String>?
      if (savedStateHandle.contains("toAirportsArrival")) {
        __toAirportsArrival = savedStateHandle["toAirportsArrival"]
        if (__toAirportsArrival == null) {
          throw IllegalArgumentException("Argument \"toAirportsArrival\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toAirportsArrival\" is missing and does not have an android:defaultValue")
      }
      val __backAirportsDeparture : Array<String>?
      if (savedStateHandle.contains("backAirportsDeparture")) {
        __backAirportsDeparture = savedStateHandle["backAirportsDeparture"]
        if (__backAirportsDeparture == null) {
          throw IllegalArgumentException("Argument \"backAirportsDeparture\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"backAirportsDeparture\" is missing and does not have an android:defaultValue")
      }
      val __backAirportsArrival : Array<String>?
      if (savedStateHandle.contains("backAirportsArrival")) {
        __backAirportsArrival = savedStateHandle["backAirportsArrival"]
        if (__backAirportsArrival == null) {
          throw IllegalArgumentException("Argument \"backAirportsArrival\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"backAirportsArrival\" is missing and does not have an android:defaultValue")
      }
      // Uses the same positional order as fromBundle, so both readers fill the fields the same way
      // from the same four values.
      return FilterAirportsFragmentArgs(__toAirportsDeparture, __toAirportsArrival,
          __backAirportsDeparture, __backAirportsArrival)
    }
  }
}
