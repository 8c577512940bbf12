/*
 * Gson model for a currency's abbreviation rule; all fields are nullable, so missing keys stay
 * null.
 */
package api.model

import com.google.gson.annotations.SerializedName

internal class AbbreviationDto(
    @SerializedName("divider")
    val divider: Long?,
    @SerializedName("fraction_digits")
    val fractionDigits: Int?,
    @SerializedName("suffix")
    val suffix: String?,
)
