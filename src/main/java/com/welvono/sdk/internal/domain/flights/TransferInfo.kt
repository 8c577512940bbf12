/*
 * Parcels a transfer's time, city name and tag as three strings and reads them back in the same
 * order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TransferInfo(
    val time: String,
    val cityName: String,
    val tag: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeString(cityName)
        parcel.writeString(tag)
    }

    companion object CREATOR : Parcelable.Creator<TransferInfo> {
        override fun createFromParcel(parcel: Parcel): TransferInfo {
            return TransferInfo(
                time = parcel.readString()!!,
                cityName = parcel.readString()!!,
                tag = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransferInfo?> {
            return arrayOfNulls(size)
        }
    }
}
