/*
 * Carrier, airline id and number, parcelled by hand, so writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MarketingCarrierDesignatorDTO(
    val carrier: String,
    val airlineId: String,
    val number: String
) : Parcelable {

    /**
     * Reads the fields in the order they were written, and a null string throws at !!.
     */
    constructor(parcel: Parcel) : this(
        carrier = parcel.readString()!!,
        airlineId = parcel.readString()!!,
        number = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carrier)
        parcel.writeString(airlineId)
        parcel.writeString(number)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it; createFromParcel hands off to
     * the Parcel constructor.
     */
    companion object CREATOR :
        Parcelable.Creator<MarketingCarrierDesignatorDTO> {
        override fun createFromParcel(parcel: Parcel) =
            MarketingCarrierDesignatorDTO(parcel)

        override fun newArray(size: Int): Array<MarketingCarrierDesignatorDTO?> =
            arrayOfNulls(size)
    }
}
