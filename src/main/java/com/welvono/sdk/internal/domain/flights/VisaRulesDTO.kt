/*
 * Sends a single visa flag through an Android Parcel, storing the Boolean as an Int that the
 * reading constructor turns back into a Boolean.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class VisaRulesDTO(
    val required: Boolean
) : Parcelable {
    /**
     * Any nonzero Int reads back as true, so 1 gives true and 0 gives false; this must stay in
     * step with the 1/0 written in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (required) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<VisaRulesDTO> {
            override fun createFromParcel(parcel: Parcel) =
                VisaRulesDTO(parcel)

            override fun newArray(size: Int): Array<VisaRulesDTO?> =
                arrayOfNulls(size)
        }
    }
}
