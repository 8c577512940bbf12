/*
 * Carries one flight offer across Android Parcel boundaries with hand-written Parcelable code.
 * writeToParcel and createFromParcel must stay in lockstep, writing and reading every field in the
 * same order. The transfer list is stored as a count followed by each TransferInfo's own parcel
 * form.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

internal data class FlightInfo(
    val id: String,
    val price: String,
    val pricePerPerson: String,
    val ticketsLeft: Int,
    val departTime: String,
    val arriveTime: String,
    val flightTime: String,
    val departIata: String,
    val arriveIata: String,
    val transferInfo: List<TransferInfo>,
    val showPricePerPerson: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(price)
        dest.writeString(pricePerPerson)
        dest.writeInt(ticketsLeft)
        dest.writeString(departTime)
        dest.writeString(arriveTime)
        dest.writeString(flightTime)
        dest.writeString(departIata)
        dest.writeString(arriveIata)
        // The count goes before the items so the reader knows how many TransferInfo records to
        // pull; an empty list writes just 0.
        dest.writeInt(transferInfo.size)
        transferInfo.forEach { it.writeToParcel(dest, flags) }
        // Stored as an int, 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (showPricePerPerson) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FlightInfo> {
        override fun createFromParcel(parcel: Parcel): FlightInfo =
            FlightInfo(
                id = parcel.readString()!!,
                price = parcel.readString()!!,
                pricePerPerson = parcel.readString()!!,
                ticketsLeft = parcel.readInt(),
                departTime = parcel.readString()!!,
                arriveTime = parcel.readString()!!,
                flightTime = parcel.readString()!!,
                departIata = parcel.readString()!!,
                arriveIata = parcel.readString()!!,
                transferInfo = mutableListOf<TransferInfo>().apply {
                    // Reads exactly the count written earlier; for example, 2 reads two
                    // TransferInfo entries before the trailing boolean.
                    repeat(parcel.readInt()) {
                        add(TransferInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                showPricePerPerson = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<FlightInfo?> =
            arrayOfNulls(size)
    }
}
