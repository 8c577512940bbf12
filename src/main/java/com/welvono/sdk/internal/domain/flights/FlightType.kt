/*
 * Defines two cabin classes, each with an id, a trip-class code and an analytics label, and
 * parcels each one by its constant name.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

enum class FlightType(
    val id: Int,
    val tripClass: String,
    val analyticsTripClass: String
) : Parcelable {
    ECONOMY(0, "Y", "Economy"),
    BUSINESS(1, "C", "Business");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<FlightType> {
        override fun createFromParcel(parcel: Parcel): FlightType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<FlightType?> =
            arrayOfNulls(size)
    }
}
