/*
 * Bundles airlines, a cheapest ticket, an optional message, a group key and an optional schedule,
 * and moves them through an Android Parcel. The constructor reads the fields in the same order
 * writeToParcel writes them.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class DirectFlightsDTO(
    val airlines: List<String>,
    val cheapestTicket: TicketsDTO,
    val exceptionMessage: String?,
    val groupKey: String,
    val schedule: ScheduleDTO?
) : Parcelable {
    /**
     * Only schedule has a presence flag. Airlines and groupKey are asserted non-null with !!, so a
     * null read for them throws, while exceptionMessage may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        TicketsDTO.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ScheduleDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(airlines)
        cheapestTicket.writeToParcel(parcel, flags)
        parcel.writeString(exceptionMessage)
        parcel.writeString(groupKey)

        schedule?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DirectFlightsDTO> {
        override fun createFromParcel(parcel: Parcel) = DirectFlightsDTO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DirectFlightsDTO>(size)
    }
}
