/*
 * Holds the single required argument of the price chart dialog and converts it to and from the two
 * containers used by navigation, a Bundle and a SavedStateHandle, both under the key
 * "ticketsInfo". The sender builds the args and calls toBundle or toSavedStateHandle; the receiver
 * rebuilds them with fromBundle or fromSavedStateHandle, which reject a missing or null value with
 * IllegalArgumentException. All four conversions choose their path from the declared TicketsInfo
 * class, so a class that is neither Parcelable nor Serializable makes each of them throw
 * UnsupportedOperationException.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import java.io.Serializable
import kotlin.jvm.JvmStatic

internal data class PriceChartDialogArgs(
    val ticketsInfo: TicketsInfo
) : NavArgs {
    /**
     * Stores the value with putParcelable when TicketsInfo is Parcelable, which is checked first,
     * else with putSerializable; each call returns a new Bundle.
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
        return result
    }

    /**
     * Mirrors toBundle but writes into a new SavedStateHandle through its indexed setter, under
     * the same key that fromSavedStateHandle reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
            result["ticketsInfo"] = this.ticketsInfo as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
            result["ticketsInfo"] = this.ticketsInfo as Serializable
        } else {
            throw UnsupportedOperationException(TicketsInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "PriceChartDialogFragmentArgs(ticketsInfo=$ticketsInfo)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriceChartDialogArgs {
            // Setting the class loader before any read lets the Bundle resolve this module's
            // classes when it unparcels TicketsInfo.
            bundle.classLoader = PriceChartDialogArgs::class.java.classLoader
            val __ticketsInfo : TicketsInfo?
            if (bundle.containsKey("ticketsInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type;
                    // a stored null passes the nullable cast and is rejected by the check below.
                    __ticketsInfo = bundle.get("ticketsInfo") as TicketsInfo?
                }
                else {
                    throw UnsupportedOperationException(TicketsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ticketsInfo == null) {
                    throw IllegalArgumentException("Argument \"ticketsInfo\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"ticketsInfo\" is missing and does not have an android:defaultValue")
            }
            return PriceChartDialogArgs(__ticketsInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PriceChartDialogArgs {
            val __ticketsInfo : TicketsInfo?
            if (savedStateHandle.contains("ticketsInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
                    __ticketsInfo = savedStateHandle["ticketsInfo"]
                }
                else {
                    throw UnsupportedOperationException(TicketsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ticketsInfo == null) {
                    throw IllegalArgumentException("Argument \"ticketsInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketsInfo\" is missing and does not have an android:defaultValue")
            }
            return PriceChartDialogArgs(__ticketsInfo)
        }
    }
}
