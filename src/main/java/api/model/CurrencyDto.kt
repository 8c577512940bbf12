/*
 * Gson model of one currency as the API sends it, with its optional abbreviation nested inside.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; CurrencyMapper decides which missing ones drop the entry.
 */
internal class CurrencyDto(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("format")
    val format: String?,
    @SerializedName("popular")
    val popular: Boolean?,
    @SerializedName("abbreviation")
    val abbreviation: AbbreviationDto?,
)
