/*
 * Holds a name with a required default form and five optional variants, and moves it through a
 * Parcel as six strings in declaration order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class NameDTO(
    val default: String,
    val from: String?,
    val lookAt: String?,
    val to: String?,
    val where: String?,
    val which: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so the optional fields need no separate presence flag.
        dest.writeString(default)
        dest.writeString(from)
        dest.writeString(lookAt)
        dest.writeString(to)
        dest.writeString(where)
        dest.writeString(which)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NameDTO> {
        override fun createFromParcel(parcel: Parcel): NameDTO {
            // default is read with !!, so a null first string throws NullPointerException instead
            // of producing an object.
            return NameDTO(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NameDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NameDTO> = Creator()
    }
}
