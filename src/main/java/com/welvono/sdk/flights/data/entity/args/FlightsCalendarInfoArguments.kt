/*
 * Parcelable argument bundle for a flight calendar, holding the selected flight dates, an optional
 * origin and destination, and a flag. writeToParcel and createFromParcel must handle the fields in
 * the same order, and each nullable location is guarded by an int presence marker.
 */
package com.welvono.sdk.flights.data.entity.args

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.LocationInfo

class FlightsCalendarInfoArguments(
    val flightDates: SelectedDates.FlightDates,
    val from: LocationInfo?,
    val to: LocationInfo?,
    val fromDate: Boolean = true,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        flightDates.writeToParcel(dest, flags)
        // Writes 0 for an absent location, or 1 followed by its parcel, so the reader knows
        // whether a LocationInfo follows.
        if (from == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            from?.writeToParcel(dest, flags)
        }
        if (to == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            to?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (fromDate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightsCalendarInfoArguments> {
        override fun createFromParcel(parcel: Parcel): FlightsCalendarInfoArguments {
            // Arguments are evaluated in order, matching the write order: dates, from marker, to
            // marker, then fromDate as 1 or 0. The != 0 test for to is the same check as == 0 for
            // from, only inverted.
            return FlightsCalendarInfoArguments(
                parcelableCreator<SelectedDates.FlightDates>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<LocationInfo>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<LocationInfo>().createFromParcel(parcel) else null,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FlightsCalendarInfoArguments?> {
            return arrayOfNulls(size)
        }
    }
}
