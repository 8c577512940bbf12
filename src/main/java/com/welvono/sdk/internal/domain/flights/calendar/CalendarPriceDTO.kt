/*
 * Moves one price, with its optional departure date and currency, through a Parcel. The private
 * constructor reads the fields in exactly the order that writeToParcel writes them, so changing
 * one order without the other shifts every later field.
 */
package com.welvono.sdk.internal.domain.flights.calendar

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

internal data class CalendarPriceDTO(
    val departureAt: Date?,
    val value: Double,
    val currency: String
) : Parcelable {
    /**
     * A null departureAt round-trips as null through writeSerializable/readSerializable; the !! on
     * currency throws if a null string is read here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(departureAt)
        writeDouble(value)
        writeString(currency)
    }

    /**
     * 0 tells the Parcelable machinery that no file descriptors are embedded.
     */
    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarPriceDTO> {
            override fun createFromParcel(parcel: Parcel) =
                CalendarPriceDTO(parcel)

            override fun newArray(size: Int): Array<CalendarPriceDTO?> =
                arrayOfNulls(size)
        }
    }
}
