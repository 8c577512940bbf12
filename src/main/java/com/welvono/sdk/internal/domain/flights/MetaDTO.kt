/*
 * Holds three optional ticket counts and copies them to and from a Parcel. Before each count it
 * writes an int flag, 0 for null or 1 for present. Creator reads these flag and value pairs back
 * in the same order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class MetaDTO(
    val filteredTicketsCount: Int?,
    val totalTicketsCount: Int?,
    val directTicketsCount: Int?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A plain int cannot carry null, so every count is preceded by its flag. For example,
        // MetaDTO(5, null, 2) writes 1, 5, 0, 1, 2.
        if (filteredTicketsCount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(filteredTicketsCount) }
        if (totalTicketsCount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(totalTicketsCount) }
        if (directTicketsCount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(directTicketsCount) }
    }

    class Creator : Parcelable.Creator<MetaDTO> {
        override fun createFromParcel(parcel: Parcel): MetaDTO {
            return MetaDTO(
                filteredTicketsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                totalTicketsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                directTicketsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MetaDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaDTO> = Creator()
    }
}
