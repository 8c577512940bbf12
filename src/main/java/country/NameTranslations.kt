/*
 * Translated names of a country, of which only English is read.
 */
package country

import com.google.gson.annotations.SerializedName

internal class NameTranslations(
    @SerializedName("en") val english: String?,
)
