/*
 * Carries a search-results request through a Parcel: the filters, a last-update timestamp and an
 * optional list of ticket strings, written and read in that order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

public data class SearchResultsRequestDTO(
    val filters: FiltersRequestDTO,
    val lastUpdateTimestamp: Long,
    val requiredTickets: List<String>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        filters.writeToParcel(dest, flags)
        dest.writeLong(lastUpdateTimestamp)
        // A null list is written as a count of -1, and createStringArrayList turns that back into
        // null, so the difference between an absent list and an empty one survives the round trip.
        dest.writeStringList(requiredTickets)
    }

    public companion object CREATOR : Parcelable.Creator<SearchResultsRequestDTO> {
        override fun createFromParcel(parcel: Parcel): SearchResultsRequestDTO {
            return SearchResultsRequestDTO(
                filters = parcelableCreator<FiltersRequestDTO>().createFromParcel(parcel),
                lastUpdateTimestamp = parcel.readLong(),
                requiredTickets = parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<SearchResultsRequestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
