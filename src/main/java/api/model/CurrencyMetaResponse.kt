/*
 * Gson wrapper whose meta array holds the currency list.
 */
package api.model

import com.google.gson.annotations.SerializedName

internal class CurrencyMetaResponse(
    @SerializedName("meta")
    val meta: List<CurrencyDto>,
)
