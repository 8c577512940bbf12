/*
 * Holds a badge name with dark and light colour strings and moves them through an Android Parcel
 * as three strings in declaration order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class BadgeInfo(
    val name: String,
    val darkColor: String,
    val lightColor: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BadgeInfo> {
        override fun createFromParcel(parcel: Parcel): BadgeInfo {
            // Reads name, darkColor and lightColor by position to mirror writeToParcel; any null
            // string throws on the non-null assertion.
            return BadgeInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }


        override fun newArray(size: Int): Array<BadgeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(darkColor)
        parcel.writeString(lightColor)
    }
}
