/*
 * Wraps a single badges flag in a Parcelable, so it travels through a Parcel as one int.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class ClientFeaturesRequestDTO(
    val badges: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false, and the reader maps any
        // nonzero value back to true.
        dest.writeInt(if(badges) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClientFeaturesRequestDTO> {
            override fun createFromParcel(parcel: Parcel): ClientFeaturesRequestDTO {
               return ClientFeaturesRequestDTO(
                   badges = (parcel.readInt() != 0)
               )
            }

            override fun newArray(size: Int): Array<ClientFeaturesRequestDTO?> {
               return arrayOfNulls(size)
            }
        }
    }
}
