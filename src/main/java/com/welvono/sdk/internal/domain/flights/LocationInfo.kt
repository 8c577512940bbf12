/*
 * Holds one location with its code, name, optional city and country data and optional case forms.
 * Gson maps the JSON key city_cases to cityCases.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.welvono.sdk.internal.domain.common.CasesDTO
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LocationInfo(
    val type: Type,
    val iata: String,
    val name: String,
    val cityCode: String?,
    val cityName: String?,
    val countryName: String?,
    val coordinates: String?,
    val cases: CasesDTO? = null,
    @SerializedName("city_cases") @Keep
    val cityCases: CasesDTO? = null
) : Parcelable {

    /**
     * Not parcelled, because the constructor recomputes it. For example, name "Heathrow" and
     * cityName "London" give "Heathrow, London", while a null, empty or identical cityName gives
     * just name.
     */
    @IgnoredOnParcel
    val fullName: String = if(cityName.isNullOrEmpty() || name == cityName) name
    else "$name, $cityName"
}
