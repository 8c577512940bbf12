/*
 * Holds two optional string-to-string maps, arrival and departure, and moves them through an
 * Android Parcel. Each map is written as a presence flag, then, if present, its size and key/value
 * pairs. createFromParcel reads arrival before departure, mirroring the write order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class FilterBoundariesAirportsDTO(
    val arrival: Map<String, String>?,
    val departure: Map<String, String>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes flag 0 alone, while an empty map writes flag 1 and size 0, so null and empty
        // survive a round trip as different values.
        if (arrival == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(arrival.size)
            for ((k, v) in arrival) { dest.writeString(k); dest.writeString(v) }
        }
        if (departure == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(departure.size)
            for ((k, v) in departure) { dest.writeString(k); dest.writeString(v) }
        }
    }
    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FilterBoundariesAirportsDTO> {
            override fun createFromParcel(parcel: Parcel): FilterBoundariesAirportsDTO = with(parcel) {
                val arrival = if (readInt() == 0) null else {
                    // A LinkedHashMap keeps the entry order in which pairs were written.
                    val n = readInt(); LinkedHashMap<String, String>(n).apply { repeat(n) { put(readString()!!, readString()!!) } }
                }
                val departure = if (readInt() == 0) null else {
                    val n = readInt(); LinkedHashMap<String, String>(n).apply { repeat(n) { put(readString()!!, readString()!!) } }
                }
                FilterBoundariesAirportsDTO(arrival, departure)
            }
            override fun newArray(size: Int): Array<FilterBoundariesAirportsDTO?> = arrayOfNulls(size)
        }
    }
}
