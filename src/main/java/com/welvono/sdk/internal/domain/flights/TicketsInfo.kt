/*
 * Parcels flight search state, made up of origin and destination locations, dates, passenger info,
 * the fromLink flag and an optional signature, and restores it in the same field order. The
 * optional locations get a leading int presence flag, while dates and passengers are always
 * present and go through their own writeToParcel. Reading uses parcelize's parcelableCreator for
 * the location and date types and the explicit CREATOR for passengers.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import kotlinx.parcelize.parcelableCreator

data class TicketsInfo(
    val from: LocationInfo? = null,
    val to: LocationInfo? = null,
    val dates: SelectedDates.FlightDates = SelectedDates.FlightDates(),
    val passengersInfo: PassengersInfo = PassengersInfo(),
    val fromLink: Boolean = false,
    val signature: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null location writes only 0, and a present one writes 1 followed by its own parcel
        // data.
        if (from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            from.writeToParcel(parcel, flags)
        }

        if (to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            to.writeToParcel(parcel, flags)
        }

        dates.writeToParcel(parcel, flags)
        passengersInfo.writeToParcel(parcel, flags)
        // The boolean is stored as an int, 1 for true, and read back with any nonzero value
        // meaning true.
        parcel.writeInt(if (fromLink) 1 else 0)
        parcel.writeString(signature)
    }

    companion object CREATOR : Parcelable.Creator<TicketsInfo> {
        override fun createFromParcel(parcel: Parcel): TicketsInfo {
            // Named arguments are evaluated in the order they are written here, so the parcel
            // reads happen in the same sequence as the writes.
            return TicketsInfo(
                from = if (parcel.readInt() == 0) null else parcelableCreator<LocationInfo>().createFromParcel(parcel),
                to = if (parcel.readInt() == 0) null else parcelableCreator<LocationInfo>().createFromParcel(parcel),
                dates = parcelableCreator<SelectedDates.FlightDates>().createFromParcel(parcel),
                passengersInfo = PassengersInfo.CREATOR.createFromParcel(parcel),
                fromLink = parcel.readInt() != 0,
                signature = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TicketsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
