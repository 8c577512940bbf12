/*
 * Holds a place's IATA code and name plus an optional country and coordinates, and parcels the
 * four strings in declaration order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

internal data class GeoIPDTO(
    val iata: String,
    val name: String,
    val countryName: String?,
    val coordinates: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iata)
        dest.writeString(name)
        // Parcel keeps a null string as null, so readString gives it back for the optional fields.
        dest.writeString(countryName)
        dest.writeString(coordinates)
    }

    companion object CREATOR : Parcelable.Creator<GeoIPDTO> {
        override fun createFromParcel(parcel: Parcel): GeoIPDTO =
            GeoIPDTO(
                iata = parcel.readString()!!,
                name = parcel.readString()!!,
                countryName = parcel.readString(),
                coordinates = parcel.readString()
            )

        override fun newArray(size: Int): Array<GeoIPDTO?> =
            arrayOfNulls(size)
    }
}
