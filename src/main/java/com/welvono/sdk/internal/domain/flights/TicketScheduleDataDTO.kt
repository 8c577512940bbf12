/*
 * Wraps an optional search response for parceling. An int flag goes first so the reader can tell
 * an absent search from a present one.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TicketScheduleDataDTO(
    val search: SearchResponseDTO?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (search == null) {
            parcel.writeInt(0)
            // Returning here writes nothing after the 0 flag, which matches createFromParcel
            // reading no search when the flag is 0.
            return
        }
        parcel.writeInt(1)
        search.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketScheduleDataDTO> {
        override fun createFromParcel(parcel: Parcel) = TicketScheduleDataDTO(
            if (parcel.readInt() == 0) null else SearchResponseDTO.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TicketScheduleDataDTO?> {
            return arrayOfNulls(size)
        }
    }
}
