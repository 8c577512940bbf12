/*
 * Packs a list of CalendarPriceDTO into a Parcel as an Int count followed by each element's fields
 * written inline, with no per-item type marker. Reading therefore relies on CalendarPriceDTO's own
 * field order and on the count that comes first.
 */
package com.welvono.sdk.internal.domain.flights.calendar

import android.os.Parcel
import android.os.Parcelable

internal data class CalendarPricesDTO(
    val prices: List<CalendarPriceDTO>
) : Parcelable {
    /**
     * Reads the count first and then calls the element creator exactly that many times, so a count
     * of 2 consumes two successive price records and a count of 0 yields an empty list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<CalendarPriceDTO>(count).apply {
                repeat(count) {
                    add(CalendarPriceDTO.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The size has to precede the elements because the reader has no other way to know where
        // the list ends.
        writeInt(prices.size)
        prices.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarPricesDTO> {
            override fun createFromParcel(parcel: Parcel) =
                CalendarPricesDTO(parcel)

            override fun newArray(size: Int): Array<CalendarPricesDTO?> =
                arrayOfNulls(size)
        }
    }
}
