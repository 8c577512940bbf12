/*
 * Wraps a single ticket so a search response can travel in a Parcel, adding no header or count of
 * its own.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

public data class SearchResponseDTO(
    val ticket: TicketResponseDTO,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ticket.writeToParcel(dest, flags)
    }

    public companion object CREATOR : Parcelable.Creator<SearchResponseDTO> {
        override fun createFromParcel(parcel: Parcel): SearchResponseDTO {
            // Reading must start exactly where the ticket's data begins, because nothing in the
            // parcel marks where the response starts.
            return SearchResponseDTO(
                ticket = TicketResponseDTO.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SearchResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
