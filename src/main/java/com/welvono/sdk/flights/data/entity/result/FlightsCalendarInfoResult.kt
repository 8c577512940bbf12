/*
 * Parcelable result of a calendar pick, carrying the chosen flight dates and a fromDate flag; the
 * creator reads the dates first and then an int, mirroring writeToParcel.
 */
package com.welvono.sdk.flights.data.entity.result

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates

data class FlightsCalendarInfoResult(
    val flightDates: SelectedDates.FlightDates,
    val fromDate: Boolean = true,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        flightDates.writeToParcel(dest, flags)
        // Booleans travel as ints: true is written as 1, and any non-zero value reads back as
        // true.
        dest.writeInt(if (fromDate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightsCalendarInfoResult> {
        override fun createFromParcel(parcel: Parcel): FlightsCalendarInfoResult {
            return FlightsCalendarInfoResult(
                parcelableCreator<SelectedDates.FlightDates>().createFromParcel(parcel),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FlightsCalendarInfoResult?> {
            return arrayOfNulls(size)
        }
    }
}
