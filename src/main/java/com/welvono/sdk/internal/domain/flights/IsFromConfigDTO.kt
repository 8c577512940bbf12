/*
 * Parcels an availability flag and two optional flags, encoding each nullable Boolean as a
 * presence int followed by its value only when it is present.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class IsFromConfigDTO(
    val available: Boolean,
    val penaltyCurrencyCode: Boolean?,
    val penaltyValue: Boolean?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (available) 1 else 0)
        // Null writes a single 0; true writes 1 then 1, and false writes 1 then 0, so the reader
        // can tell absent from false.
        if (penaltyCurrencyCode != null) {
            dest.writeInt(1)
            dest.writeInt(if (penaltyCurrencyCode) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (penaltyValue != null) {
            dest.writeInt(1)
            dest.writeInt(if (penaltyValue) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<IsFromConfigDTO> {
        override fun createFromParcel(parcel: Parcel): IsFromConfigDTO =
            IsFromConfigDTO(
                available = parcel.readInt() != 0,
                penaltyCurrencyCode = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                penaltyValue = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

        override fun newArray(size: Int): Array<IsFromConfigDTO?> =
            arrayOfNulls(size)
    }
}
