/*
 * Holds three strings about a piece of equipment and copies them into an Android Parcel and back
 * in the fixed order code, type, name.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class EquipmentDTO(
    val code: String,
    val type: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(type)
        dest.writeString(name)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<EquipmentDTO> {
            override fun createFromParcel(parcel: Parcel): EquipmentDTO {
                // Reading in a different order than writeToParcel would swap fields silently, and
                // a null string read back fails the !! check.
                return EquipmentDTO(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<EquipmentDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
