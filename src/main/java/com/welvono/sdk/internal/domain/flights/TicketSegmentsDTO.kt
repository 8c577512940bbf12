/*
 * Parcels a segment's flight ints and transfers as two length-prefixed sequences, each a count
 * followed by that many items. createFromParcel reads each count and calls the item reader once
 * per element, so an empty list round-trips as a single 0.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TicketSegmentsDTO(
    val flights: List<Int>,
    val transfers: List<TicketSegmentTransferDTO>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flights.size)
        flights.forEach(parcel::writeInt)
        parcel.writeInt(transfers.size)
        transfers.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketSegmentsDTO> {
        /**
         * For example, flights [3, 7] is written as 2, 3, 7, and List(2) then reads 3 and 7 in
         * order.
         */
        override fun createFromParcel(parcel: Parcel) = TicketSegmentsDTO(
            List(parcel.readInt()) { parcel.readInt() },
            List(parcel.readInt()) { TicketSegmentTransferDTO.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<TicketSegmentsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
