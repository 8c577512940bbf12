/*
 * Wraps an optional IsFromConfigDTO for Parcel transfer, writing a 0 or 1 presence marker ahead of
 * the nested object's own data.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TermsInfoDTO(
    val isFromConfig: IsFromConfigDTO?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The marker lets createFromParcel tell null apart from a present value; reading must
        // consume it before delegating to IsFromConfigDTO.CREATOR.
        if (isFromConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            isFromConfig.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TermsInfoDTO> {
        override fun createFromParcel(parcel: Parcel): TermsInfoDTO {
            return TermsInfoDTO(
                isFromConfig = if (parcel.readInt() == 0) null else IsFromConfigDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TermsInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsInfoDTO> = Creator()
    }
}
