/*
 * Holds a duration range as two strings, plus optional bucket values and an optional bucket width,
 * and copies them into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. Each nullable field is preceded by a 0/1 presence flag.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class DurationDTO(
    val min: String,
    val max: String,
    val buckets: Map<String, Double>?,
    val bucketWidth: Int?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(min)
            writeString(max)
            // A null map writes only the flag 0. Otherwise it writes flag 1, the entry count, then
            // each key followed by its value, so an empty map writes 1 then 0 and stays distinct
            // from null.
            if (buckets == null) writeInt(0) else {
                writeInt(1)
                writeInt(buckets.size)
                buckets.forEach { writeString(it.key); writeDouble(it.value) }
            }
            if (bucketWidth == null) writeInt(0)
            else { writeInt(1); writeInt(bucketWidth) }
        }
    }
    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DurationDTO> {
            override fun createFromParcel(parcel: Parcel): DurationDTO = with(parcel) {
                val min = readString()!!
                val max = readString()!!
                // Rebuilds into a LinkedHashMap sized to the count, so entries come back in the
                // order they were written.
                val buckets = if (readInt() == 0) null
                else { val n = readInt(); LinkedHashMap<String, Double>(n).apply { repeat(n) { put(readString()!!, readDouble()) } } }
                val bucketWidth = if (readInt() == 0) null else readInt()
                DurationDTO(min, max, buckets, bucketWidth)
            }
            override fun newArray(size: Int): Array<DurationDTO?> = arrayOfNulls(size)
        }
    }
}
