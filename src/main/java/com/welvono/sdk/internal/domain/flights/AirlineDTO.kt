/*
 * Carries one airline's code, low-cost flag, per-key names and optional alliance id through an
 * Android Parcel by hand: writeToParcel emits the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so both sides must change together.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class AirlineDTO(
    val iata: String,
    val isLowcost: Boolean,
    val name: Map<String, NameDTO>,
    val allianceId: Int?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iata)
        parcel.writeInt(if (isLowcost) 1 else 0)
        parcel.writeInt(name.size)
        // The map goes out as its size followed by key/value pairs, which the reader's repeat loop
        // consumes one pair at a time.
        for ((k, v) in name) { parcel.writeString(k); v.writeToParcel(parcel, flags) }
        // Null becomes a single 0, while a value becomes 1 followed by the int, so alliance id 7
        // writes 1,7.
        if (allianceId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(allianceId) }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<AirlineDTO> {
        override fun createFromParcel(parcel: Parcel) = AirlineDTO(
            iata = parcel.readString()!!,
            isLowcost = parcel.readInt() != 0,
            name = buildMap {
                val size = parcel.readInt()
                repeat(size) {
                    val key = parcel.readString()!!
                    val value = NameDTO.CREATOR.createFromParcel(parcel)
                    put(key, value)
                }
            },
            allianceId = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<AirlineDTO?> = arrayOfNulls(size)
    }
}
