/*
 * Moves currency details through a Parcel: three required strings, an optional format string, an
 * optional popular flag and an optional nested AbbreviationDTO. The AbbreviationDTO writes and
 * reads its own fields inline. CREATOR reads everything in the order it was written.
 */
package com.welvono.sdk.internal.domain.info

import android.os.Parcel
import android.os.Parcelable

data class CurrencyDTO(
    val code: String,
    val name: String,
    val sign: String,
    val format: String?,
    val popular: Boolean?,
    val abbreviation: AbbreviationDTO?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(sign)
        dest.writeString(format)
        if (popular == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A nullable Boolean takes two ints. false writes 1 then 0, true writes 1 then 1, and
            // null writes only 0. The reader turns any nonzero second int into true.
            dest.writeInt(if (popular) 1 else 0)
        }
        if (abbreviation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            abbreviation.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyDTO> = object :
            Parcelable.Creator<CurrencyDTO> {
            override fun createFromParcel(parcel: Parcel): CurrencyDTO {
                val code = parcel.readString()
                val name = parcel.readString()
                val sign = parcel.readString()
                val format = parcel.readString()
                val popular = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val abbreviation =
                    if (parcel.readInt() == 0) null else AbbreviationDTO.CREATOR.createFromParcel(parcel)
                // A null code, name or sign in the parcel throws NullPointerException at these
                // assertions.
                return CurrencyDTO(
                    code = code!!,
                    name = name!!,
                    sign = sign!!,
                    format = format,
                    popular = popular,
                    abbreviation = abbreviation
                )
            }

            override fun newArray(size: Int): Array<CurrencyDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

}
