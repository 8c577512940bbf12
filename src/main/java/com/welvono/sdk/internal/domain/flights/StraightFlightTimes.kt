/*
 * Holds one dated price entry and parcels it field by field, with createFromParcel reading the
 * values back in the same order that writeToParcel wrote them.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class StraightFlightTimes(
    val date: LocalDateTime,
    val price: String,
    val priceDiff: Double,
    val currencyCode: String,
    val selected: Boolean,
    val signature: String,
    val isAvailable: Boolean,
    val destination: String,
    val isReturn: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // LocalDateTime goes through Java serialization because Parcel has no dedicated writer for
        // it; the reader casts the result of readSerializable back to LocalDateTime.
        parcel.writeSerializable(date)
        parcel.writeString(price)
        parcel.writeDouble(priceDiff)
        parcel.writeString(currencyCode)
        // Booleans are stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(signature)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(destination)
        parcel.writeInt(if (isReturn) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StraightFlightTimes> {
        override fun createFromParcel(parcel: Parcel): StraightFlightTimes {
            // Named arguments are still evaluated in the order written here, so the reads follow
            // the same sequence as writeToParcel.
            return StraightFlightTimes(
                date = parcel.readSerializable() as LocalDateTime,
                price = parcel.readString() as String,
                priceDiff = parcel.readDouble(),
                currencyCode = parcel.readString() as String,
                selected = parcel.readInt() != 0,
                signature = parcel.readString() as String,
                isAvailable = parcel.readInt() != 0,
                destination = parcel.readString() as String,
                isReturn = parcel.readInt() != 0
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<StraightFlightTimes?> {
            return arrayOfNulls(size)
        }
    }
}
