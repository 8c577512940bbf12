/*
 * Carries a date, origin and destination string plus two airport flags through an Android Parcel,
 * and reads the fields back in the order they are written.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class DirectionsRequestDTO(
    val date: String,
    val destination: String,
    val origin: String,
    val isDestinationAirport: Boolean,
    val isOriginAirport: Boolean,
) : Parcelable {
    /**
     * All three strings are asserted non-null with !!, so a null string in the parcel throws
     * instead of producing a request.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(destination)
        parcel.writeString(origin)
        // Each flag is stored as the int 1 or 0, and the constructor treats any nonzero value as
        // true.
        parcel.writeInt(if (isDestinationAirport) 1 else 0)
        parcel.writeInt(if (isOriginAirport) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DirectionsRequestDTO> {
        override fun createFromParcel(parcel: Parcel) = DirectionsRequestDTO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DirectionsRequestDTO>(size)
    }
}
