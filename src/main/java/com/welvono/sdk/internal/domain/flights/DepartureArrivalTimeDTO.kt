/*
 * Holds an arrival date map and three optional duration values, and moves them through an Android
 * Parcel. Each field is written as a 1/0 presence flag followed by its content. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class DepartureArrivalTimeDTO(
    val arrivalDate: Map<String, String>?,
    val arrivalTime: DurationDTO?,
    val departureTime: DurationDTO?,
    val tripDuration: TransferDurationDTO?
) : Parcelable {
    /**
     * Reads arrivalDate, arrivalTime, departureTime and tripDuration in the order they were
     * written; swapping any two reads would misalign every field after them.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else parcel.readInt().let { size ->
            // Entries are stored as read, without null checks on keys or values
            @Suppress("UNCHECKED_CAST")
            (LinkedHashMap<String?, String?>(size).apply {
                // The pairs are put into a LinkedHashMap, so they keep the order in which the
                // writer's map iterated them.
                repeat(size) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>)
        },
        if (parcel.readInt() == 0) null else DurationDTO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DurationDTO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TransferDurationDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        arrivalDate?.let {
            parcel.writeInt(1)
            // The entry count goes before the pairs so the reader knows how many key/value reads
            // to repeat. An empty map writes flag 1 and then size 0, and is read back as an empty
            // map rather than null.
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0)

        arrivalTime?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        departureTime?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        tripDuration?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DepartureArrivalTimeDTO> {
        override fun createFromParcel(p: Parcel) = DepartureArrivalTimeDTO(p)
        override fun newArray(s: Int) = arrayOfNulls<DepartureArrivalTimeDTO>(s)
    }
}
