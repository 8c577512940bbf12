/*
 * Describes a baggage allowance as a required count plus six optional size and weight values. Each
 * nullable Int is parcelled as a presence flag, 1 or 0, followed by the value only when present.
 * The Parcel constructor reads them back in the same field order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class BaggageDTO(
    val count: Int,
    val weight: Int?,
    val height: Int?,
    val length: Int?,
    val sumDimension: Int?,
    val totalWeight: Int?,
    val width: Int?,
) : Parcelable {

    /**
     * Each let reads the flag first; a zero flag yields null without consuming a value, and any
     * other flag reads the next int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)

        // Example: a null weight and a height of 40 write count, 0, 1, 40, so the reader gets null
        // and then 40; the flag keeps a real 0 distinct from null.
        weight?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        height?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        length?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        sumDimension?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        totalWeight?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        width?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaggageDTO> {
        override fun createFromParcel(parcel: Parcel): BaggageDTO {
            return BaggageDTO(parcel)
        }

        override fun newArray(size: Int): Array<BaggageDTO?> {
            return arrayOfNulls(size)
        }
    }
}
