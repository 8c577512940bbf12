/*
 * Sends a return price, its currency and a list of SegmentsDTO through a Parcel. The two scalars
 * go first, then the segment count, then each segment written inline by its own writeToParcel, and
 * the constructor reads them back in that same sequence.
 */
package com.welvono.sdk.internal.domain.flights.calendar

import android.os.Parcel
import android.os.Parcelable

internal data class ReturnCalendarPriceDTO(
    val value: Double,
    val currency: String,
    val segments: List<SegmentsDTO>
) : Parcelable {
    /**
     * The read order is value, currency, count, then count records through SegmentsDTO.CREATOR;
     * for example, a count of 3 reads three consecutive records, and a count of 0 leaves segments
     * empty.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<SegmentsDTO>(count).apply {
                repeat(count) {
                    add(SegmentsDTO.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(value)
        writeString(currency)
        // The count is written before the segments because the reading constructor needs it before
        // it can consume them.
        writeInt(segments.size)
        segments.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnCalendarPriceDTO> {
            override fun createFromParcel(parcel: Parcel) =
                ReturnCalendarPriceDTO(parcel)

            override fun newArray(size: Int): Array<ReturnCalendarPriceDTO?> =
                arrayOfNulls(size)
        }
    }
}
