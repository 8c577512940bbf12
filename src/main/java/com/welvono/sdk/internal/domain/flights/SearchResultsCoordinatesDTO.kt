/*
 * Carries a latitude and longitude pair through a Parcel as two raw doubles.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

public data class SearchResultsCoordinatesDTO(
    val lat: Double,
    val lng: Double,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Latitude is written first and longitude second, and createFromParcel reads them in that
        // same order. Swapping either side would silently exchange the two values instead of
        // failing.
        dest.writeDouble(lat)
        dest.writeDouble(lng)
    }

    public companion object CREATOR : Parcelable.Creator<SearchResultsCoordinatesDTO> {
        override fun createFromParcel(parcel: Parcel): SearchResultsCoordinatesDTO {
            return SearchResultsCoordinatesDTO(
                lat = parcel.readDouble(),
                lng = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<SearchResultsCoordinatesDTO?> {
            return arrayOfNulls(size)
        }
    }
}
