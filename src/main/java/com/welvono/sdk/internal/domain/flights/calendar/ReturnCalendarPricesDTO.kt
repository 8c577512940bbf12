/*
 * Packs a list of ReturnCalendarPriceDTO into a Parcel as a count followed by the inline records.
 * Each record also carries its own nested segment list, so a single corrupted count misaligns
 * everything that follows it.
 */
package com.welvono.sdk.internal.domain.flights.calendar

import android.os.Parcel
import android.os.Parcelable

internal data class ReturnCalendarPricesDTO(
    val prices: List<ReturnCalendarPriceDTO>
) : Parcelable {
    /**
     * Calls the element creator count times; each call reads a full record, including that
     * record's segments, before the next one starts.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<ReturnCalendarPriceDTO>(count).apply {
                repeat(count) {
                    add(ReturnCalendarPriceDTO.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writing 0 for an empty list makes the reader produce an empty ArrayList.
        writeInt(prices.size)
        prices.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnCalendarPricesDTO> {
            override fun createFromParcel(parcel: Parcel) =
                ReturnCalendarPricesDTO(parcel)

            override fun newArray(size: Int): Array<ReturnCalendarPricesDTO?> =
                arrayOfNulls(size)
        }
    }
}
