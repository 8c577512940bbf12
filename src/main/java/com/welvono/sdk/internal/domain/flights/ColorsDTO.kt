/*
 * Holds a pair of color strings, one for light and one for dark, and moves them through a Parcel
 * in that fixed order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class ColorsDTO(
    val light: String,
    val dark: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(light)
        dest.writeString(dark)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorsDTO> {
            override fun createFromParcel(parcel: Parcel): ColorsDTO {
               // Reads must follow the write order, light then dark. A null string in either slot
               // makes the !! throw.
               return ColorsDTO(
                   light =  parcel.readString()!!,
                   dark =  parcel.readString()!!,
               )
            }

            override fun newArray(size: Int): Array<ColorsDTO?> {
               return arrayOfNulls(size)
            }
        }
    }
}
