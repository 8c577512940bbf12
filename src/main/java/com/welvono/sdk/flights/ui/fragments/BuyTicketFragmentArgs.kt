/*
 * Converts two required string arguments, proposalId and agentName, between a navigation Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write each property under a
 * key equal to its name, and fromBundle and fromSavedStateHandle read those same keys back, so
 * renaming a key in one place breaks the round trip. Both readers check proposalId before
 * agentName and throw IllegalArgumentException at the first key that is missing or holds null, so
 * no instance is built with a null field.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BuyTicketFragmentArgs(
  val proposalId: String,
  val agentName: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("proposalId", this.proposalId)
    result.putString("agentName", this.agentName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("proposalId", this.proposalId)
    result.set("agentName", this.agentName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuyTicketFragmentArgs {
      // Sets the class loader on the incoming bundle before any read so that unparcelling uses
      // this class's loader; this changes the caller's bundle.
      bundle.classLoader = BuyTicketFragmentArgs::class.java.classLoader
      val __proposalId : String?
      if (bundle.containsKey("proposalId")) {
        // Bundle.getString returns null both for a stored null and for a value of another type, so
        // either case ends in the null-value exception below rather than a ClassCastException.
        __proposalId = bundle.getString("proposalId")
        if (__proposalId == null) {
          throw IllegalArgumentException("Argument \"proposalId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proposalId\" is missing and does not have an android:defaultValue")
      }
      val __agentName : String?
      if (bundle.containsKey("agentName")) {
        __agentName = bundle.getString("agentName")
        if (__agentName == null) {
          throw IllegalArgumentException("Argument \"agentName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agentName\" is missing and does not have an android:defaultValue")
      }
      return BuyTicketFragmentArgs(__proposalId, __agentName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BuyTicketFragmentArgs {
      val __proposalId : String?
      if (savedStateHandle.contains("proposalId")) {
        // An empty string is accepted here; only a missing key or a null value is rejected.
        __proposalId = savedStateHandle["proposalId"]
        if (__proposalId == null) {
          throw IllegalArgumentException("Argument \"proposalId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proposalId\" is missing and does not have an android:defaultValue")
      }
      val __agentName : String?
      if (savedStateHandle.contains("agentName")) {
        __agentName = savedStateHandle["agentName"]
        if (__agentName == null) {
          throw IllegalArgumentException("Argument \"agentName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agentName\" is missing and does not have an android:defaultValue")
      }
      return BuyTicketFragmentArgs(__proposalId, __agentName)
    }
  }
}
