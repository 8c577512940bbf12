/*
 * Parcels one schedule entry in a fixed field order that createFromParcel mirrors exactly.
 * Reordering either side would shift every later read.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TicketScheduleDTO(
    val datetime: String,
    val priceDiff: PriceDiffDTO,
    val signature: String,
    val isAvailable: Boolean,
    val isCurrent: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(datetime)
        // The price difference is non-null, so it is written inline with no presence flag and read
        // back through PriceDiffDTO.CREATOR at this position.
        priceDiff.writeToParcel(parcel, flags)
        parcel.writeString(signature)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isCurrent) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketScheduleDTO> {
        override fun createFromParcel(parcel: Parcel) = TicketScheduleDTO(
            parcel.readString()!!,
            PriceDiffDTO.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TicketScheduleDTO?> {
            return arrayOfNulls(size)
        }
    }
}
