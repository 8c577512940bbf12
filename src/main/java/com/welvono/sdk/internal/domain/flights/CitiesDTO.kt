/*
 * Carries a city's code, names keyed by string, country, timezone and airport codes through an
 * Android Parcel. writeToParcel and createFromParcel must use the same field order: code, name
 * count, each key with its NameDTO, country, timezone, airports.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class CitiesDTO(
    val code: String,
    val name: Map<String, NameDTO>,
    val country: String,
    val timezone: String,
    val airports: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // The entry count goes first so the reader knows how many key and NameDTO pairs to read;
        // an empty map writes only 0.
        dest.writeInt(name.size)
        name.forEach { (key, value) ->
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }
        dest.writeString(country)
        dest.writeString(timezone)
        dest.writeStringList(airports)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CitiesDTO> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CitiesDTO {
                val code = parcel.readString()!!
                
                val nameSize = parcel.readInt()
                // LinkedHashMap keeps the written entry order. Keys are typed nullable because
                // readString can return null, and the later cast does not check them.
                val nameMap = LinkedHashMap<String?, NameDTO>(nameSize)
                repeat(nameSize) {
                    nameMap[parcel.readString()] = NameDTO.CREATOR.createFromParcel(parcel)
                }
                
                val country = parcel.readString()!!
                val timezone = parcel.readString()!!
                // Each !! here throws a NullPointerException if the parcel held null in that slot.
                val airports = parcel.createStringArrayList()!!

                return CitiesDTO(
                    code = code,
                    name = nameMap as Map<String, NameDTO>,
                    country = country,
                    timezone = timezone,
                    airports = airports
                )
            }

            override fun newArray(size: Int): Array<CitiesDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
