/*
 * Parcels the single isVirtualInterline flag as one int and rebuilds it from that int.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TransferTermsDTO(val isVirtualInterline: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 1 stands for true and 0 for false, and the creator treats any nonzero int as true.
        parcel.writeInt(if (isVirtualInterline) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferTermsDTO> {
        override fun createFromParcel(parcel: Parcel): TransferTermsDTO {
            return TransferTermsDTO(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TransferTermsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
