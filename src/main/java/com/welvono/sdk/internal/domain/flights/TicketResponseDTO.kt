/*
 * Moves a ticket response across Android Parcel boundaries. Fields are written in a fixed order,
 * and createFromParcel reads them back in that same order. The nullable schedule gets an int
 * presence flag first, 0 for null and 1 for present, so the reader knows whether a nested schedule
 * follows.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TicketResponseDTO(
    val directFlightsSchedule: DirectFlightsScheduleDTO?,
    val signature: String,
    val groupCarriers: List<String>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (directFlightsSchedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            directFlightsSchedule.writeToParcel(parcel, flags)
        }
        parcel.writeString(signature)
        // A null carrier list survives the round trip, because createStringArrayList gives it back
        // as null.
        parcel.writeStringList(groupCarriers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketResponseDTO> {
        override fun createFromParcel(parcel: Parcel) = TicketResponseDTO(
            if (parcel.readInt() == 0) null else DirectFlightsScheduleDTO.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<TicketResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
