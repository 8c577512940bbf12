/*
 * Wraps one optional string, en, and carries it through a Parcel as a single writeString, so a
 * null value comes back as null.
 */
package com.welvono.sdk.internal.domain.info

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class, so equality is by reference, not by the en value.
 */
class TranslationDTO(
    val en: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslationDTO> = object :
            Parcelable.Creator<TranslationDTO> {
            override fun createFromParcel(parcel: Parcel): TranslationDTO {
                return TranslationDTO(en = parcel.readString())
            }

            override fun newArray(size: Int): Array<TranslationDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
