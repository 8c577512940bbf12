/*
 * Turns a departure date and its ordered flight legs into Android Parcel data and rebuilds them
 * from it. The date goes first, then the leg count, then each leg's own data. CREATOR must read
 * these in exactly that order.
 */
package com.welvono.sdk.internal.domain.flights.calendar

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SegmentsDTO(
    val departureAt: Date?,
    val flightLegs: List<FlightLegsDTO>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(departureAt)
        // The count tells the reader how many legs follow. An empty list writes 0 and reads back
        // as an empty list.
        dest.writeInt(flightLegs.size)
        for (flightLeg in flightLegs) {
            flightLeg.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SegmentsDTO> = object :
            Parcelable.Creator<SegmentsDTO> {
            override fun createFromParcel(parcel: Parcel): SegmentsDTO {
                // writeSerializable of a null Date reads back here as null, so departureAt keeps
                // its null.
                val date = parcel.readSerializable() as Date?
                val count = parcel.readInt()
                val flightLegs: MutableList<FlightLegsDTO> = ArrayList(count)
                for (i in 0 until count) {
                    flightLegs.add(FlightLegsDTO.CREATOR.createFromParcel(parcel))
                }
                return SegmentsDTO(departureAt = date, flightLegs = flightLegs)
            }

            override fun newArray(size: Int): Array<SegmentsDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
