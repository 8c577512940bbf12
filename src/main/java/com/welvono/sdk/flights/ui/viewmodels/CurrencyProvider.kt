package com.welvono.sdk.flights.ui.viewmodels

import com.welvono.sdk.internal.domain.info.CurrencyDTO

/**
 * The currency of the current search: set when a search starts (the one its prices come in), read
 * by the builders and screens that print those prices.
 */
internal object CurrencyProvider {

    @Volatile
    private var currency: CurrencyDTO? = null

    fun currentCurrency(): CurrencyDTO? = currency

    fun applyCurrency(currency: CurrencyDTO?) {
        this.currency = currency
    }
}

internal fun applyCurrency(currency: CurrencyDTO?) = CurrencyProvider.applyCurrency(currency)
