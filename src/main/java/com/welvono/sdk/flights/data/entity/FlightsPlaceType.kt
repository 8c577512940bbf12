/*
 * Enum of the two place kinds, departure and arrival, that parcels itself as its constant name
 * string; createFromParcel maps that string back with valueOf, which fails on a null or unknown
 * name.
 */
package com.welvono.sdk.flights.data.entity

import android.os.Parcel
import android.os.Parcelable

enum class FlightsPlaceType: Parcelable {
    DEPARTURE,
    ARRIVAL;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }


    companion object CREATOR : Parcelable.Creator<FlightsPlaceType> {
        override fun createFromParcel(parcel: Parcel): FlightsPlaceType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FlightsPlaceType?> {
            return arrayOfNulls(size)
        }
    }
}
