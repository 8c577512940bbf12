/*
 * Holds the prepared texts of one transfer and lets a card ask which of them to show.
 */
package com.welvono.sdk.flights.ui.utils

/**
 * Texts of one transfer on a ticket card: each detail is empty when it does not apply. With no
 * detail at all the row shows only [emptyTransfer].
 */
internal data class TransferInfo2(
    val emptyTransfer: String,
    val visaRules: String,
    val recheckBaggage: String,
    val nightTransfer: String,
    val airportChanged: String,
    val shortLayover: String,
    val transferDuration: String,
    val transferCity: String,
) {
    /** The transfer city: the name the info sheets put in their titles. */
    fun id(): String = transferCity

    fun duration(): String = transferDuration

    fun infoText(): String = emptyTransfer

    /**
     * Only the five detail texts count: with all of them empty the result is true even when
     * duration and city are set, and one non-empty detail such as recheckBaggage makes it false.
     */
    fun isInfoOnly(): Boolean =
        listOf(visaRules, recheckBaggage, nightTransfer, airportChanged, shortLayover).all { it.isEmpty() }

    fun airportChange(): String = airportChanged

    fun nightTransfer(): String = nightTransfer

    fun recheckBaggage(): String = recheckBaggage

    fun shortLayover(): String = shortLayover

    fun visa(): String = visaRules
}
