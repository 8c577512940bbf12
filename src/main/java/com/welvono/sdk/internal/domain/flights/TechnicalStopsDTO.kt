/*
 * Wraps a single airport code so it can be passed through a Parcel as one string.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TechnicalStopsDTO(
    val airportCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(airportCode)
    }

    class Creator : Parcelable.Creator<TechnicalStopsDTO> {
        override fun createFromParcel(parcel: Parcel): TechnicalStopsDTO {
            // The !! throws if the parcel holds null at this position, because airportCode cannot
            // be null.
            return TechnicalStopsDTO(
                airportCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TechnicalStopsDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field, which is where Android looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TechnicalStopsDTO> = Creator()
    }
}
