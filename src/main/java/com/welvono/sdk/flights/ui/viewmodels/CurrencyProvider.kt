/*
 * Process-wide holder of the applied price currency, null until applyCurrency is first called.
 */
package com.welvono.sdk.flights.ui.viewmodels

import com.welvono.sdk.internal.domain.info.CurrencyDTO

/**
 * The currency the shown flight prices are in: the one selected when the last search finished,
 * so a currency changed later does not relabel prices that were fetched in the old one.
 */
internal object CurrencyProvider {

    /**
     * Volatile so that a currency set on one thread is seen by the next read on another.
     */
    @Volatile
    private var appliedCurrency: CurrencyDTO? = null

    fun applyCurrency(currency: CurrencyDTO?) {
        appliedCurrency = currency
    }

    fun currentCurrency(): CurrencyDTO? = appliedCurrency
}
