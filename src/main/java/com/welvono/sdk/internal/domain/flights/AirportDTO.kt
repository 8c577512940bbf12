/*
 * Moves one airport record, holding codes, place names, coordinates, an optional string list, a
 * weight and three optional CasesDTO values, through an Android Parcel. writeToParcel writes each
 * field in declaration order and createFromParcel reads them back in the identical sequence, so
 * adding or reordering a field means editing both sides. Nested Type, CoordinatesDTO and CasesDTO
 * values are written inline by their own writeToParcel rather than as tagged Parcelables.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable
import com.welvono.sdk.internal.domain.common.CasesDTO
import kotlinx.parcelize.parcelableCreator

data class AirportDTO(
    val id: String,
    val type: Type,
    val code: String,
    val name: String,
    val countryCode: String?,
    val countryName: String,
    val cityCode: String?,
    val cityName: String?,
    val stateCode: String?,
    val coordinates: CoordinatesDTO,
    val indexStrings: List<String>?,
    val weight: Long?,
    val cases: CasesDTO?,
    val cityCases: CasesDTO?,
    val countryCases: CasesDTO?,
    val mainAirportName: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        type.writeToParcel(parcel, flags)
        parcel.writeString(code)
        parcel.writeString(name)
        // Nullable strings need no flag, since writeString accepts null and readString returns it.
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(stateCode)
        coordinates.writeToParcel(parcel, flags)
        // A null list round-trips as null through writeStringList and createStringArrayList.
        parcel.writeStringList(indexStrings)
        // Nullable non-string values carry an int presence flag: a lone 0 means null, and 1 is
        // followed by the value, so weight 42 writes 1 then 42L.
        if (weight == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(weight) }
        if (cases == null) parcel.writeInt(0) else { parcel.writeInt(1); cases.writeToParcel(parcel, flags) }
        if (cityCases == null) parcel.writeInt(0) else { parcel.writeInt(1); cityCases.writeToParcel(parcel, flags) }
        if (countryCases == null) parcel.writeInt(0) else { parcel.writeInt(1); countryCases.writeToParcel(parcel, flags) }
        parcel.writeString(mainAirportName)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<AirportDTO> {
        /**
         * Each read must consume exactly what the matching write produced. A readString()!! throws
         * if its slot holds null, and CasesDTO values come from the creator that parcelableCreator
         * resolves.
         */
        override fun createFromParcel(parcel: Parcel) = AirportDTO(
            id = parcel.readString()!!,
            type = Type.CREATOR.createFromParcel(parcel),
            code = parcel.readString()!!,
            name = parcel.readString()!!,
            countryCode = parcel.readString(),
            countryName = parcel.readString()!!,
            cityCode = parcel.readString(),
            cityName = parcel.readString(),
            stateCode = parcel.readString(),
            coordinates = CoordinatesDTO.CREATOR.createFromParcel(parcel),
            indexStrings = parcel.createStringArrayList(),
            weight = if (parcel.readInt() == 0) null else parcel.readLong(),
            cases = if (parcel.readInt() == 0) null else parcelableCreator<CasesDTO>().createFromParcel(parcel),
            cityCases = if (parcel.readInt() == 0) null else parcelableCreator<CasesDTO>().createFromParcel(parcel),
            countryCases = if (parcel.readInt() == 0) null else parcelableCreator<CasesDTO>().createFromParcel(parcel),
            mainAirportName = parcel.readString(),
        )

        override fun newArray(size: Int): Array<AirportDTO?> = arrayOfNulls(size)
    }
}
