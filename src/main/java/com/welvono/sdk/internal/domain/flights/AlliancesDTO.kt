/*
 * Carries an alliance id and name through an Android Parcel, written as the int and then the
 * string.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class AlliancesDTO(
    val id: Int,
    val name: String,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AlliancesDTO> {
        override fun createFromParcel(parcel: Parcel): AlliancesDTO {
            // Fields are read by position, so this order must match writeToParcel; a null name
            // string fails the non-null assertion.
            return AlliancesDTO(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlliancesDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }
}
