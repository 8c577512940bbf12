/*
 * Parcels a schedule response by handing all the work to its data wrapper, so its parcel layout is
 * exactly that of TicketScheduleDataDTO.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TicketScheduleResponseDTO(
    val data: TicketScheduleDataDTO,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketScheduleResponseDTO> {
        /**
         * Reads the wrapper from the current position, since writeToParcel writes nothing before
         * it.
         */
        override fun createFromParcel(parcel: Parcel) = TicketScheduleResponseDTO(
            TicketScheduleDataDTO.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TicketScheduleResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
