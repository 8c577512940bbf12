/*
 * Pairs a country code with names keyed by string. It parcels the code, then an entry count, then
 * each key followed by its NameDTO written inline.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class CountriesDTO(
    val code: String,
    val name: Map<String, NameDTO>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // Writing the size first tells createFromParcel how many pairs follow. A map with two
        // entries writes 2, then key, name, key, name.
        dest.writeInt(name.size)
        name.forEach { (key, value) ->
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountriesDTO> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CountriesDTO {
                val code = parcel.readString()!!
                
                val nameSize = parcel.readInt()
                val nameMap = LinkedHashMap<String?, NameDTO>(nameSize)
                repeat(nameSize) {
                    nameMap[parcel.readString()] = NameDTO.CREATOR.createFromParcel(parcel)
                }

                return CountriesDTO(
                    code = code,
                    name = nameMap as Map<String, NameDTO>
                )
            }

            override fun newArray(size: Int): Array<CountriesDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
