/*
 * Parcels a transfer between segments: two boolean flags as ints, then the visa rules inline, then
 * the optional tag list. createFromParcel reads them back in the same order. The two booleans are
 * read by position only, so swapping their write order would silently exchange their values.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TicketSegmentTransferDTO(
    val nightTransfer: Boolean,
    val recheckBaggage: Boolean,
    val visaRules: VisaRulesDTO,
    val tags: List<String>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (nightTransfer) 1 else 0)
        parcel.writeInt(if (recheckBaggage) 1 else 0)
        visaRules.writeToParcel(parcel, flags)
        // A null tag list survives the round trip as null.
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TicketSegmentTransferDTO> {
        override fun createFromParcel(parcel: Parcel) = TicketSegmentTransferDTO(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            VisaRulesDTO.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<TicketSegmentTransferDTO?> {
            return arrayOfNulls(size)
        }
    }
}
