/*
 * Parcels an airport summary by hand, covering names as a keyed map, codes, coordinates and an
 * optional transit-zone flag, written and read back in one shared order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class AirportsDTO(
    val name: Map<String, NameDTO>,
    val code: String,
    val cityCode: String,
    val coordinates: SearchResultsCoordinatesDTO,
    val hasTransitZone: Boolean?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many key/NameDTO pairs follow, and buildMap
        // keeps them in write order.
        parcel.writeInt(name.size)
        for ((k, v) in name) { parcel.writeString(k); v.writeToParcel(parcel, flags) }
        parcel.writeString(code)
        parcel.writeString(cityCode)
        coordinates.writeToParcel(parcel, flags)
        // The nullable Boolean costs two ints when present: null writes 0, false writes 1,0 and
        // true writes 1,1, decoded by the two readInt calls in createFromParcel.
        if (hasTransitZone == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (hasTransitZone) 1 else 0) }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<AirportsDTO> {
        override fun createFromParcel(parcel: Parcel) = AirportsDTO(
            name = buildMap {
                val size = parcel.readInt()
                repeat(size) {
                    val key = parcel.readString()!!
                    val value = NameDTO.CREATOR.createFromParcel(parcel)
                    put(key, value)
                }
            },
            code = parcel.readString()!!,
            cityCode = parcel.readString()!!,
            coordinates = SearchResultsCoordinatesDTO.CREATOR.createFromParcel(parcel),
            hasTransitZone = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AirportsDTO?> = arrayOfNulls(size)
    }
}
