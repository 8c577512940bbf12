/*
 * Builds an airline logo image address by putting the given id between a fixed base path and a
 * fixed size suffix.
 */
package com.welvono.sdk.flights.ui.utils

object AirlineLogoResolver {
    private const val AIRLINE_LOGO_URL = "https://img.travel-images.example/pics/night_square/"
    private const val AIRLINE_LOGO_SIZE = "@png?rs=fill:200:200"

    /**
     * Build image url for airlines logo
     */
    fun buildImageUrl(id: String): String {
        return AIRLINE_LOGO_URL + id + AIRLINE_LOGO_SIZE
    }
}
