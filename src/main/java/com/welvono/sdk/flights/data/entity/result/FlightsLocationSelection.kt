/*
 * Pairs a chosen location with whether it is the departure or the arrival place, parcelled as the
 * LocationInfo followed by the enum's name string.
 */
package com.welvono.sdk.flights.data.entity.result

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.welvono.sdk.flights.data.entity.FlightsPlaceType
import com.welvono.sdk.internal.domain.flights.LocationInfo

data class FlightsLocationSelection(
    val locationInfo: LocationInfo,
    val flightsPlaceType: FlightsPlaceType,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        locationInfo.writeToParcel(dest, flags)
        // Must stay after locationInfo, because createFromParcel reads the LocationInfo first and
        // then lets FlightsPlaceType.CREATOR read the name string; reordering only one side would
        // misalign the parcel.
        flightsPlaceType.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightsLocationSelection> {
        override fun createFromParcel(parcel: Parcel): FlightsLocationSelection {
            return FlightsLocationSelection(
                parcelableCreator<LocationInfo>().createFromParcel(parcel),
                FlightsPlaceType.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<FlightsLocationSelection?> {
            return arrayOfNulls(size)
        }
    }
}
