/*
 * Packs a list of ReturnChartPriceDTO into a Parcel as an Int count followed by each record's
 * date, value and date written inline. Reading rebuilds the list by calling the element creator
 * once per counted record.
 */
package com.welvono.sdk.internal.domain.flights.calendar

import android.os.Parcel
import android.os.Parcelable

internal data class ReturnChartPricesDTO(
    val prices: List<ReturnChartPriceDTO>
) : Parcelable {
    /**
     * A count of 4 makes the constructor read four records in a row; a count of 0 gives an empty
     * list, and the parcel position then rests just after the count.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<ReturnChartPriceDTO>(count).apply {
                repeat(count) {
                    add(ReturnChartPriceDTO.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(prices.size)
        // Each element writes itself directly into the same dest, in the same order as the list.
        prices.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnChartPricesDTO> {
            override fun createFromParcel(parcel: Parcel) =
                ReturnChartPricesDTO(parcel)

            override fun newArray(size: Int): Array<ReturnChartPricesDTO?> =
                arrayOfNulls(size)
        }
    }
}
