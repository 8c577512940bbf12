/*
 * Builds airline logo image URLs from a gate id, in day and night variants, and keeps two base URL
 * constants.
 */
package api.logo

internal object AirlineLogoUrls {
    const val WEB_BASE_URL = "https://www.travelpayouts.com/"
    const val API_BASE_URL = "https://api.travelpayouts.com/"

    fun getAirlineLogoUrl(gateId: String): String =
        "https://img.avs.io/pics/al_square/$gateId@png?rs=fill:400:100"

    fun getNightAirlineLogoUrl(gateId: Int): String =
        "https://img.avs.io/pics/night_square/$gateId@png?rs=fill:400:100"

    /**
     * Formats the Int id as text, then reuses getAirlineLogoUrl.
     */
    fun getAirlineLogoUrlById(gateId: Int): String =
        getAirlineLogoUrl(gateId.toString())
}
