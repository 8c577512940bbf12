/*
 * Holds optional adult, child and infant counts and moves them through a Parcel. Each count is
 * written as a flag int, followed by the count only when it is present, and the Creator reads them
 * back in the same order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class PassengersDTO(
    val adults: Int?,
    val children: Int?,
    val infants: Int?
) : Parcelable {

    // Each nullable count is written as a presence flag (0 or 1) followed by its value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (adults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A zero count stays distinct from null: adults = 0 writes 1 then 0 and reads back as
            // 0, while null writes a single 0.
            dest.writeInt(adults)
        }
        if (children == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(children)
        }
        if (infants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(infants)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PassengersDTO> {
        override fun createFromParcel(parcel: Parcel): PassengersDTO {
            // For adults 2, children null and infants 1, the ints are 1, 2, 0, 1, 1, which read
            // back as (2, null, 1).
            return PassengersDTO(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PassengersDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengersDTO> = Creator()
    }
}
