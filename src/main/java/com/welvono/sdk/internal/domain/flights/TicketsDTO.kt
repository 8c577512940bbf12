/*
 * Flattens a flight ticket result into an Android Parcel and rebuilds it, writing fields in a
 * fixed order that createFromParcel must read back in exactly the same sequence. Each list goes
 * out as a count followed by each element's own parcel form, and each nullable field is preceded
 * by an int flag, 0 for null and 1 for present. Reading works only if the element types' creators
 * consume exactly what their writeToParcel wrote.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TicketsDTO(
    val id: String,
    val segments: List<TicketSegmentsDTO>,
    val proposals: List<TicketProposalsDTO>,
    val signature: String,
    val badges: List<BadgesDTO>?,
    val position: Int?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)

        // The count tells the reader how many segment records follow, since elements carry no
        // terminator; an empty list writes just 0.
        parcel.writeInt(segments.size)
        segments.forEach { segment ->
            segment.writeToParcel(parcel, flags)
        }

        parcel.writeInt(proposals.size)
        proposals.forEach { proposal ->
            proposal.writeToParcel(parcel, flags)
        }

        parcel.writeString(signature)

        // The flag keeps a null badge list apart from an empty one: null writes a single 0, while
        // an empty list writes 1 then 0.
        if (badges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(badges.size)
            badges.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // A position of 5 is written as 1 then 5, while null writes a single 0.
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketsDTO> {
        override fun createFromParcel(parcel: Parcel): TicketsDTO {
            // The !! throws if the parcel holds null at this point, so id has to be written as a
            // non-null string.
            val id = parcel.readString()!!

            val segmentsSize = parcel.readInt()
            val segments = arrayListOf<TicketSegmentsDTO>()
            for (i in 0 until segmentsSize) {
                // Each creator call advances the parcel past one segment, so this loop must run in
                // the order the segments were written.
                segments.add(i, TicketSegmentsDTO.CREATOR.createFromParcel(parcel))
            }

            val proposalsSize = parcel.readInt()
            val proposals = arrayListOf<TicketProposalsDTO>()
            for (i in 0 until proposalsSize) {
                proposals.add(i, TicketProposalsDTO.CREATOR.createFromParcel(parcel))
            }
            val signature = parcel.readString()!!

            var badges: ArrayList<BadgesDTO>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                badges = arrayListOf()
                for (i in 0 until size) {
                    badges.add(i, BadgesDTO.CREATOR.createFromParcel(parcel))
                }
            }

            var position: Int? = null
            // The value is read only when the flag is nonzero, so a null position consumes one int
            // and a present one consumes two.
            if (parcel.readInt() != 0) {
                position = parcel.readInt()
            }

            return TicketsDTO(
                id = id,
                segments = segments,
                proposals = proposals,
                signature = signature,
                badges = badges,
                position = position
            )
        }

        override fun newArray(size: Int): Array<TicketsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
