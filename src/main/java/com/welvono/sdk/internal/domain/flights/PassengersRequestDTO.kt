/*
 * Carries adult, child and infant counts as a Parcelable. The three counts are written as ints in
 * the order they are declared.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class PassengersRequestDTO(val adults: Int, val children: Int, val infants: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeInt(infants)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassengersRequestDTO> {
            // Reads back adults, children and infants in the same order writeToParcel uses.
            // Changing the order on only one side would swap the counts.
            override fun createFromParcel(parcel: Parcel) = PassengersRequestDTO(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<PassengersRequestDTO>(size)
        }
    }
}
