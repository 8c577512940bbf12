/*
 * Holds passenger counts by age group plus a cabin class, and passes them between Android
 * components as a Parcelable. The write order and the read order in CREATOR must match, and the
 * flight type goes last through its own Parcelable code.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

/**
 * totalCount defaults to the sum of the three counts: 2 adults, 1 child and 0 babies give 3. A
 * caller may pass any other total, and nothing checks it.
 */
data class PassengersInfo(
    val adultsCount: Int = 1,
    val childrenCount: Int = 0,
    val babiesCount: Int = 0,
    val totalCount: Int = adultsCount + childrenCount + babiesCount,
    val flightType: FlightType = FlightType.ECONOMY,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(adultsCount)
            writeInt(childrenCount)
            writeInt(babiesCount)
            writeInt(totalCount)
            flightType.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        fun getDefaultPassengersInfo() = PassengersInfo()

        @JvmField
        val CREATOR: Parcelable.Creator<PassengersInfo> = object : Parcelable.Creator<PassengersInfo> {
            override fun createFromParcel(parcel: Parcel): PassengersInfo {
                // Reads four ints in the written order (adults, children, babies, total), then the
                // flight type. The stored total is kept as it is, not summed again.
                return PassengersInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    FlightType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PassengersInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
