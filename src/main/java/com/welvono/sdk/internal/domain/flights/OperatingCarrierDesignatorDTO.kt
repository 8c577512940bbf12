/*
 * Moves carrier, airlineId and number through a Parcel as three strings, and the Creator reads
 * them back in the same order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class OperatingCarrierDesignatorDTO(
    val carrier: String,
    val airlineId: String,
    val number: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carrier)
        dest.writeString(airlineId)
        dest.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OperatingCarrierDesignatorDTO> {
        override fun createFromParcel(parcel: Parcel): OperatingCarrierDesignatorDTO {
            // All three properties are non-null, so !! throws NullPointerException if the parcel
            // holds a null string at any of these positions.
            return OperatingCarrierDesignatorDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OperatingCarrierDesignatorDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperatingCarrierDesignatorDTO> = Creator()
    }
}
