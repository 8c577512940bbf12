/*
 * Chooses and stores the currency the SDK works with. initializeDefaultCurrency fills in USD when
 * nothing has been stored yet. saveCurrencies filters a fetched list down to a fixed set of codes
 * and caches it, then replaces the selection unless the user picked one. The replacement is
 * derived from the device's first locale and falls back to the default USD currency. All state
 * lives in CommonPreferences.
 */
package com.welvono.sdk.internal.core.utils

import android.content.Context
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.domain.info.CurrencyDTO
import java.util.Currency
import java.util.Locale

internal class CurrencyManager(
    private val context: Context,
    private val commonPrefs: CommonPreferences,
) {
    /**
     * Only acts when no currency is stored, and marks the stored default as auto-selected.
     */
    fun initializeDefaultCurrency() {
        if (commonPrefs.selectedCurrency == null) {
            commonPrefs.isCurrencyAutoSelected = true
            commonPrefs.selectedCurrency = InitialCurrencies.createDefaultCurrency(context)
        }
    }

    fun saveCurrencies(currencies: List<CurrencyDTO>) {
        //Keep only supported currencies
        val supportedCurrencies = currencies.filter { it.code in SUPPORTED_CURRENCY_CODES }
        commonPrefs.cachedCurrencies = supportedCurrencies

        //if user did not choose any currency, get autoselected locale currency
        if (commonPrefs.selectedCurrency == null || !commonPrefs.isCurrencySelectedByUser) {
            val locale = context.resources.configuration.locales.get(0)
            // Currency.getInstance throws for a locale without a usable country, for example a
            // bare language locale, and then falls back to the code of en-US, which is USD. For
            // de-DE the code is EUR.
            val currencyCode = try {
                Currency.getInstance(locale).currencyCode
            } catch (e: Exception) {
                Currency.getInstance(Locale("en", "US")).currencyCode
            }
            // Looks up the locale code only among the filtered currencies, so a code outside
            // SUPPORTED_CURRENCY_CODES or missing from the server list cannot be picked.
            val selectedCurrency = supportedCurrencies.find { it.code == currencyCode }

            //if the locale currency is not supported, choose default
            if (selectedCurrency == null) {
                // For example, a locale code that is supported but absent from the received list
                // lands here and gets the USD default.
                commonPrefs.isCurrencyAutoSelected = true
                commonPrefs.selectedCurrency = InitialCurrencies.createDefaultCurrency(context)
            } else {
                // isCurrencyAutoSelected is left unchanged on this path.
                commonPrefs.selectedCurrency = selectedCurrency
            }
        }
    }

    private companion object {

        /**
         * Codes from the server that are not in this set are dropped before caching.
         */
        private val SUPPORTED_CURRENCY_CODES = setOf(
            "USD", "EUR", "AED", "ALL", "AMD", "ARS", "AUD", "AZN", "BAM", "BDT", "BGN", "BHD", "BRL",
            "BYN", "CAD", "CHF", "CLP", "CNY", "COP", "CZK", "DKK", "DZD", "EGP", "GBP", "GEL", "GHS",
            "HKD", "HRK", "HTG", "HUF", "IDR", "ILS", "INR", "IQD", "IRR", "ISK", "JOD", "JPY", "KES",
            "KGS", "KRW", "KWD", "KZT", "LKR", "LYD", "MDL", "MNT", "MUR", "MXN", "MYR", "MZN", "NGN",
            "NOK", "NPR", "NZD", "OMR", "PEN", "PHP", "PKR", "PLN", "QAR", "RON", "RSD", "RUB", "SAR",
            "SEK", "SGD", "THB", "TJS", "TND", "TRY", "TWD", "UAH", "UZS", "VEF", "VND", "XOF", "ZAR", "ZMW"
        )

        fun getSupportedCurrencyCodes() = SUPPORTED_CURRENCY_CODES
    }
}
