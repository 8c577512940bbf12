/*
 * Wraps one required string array, selectedAgents, so it can pass through a navigation Bundle or a
 * SavedStateHandle under the key "selectedAgents" in both directions. The to-methods store the
 * array under that key. The from-methods reject a missing key or a null value with
 * IllegalArgumentException, and they accept an empty array as is.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class holding an array, it compares selectedAgents by reference in equals and
 * hashCode, so two instances with the same agents are unequal unless they share one array.
 */
data class FilterAgentsFragmentArgs(
  val selectedAgents: Array<String>,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("selectedAgents", this.selectedAgents)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedAgents", this.selectedAgents)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterAgentsFragmentArgs {
      bundle.classLoader = FilterAgentsFragmentArgs::class.java.classLoader
      val __selectedAgents : Array<String>?
      if (bundle.containsKey("selectedAgents")) {
        // getStringArray yields null when the stored value is not a String array, so that case
        // also reaches the null-value exception.
        __selectedAgents = bundle.getStringArray("selectedAgents")
        if (__selectedAgents == null) {
          throw IllegalArgumentException("Argument \"selectedAgents\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedAgents\" is missing and does not have an android:defaultValue")
      }
      return FilterAgentsFragmentArgs(__selectedAgents)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterAgentsFragmentArgs {
      val __selectedAgents : Array<String>?
      if (savedStateHandle.contains("selectedAgents")) {
        __selectedAgents = savedStateHandle["selectedAgents"]
        if (__selectedAgents == null) {
          throw IllegalArgumentException("Argument \"selectedAgents\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedAgents\" is missing and does not have an android:defaultValue")
      }
      return FilterAgentsFragmentArgs(__selectedAgents)
    }
  }
}
