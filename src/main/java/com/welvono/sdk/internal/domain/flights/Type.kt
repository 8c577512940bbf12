/*
 * Place kind that can be put into a Bundle, parcelled by its constant name.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

/**
 * Kind of a place from the places API: its "type" field "airport", "city" or "country".
 */
enum class Type : Parcelable {
    AIRPORT,
    CITY,
    COUNTRY;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Type> {
        /**
         * Renaming a constant breaks reading parcels written with the old name; an unknown name
         * throws IllegalArgumentException, and a null one fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Type>(size)
    }
}
