/*
 * Moves two required string arrays, selectedAirlines and selectedAlliances, in and out of a
 * navigation Bundle or a SavedStateHandle. The writers put each array under a key equal to its
 * property name. The readers look up the same keys, check selectedAirlines first, and throw
 * IllegalArgumentException as soon as a key is absent or maps to null. A zero-length array is a
 * valid value, but null is not.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The data-class equals and hashCode compare both arrays by reference, not by contents, so equal
 * selections held in separate arrays do not make equal instances.
 */
data class FilterAirlinesFragmentArgs(
  val selectedAirlines: Array<String>,
  val selectedAlliances: Array<String>,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("selectedAirlines", this.selectedAirlines)
    result.putStringArray("selectedAlliances", this.selectedAlliances)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedAirlines", this.selectedAirlines)
    result.set("selectedAlliances", this.selectedAlliances)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterAirlinesFragmentArgs {
      // Assigns this class's loader to the bundle before reading, so unparcelling uses it; the
      // caller's bundle keeps this loader afterwards.
      bundle.classLoader = FilterAirlinesFragmentArgs::class.java.classLoader
      val __selectedAirlines : Array<String>?
      if (bundle.containsKey("selectedAirlines")) {
        // Returns null for a stored null and also for a value of another type, so both cases raise
        // the null-value exception.
        __selectedAirlines = bundle.getStringArray("selectedAirlines")
        if (__selectedAirlines == null) {
          throw IllegalArgumentException("Argument \"selectedAirlines\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedAirlines\" is missing and does not have an android:defaultValue")
      }
      val __selectedAlliances : Array<String>?
      if (bundle.containsKey("selectedAlliances")) {
        __selectedAlliances = bundle.getStringArray("selectedAlliances")
        if (__selectedAlliances == null) {
          throw IllegalArgumentException("Argument \"selectedAlliances\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedAlliances\" is missing and does not have an android:defaultValue")
      }
      return FilterAirlinesFragmentArgs(__selectedAirlines, __selectedAlliances)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterAirlinesFragmentArgs {
      val __selectedAirlines : Array<String>?
      if (savedStateHandle.contains("selectedAirlines")) {
        // The contains check above separates a missing key from a stored null, because the typed
        // get returns null in both cases.
        __selectedAirlines = savedStateHandle["selectedAirlines"]
        if (__selectedAirlines == null) {
          throw IllegalArgumentException("Argument \"selectedAirlines\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedAirlines\" is missing and does not have an android:defaultValue")
      }
      val __selectedAlliances : Array<String>?
      if (savedStateHandle.contains("selectedAlliances")) {
        __selectedAlliances = savedStateHandle["selectedAlliances"]
        if (__selectedAlliances == null) {
          throw IllegalArgumentException("Argument \"selectedAlliances\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedAlliances\" is missing and does not have an android:defaultValue")
      }
      return FilterAirlinesFragmentArgs(__selectedAirlines, __selectedAlliances)
    }
  }
}
