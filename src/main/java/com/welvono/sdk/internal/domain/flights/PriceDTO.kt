/*
 * Holds a currency code and an amount, and parcels them as a string followed by a double.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class PriceDTO(
    val currencyCode: String,
    val value: Double
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceDTO> {
            // Reads in the written order. The non-null assertion throws NullPointerException if
            // the string slot holds null.
            override fun createFromParcel(parcel: Parcel): PriceDTO =
                PriceDTO(
                    parcel.readString()!!,
                    parcel.readDouble()
                )

            override fun newArray(size: Int): Array<PriceDTO?> {
                return arrayOfNulls(size)
            }

        }
    }
}
