/*
 * Stores a point as longitude and latitude doubles and parcels them as two raw doubles.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class CoordinatesDTO(
    val lon: Double,
    val lat: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Longitude is written before latitude, and createFromParcel reads them in the same order.
        // Since both are plain doubles, changing the order on one side alone would silently swap
        // the values.
        dest.writeDouble(lon)
        dest.writeDouble(lat)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoordinatesDTO> {
            override fun createFromParcel(parcel: Parcel): CoordinatesDTO {
               return CoordinatesDTO(
                   lon = parcel.readDouble(),
                   lat = parcel.readDouble()
               )
            }

            override fun newArray(size: Int): Array<CoordinatesDTO?> {
               return arrayOfNulls(size)
            }
        }
    }
}
