/*
 * Wraps an optional datetime string so it can be passed through a Parcel.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class DatetimeDTO(
    val datetime: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString gives null back, so an absent datetime survives
        // the round trip without a !! check.
        dest.writeString(datetime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatetimeDTO> {
            override fun createFromParcel(parcel: Parcel): DatetimeDTO {
                return DatetimeDTO(
                    datetime = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DatetimeDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
