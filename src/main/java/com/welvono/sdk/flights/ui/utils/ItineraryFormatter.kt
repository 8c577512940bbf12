package com.welvono.sdk.flights.ui.utils

object ItineraryFormatter {
    /**
     * Drops everything from the last space, then any remaining whitespace, so "1 234 USD" becomes
     * "1234". A string with no space keeps all of its characters.
     */
    fun normalizePrice(price: String): String = price.substringBeforeLast(" ")
        .filterNot { it.isWhitespace() }
}
