/*
 * Holds three optional Double values and moves them through an Android Parcel, each as a 0/1
 * presence flag followed by the value only when present.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class FilterBoundariesBaggageDTO(
    val fullBaggage: Double?,
    val noBaggage: Double?,
    val largeHandbag: Double?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, fullBaggage = 12.5 writes 1 then 12.5, while null writes just 0, so the
        // reader must check the flag before reading a double.
        if (fullBaggage == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(fullBaggage) }
        if (noBaggage == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(noBaggage) }
        if (largeHandbag == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(largeHandbag) }
    }
    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FilterBoundariesBaggageDTO> {
            override fun createFromParcel(parcel: Parcel): FilterBoundariesBaggageDTO = with(parcel) {
                // The order full, no, large must match the writes above.
                val full = if (readInt() == 0) null else readDouble()
                val no = if (readInt() == 0) null else readDouble()
                val large = if (readInt() == 0) null else readDouble()
                FilterBoundariesBaggageDTO(full, no, large)
            }
            override fun newArray(size: Int): Array<FilterBoundariesBaggageDTO?> = arrayOfNulls(size)
        }
    }
}
