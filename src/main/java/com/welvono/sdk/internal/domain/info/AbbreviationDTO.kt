/*
 * Carries three optional abbreviation fields through a Parcel. Each nullable number is written as
 * an int presence flag (0 absent, 1 present), followed by the value only when it is present.
 */
package com.welvono.sdk.internal.domain.info

import android.os.Parcel
import android.os.Parcelable

data class AbbreviationDTO(
    val divider: Long?,
    val fractionDigits: Int?,
    val suffix: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: divider 1000 writes 1, then 1000. A null divider writes only 0, so the next
        // field starts right after that int.
        if (divider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(divider)
        }
        if (fractionDigits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fractionDigits)
        }
        // The string needs no flag, because writeString already encodes null.
        dest.writeString(suffix)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbbreviationDTO> = object :
            Parcelable.Creator<AbbreviationDTO> {
            override fun createFromParcel(parcel: Parcel): AbbreviationDTO {
                val divider = if (parcel.readInt() == 0) null else parcel.readLong()
                val fractionDigits = if (parcel.readInt() == 0) null else parcel.readInt()
                val suffix = parcel.readString()
                return AbbreviationDTO(divider, fractionDigits, suffix)
            }

            override fun newArray(size: Int): Array<AbbreviationDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
