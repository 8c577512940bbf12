/*
 * Parcels a country's code, name and currency strings, plus optional translations and cases,
 * placing each optional object behind an int presence flag. writeToParcel and createFromParcel
 * must keep the same field order. TranslationDTO is read through its CREATOR. CasesDTO is read
 * through kotlinx.parcelize's parcelableCreator, which finds that class's CREATOR.
 */
package com.welvono.sdk.internal.domain.info

import android.os.Parcel
import android.os.Parcelable
import com.welvono.sdk.internal.domain.common.CasesDTO
import kotlinx.parcelize.parcelableCreator

/**
 * This is a plain class, not a data class. Two instances with equal fields are therefore not
 * equal, and the class has no generated copy or field-based toString.
 */
class CountryDTO(
    val code: String,
    val name: String,
    val currency: String,
    val nameTranslations: TranslationDTO?,
    val cases: CasesDTO?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(currency)
        if (nameTranslations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nameTranslations.writeToParcel(dest, flags)
        }
        if (cases == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cases.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryDTO> = object :
            Parcelable.Creator<CountryDTO> {
            override fun createFromParcel(parcel: Parcel): CountryDTO {
                val code = parcel.readString()
                val name = parcel.readString()
                val currency = parcel.readString()
                val nameTranslations = if (parcel.readInt() == 0) null else TranslationDTO.CREATOR.createFromParcel(parcel)
                val cases = if (parcel.readInt() == 0) null else parcelableCreator<CasesDTO>().createFromParcel(parcel)
                // code, name and currency are non-null, so a parcel that holds null for any of
                // them throws NullPointerException at these assertions.
                return CountryDTO(
                    code = code!!,
                    name = name!!,
                    currency = currency!!,
                    nameTranslations = nameTranslations,
                    cases = cases
                )
            }

            override fun newArray(size: Int): Array<CountryDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
