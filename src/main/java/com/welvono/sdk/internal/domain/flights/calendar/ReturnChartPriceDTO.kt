/*
 * Moves a chart price with two optional LocalDate values through a Parcel, writing both dates with
 * Java serialization around the Double in the middle. The reading constructor reads date, value
 * and date in that same order.
 */
package com.welvono.sdk.internal.domain.flights.calendar

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

internal data class ReturnChartPriceDTO(
    val departureAt: LocalDate?,
    val value: Double,
    val segmentsDepartureAt: LocalDate?
) : Parcelable {
    /**
     * Each LocalDate is cast back from readSerializable, and a null written by writeSerializable
     * comes back as null, so a missing date round-trips without an error.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDate?,
        parcel.readDouble(),
        parcel.readSerializable() as LocalDate?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(departureAt)
        writeDouble(value)
        writeSerializable(segmentsDepartureAt)
    }

    /**
     * 0 means that nothing in this object needs special marshalling flags such as embedded file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnChartPriceDTO> {
            override fun createFromParcel(parcel: Parcel) =
                ReturnChartPriceDTO(parcel)

            override fun newArray(size: Int): Array<ReturnChartPriceDTO?> =
                arrayOfNulls(size)
        }
    }
}
