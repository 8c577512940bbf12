/*
 * Parcels a transfer duration range with an optional map of string-keyed double buckets and an
 * optional bucket width. Each nullable field is guarded by an int presence flag, and the map is
 * written as its size followed by alternating key and value entries. createFromParcel reads the
 * same sequence back into a LinkedHashMap, which keeps the entries in the order they were read.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TransferDurationDTO(
    val min: Int,
    val max: Int,
    val buckets: Map<String, Double>?,
    val bucketWidth: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)

        if (buckets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)

            // For buckets {a=0.5}, the writes are the flag 1, the size 1, the key a, then 0.5.
            parcel.writeInt(buckets.size)
            buckets.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeDouble(value)
            }
        }

        if (bucketWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bucketWidth)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferDurationDTO> {
        override fun createFromParcel(parcel: Parcel): TransferDurationDTO {
            val min = parcel.readInt()
            val max = parcel.readInt()

            var buckets: LinkedHashMap<String, Double>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The stored count sets the initial capacity and bounds the loop, so exactly that
                // many key and value pairs are consumed.
                buckets = LinkedHashMap(size)
                for (i in 0 until size) {
                    // In an indexed assignment the key is evaluated before the value, which
                    // matches the key-then-value order of writeToParcel.
                    buckets[parcel.readString() ?: ""] = parcel.readDouble()
                }
            }

            var bucketWidth: Int? = null
            if (parcel.readInt() != 0) {
                bucketWidth = parcel.readInt()
            }
            return TransferDurationDTO(
                min = min,
                max = max,
                buckets = buckets,
                bucketWidth = bucketWidth
            )
        }

        override fun newArray(size: Int): Array<TransferDurationDTO?> {
            return arrayOfNulls(size)
        }
    }
}
