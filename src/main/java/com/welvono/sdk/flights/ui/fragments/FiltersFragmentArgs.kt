/*
 * Bundles three required navigation inputs for the filters screen: a TicketsInfo object, a
 * starting per-person price and a flag about the price display. The writers store them under fixed
 * keys and choose Parcelable or Serializable storage for TicketsInfo by a run-time interface
 * check. The readers read the same keys back, checking ticketsInfo first, then the price, then the
 * flag. They throw IllegalArgumentException at the first missing or null argument, and
 * UnsupportedOperationException if TicketsInfo implements neither interface.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import java.io.Serializable

public data class FiltersFragmentArgs(
    public val ticketsInfo: TicketsInfo,
    public val initialPricePerPerson: Int,
    public val priceDisplayChanged: Boolean
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when TicketsInfo implements both interfaces, and the check runs on the
        // class, not on this instance.
        if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
            result.putParcelable("ticketsInfo", this.ticketsInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
            result.putSerializable("ticketsInfo", this.ticketsInfo as Serializable)
        } else {
            throw UnsupportedOperationException(TicketsInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Primitives need no type check. For example, a price of 120 and a flag of false give a
        // Bundle with three keys: ticketsInfo, initialPricePerPerson = 120 and priceDisplayChanged
        // = false.
        result.putInt("initialPricePerPerson", this.initialPricePerPerson)
        result.putBoolean("priceDisplayChanged", this.priceDisplayChanged)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
            result.set("ticketsInfo", this.ticketsInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
            result.set("ticketsInfo", this.ticketsInfo as Serializable)
        } else {
            throw UnsupportedOperationException(TicketsInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Int and the Boolean are stored boxed in the handle, which is why
        // fromSavedStateHandle reads them as nullable.
        result.set("initialPricePerPerson", this.initialPricePerPerson)
        result.set("priceDisplayChanged", this.priceDisplayChanged)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FiltersFragmentArgs {
            // Set before any read so the Bundle can find the TicketsInfo class when it unpacks a
            // parcelled value.
            bundle.setClassLoader(FiltersFragmentArgs::class.java.classLoader)
            val __ticketsInfo : TicketsInfo?
            if (bundle.containsKey("ticketsInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java)
                        || Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
                    // The cast expects a TicketsInfo under this key. An object of another type
                    // stored there would end in a ClassCastException rather than the argument
                    // error.
                    __ticketsInfo = bundle.get("ticketsInfo") as TicketsInfo?
                    if (__ticketsInfo == null) {
                        throw IllegalArgumentException("Argument \"ticketsInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TicketsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketsInfo\" is missing and does not have an android:defaultValue")
            }
            val __initialPricePerPerson : Int
            // getInt returns 0 for an absent key, so without containsKey a missing price would
            // become 0 instead of failing.
            if (bundle.containsKey("initialPricePerPerson")) {
                __initialPricePerPerson = bundle.getInt("initialPricePerPerson")
            } else {
                throw IllegalArgumentException("Required argument \"initialPricePerPerson\" is missing and does not have an android:defaultValue")
            }
            val __priceDisplayChanged : Boolean
            if (bundle.containsKey("priceDisplayChanged")) {
                // getBoolean would likewise return false for an absent key, so presence is checked
                // first.
                __priceDisplayChanged = bundle.getBoolean("priceDisplayChanged")
            } else {
                throw IllegalArgumentException("Required argument \"priceDisplayChanged\" is missing and does not have an android:defaultValue")
            }
            return FiltersFragmentArgs(__ticketsInfo, __initialPricePerPerson,
                __priceDisplayChanged)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FiltersFragmentArgs {
            val __ticketsInfo : TicketsInfo?
            if (savedStateHandle.contains("ticketsInfo")) {
                if (Parcelable::class.java.isAssignableFrom(TicketsInfo::class.java)
                        || Serializable::class.java.isAssignableFrom(TicketsInfo::class.java)) {
                    __ticketsInfo = savedStateHandle.get<TicketsInfo?>("ticketsInfo")
                    if (__ticketsInfo == null) {
                        throw IllegalArgumentException("Argument \"ticketsInfo\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TicketsInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketsInfo\" is missing and does not have an android:defaultValue")
            }
            val __initialPricePerPerson : Int?
            if (savedStateHandle.contains("initialPricePerPerson")) {
                // The handle can hold null under a present key, so contains alone does not prove a
                // usable Int. A stored null ends in the type error below.
                __initialPricePerPerson = savedStateHandle["initialPricePerPerson"]
                if (__initialPricePerPerson == null) {
                    throw IllegalArgumentException("Argument \"initialPricePerPerson\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialPricePerPerson\" is missing and does not have an android:defaultValue")
            }
            val __priceDisplayChanged : Boolean?
            if (savedStateHandle.contains("priceDisplayChanged")) {
                // The flag follows the same rule: a present key holding null fails, a missing key
                // fails in the else branch, and neither falls back to false.
                __priceDisplayChanged = savedStateHandle["priceDisplayChanged"]
                if (__priceDisplayChanged == null) {
                    throw IllegalArgumentException("Argument \"priceDisplayChanged\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"priceDisplayChanged\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three values were found non-null, read in the order
            // ticketsInfo, price, flag.
            return FiltersFragmentArgs(__ticketsInfo, __initialPricePerPerson,
                __priceDisplayChanged)
        }
    }
}
