/*
 * Holds a list of departure schedules and an optional list of return schedules, and moves them
 * through an Android Parcel. Each list is written as a count followed by its elements in order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class DirectFlightsScheduleDTO(
    val departures: List<TicketScheduleDTO>,
    val returns: List<TicketScheduleDTO>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<TicketScheduleDTO>().apply {
            repeat(parcel.readInt()) {
                add(TicketScheduleDTO.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<TicketScheduleDTO>().apply {
            repeat(parcel.readInt()) {
                add(TicketScheduleDTO.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // departures has no flag because it cannot be null; its size alone tells the reader how
        // many elements follow.
        parcel.writeInt(departures.size)
        departures.forEach { it.writeToParcel(parcel, flags) }
        returns?.let {
            parcel.writeInt(1)
            parcel.writeInt(returns.size)
            returns.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DirectFlightsScheduleDTO> {
        override fun createFromParcel(parcel: Parcel) = DirectFlightsScheduleDTO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DirectFlightsScheduleDTO>(size)
    }
}
