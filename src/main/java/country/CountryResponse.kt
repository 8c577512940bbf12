/*
 * Gson target for one country record, with every field nullable because any key may be absent;
 * toCountryDTO decides which gaps reject the record.
 */
package country

import com.google.gson.annotations.SerializedName
import com.welvono.sdk.flights.services.response.AbbreviatedCodesResponse

internal class CountryResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("name_translations") val nameTranslations: NameTranslations?,
    @SerializedName("cases") val cases: AbbreviatedCodesResponse?,
)
