package com.welvono.sdk.flights.ui.utils

object ItineraryFormatter {
    /**
     * Drops everything from the last space, then any remaining whitespace, so "1 234 USD" becomes
     * "1234". A string with no space makes lastIndexOf return -1, and substring then throws.
     */
    fun normalizePrice(price: String): String = price.substring(0, price.lastIndexOf(" "))
        .filterNot { it.isWhitespace() }
}
