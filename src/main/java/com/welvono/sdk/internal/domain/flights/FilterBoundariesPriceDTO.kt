/*
 * Price bounds that can travel in a Bundle, written and read by hand.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

/**
 * Lowest and highest price among the results.
 */
data class FilterBoundariesPriceDTO(
    val min: Double,
    val max: Double
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order is the contract: min then max, read back in that order by createFromParcel, so
     * both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(min)
        parcel.writeDouble(max)
    }

    companion object CREATOR : Parcelable.Creator<FilterBoundariesPriceDTO> {
        override fun createFromParcel(parcel: Parcel) =
            FilterBoundariesPriceDTO(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<FilterBoundariesPriceDTO>(size)
    }
}
