/*
 * Carries a single origin string through a Parcel.
 */
package com.welvono.sdk.internal.domain.flights.calendar

import android.os.Parcel
import android.os.Parcelable

data class FlightLegsDTO(
    val origin: String
) : Parcelable {
    /**
     * The !! throws if a null string is read at this position; writeToParcel always writes the
     * non-null origin, so a matching write does not trigger it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(origin)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FlightLegsDTO> {
            override fun createFromParcel(parcel: Parcel) =
                FlightLegsDTO(parcel)

            override fun newArray(size: Int): Array<FlightLegsDTO?> =
                arrayOfNulls(size)
        }
    }
}
