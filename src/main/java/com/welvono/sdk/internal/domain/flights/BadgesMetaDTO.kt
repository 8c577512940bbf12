/*
 * Holds an optional type string, a string-to-string name map and colors, parcelled in that order
 * with the map written as a count and then key/value pairs.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class BadgesMetaDTO(
    val type: String?,
    val name: Map<String, String>,
    val colors: ColorsDTO,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BadgesMetaDTO> {
        override fun createFromParcel(parcel: Parcel): BadgesMetaDTO {
            return BadgesMetaDTO(
                parcel.readString(),
                mutableMapOf<String, String>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        val key = parcel.readString()!!
                        val value = parcel.readString()!!
                        put(key, value)
                    }
                },
                ColorsDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BadgesMetaDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Example: {"en" to "Cheap"} is written as 1, "en", "Cheap"; the count must come before
        // the entries so the reader knows how many pairs to consume.
        parcel.writeInt(name.size)
        name.entries.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
        colors.writeToParcel(parcel, flags)
    }
}
