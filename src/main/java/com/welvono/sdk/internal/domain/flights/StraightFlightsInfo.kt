/*
 * Holds the display values of one flight offer, with an optional return leg, and moves them
 * through an Android Parcel. writeToParcel writes the fields in declaration order, and
 * createFromParcel reads them back in that same order, so the two must always change together.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class StraightFlightsInfo(
    val id: String,
    val price: String,
    val pricePerPerson: String,
    val icons: List<String>,
    val carriers: List<String>,
    val departDate: String,
    val departTime: List<String>,
    val returnDate: String?,
    val returnTime: List<String>?,
    val showPricePerPerson: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(price)
        writeString(pricePerPerson)
        writeStringList(icons)
        writeStringList(carriers)
        writeString(departDate)
        writeStringList(departTime)
        // The return date and times may be null; Parcel records null strings and lists, so the
        // reader gets null back rather than an empty value.
        writeString(returnDate)
        writeStringList(returnTime)
        // Stored as 1 or 0; any non-zero int reads back as true.
        writeInt(if (showPricePerPerson) 1 else 0)
    }

    class Creator : Parcelable.Creator<StraightFlightsInfo> {
        override fun createFromParcel(parcel: Parcel): StraightFlightsInfo {
            // Each !! throws if a required field arrives as null; only returnDate and returnTime
            // may be null.
            return StraightFlightsInfo(
                id = parcel.readString()!!,
                price = parcel.readString()!!,
                pricePerPerson = parcel.readString()!!,
                icons = parcel.createStringArrayList()!!,
                carriers = parcel.createStringArrayList()!!,
                departDate = parcel.readString()!!,
                departTime = parcel.createStringArrayList()!!,
                returnDate = parcel.readString(),
                returnTime = parcel.createStringArrayList(),
                showPricePerPerson = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StraightFlightsInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StraightFlightsInfo> = Creator()
    }
}
