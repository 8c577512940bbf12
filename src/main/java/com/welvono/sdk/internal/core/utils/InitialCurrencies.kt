/*
 * Enumerates three currencies with a code, a sign and a format template holding {value} and {sign}
 * placeholders. createDefaultCurrency builds a CurrencyDTO from the USD entry and takes its
 * display name from a string resource.
 */
package com.welvono.sdk.internal.core.utils

import android.content.Context
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.info.CurrencyDTO

internal enum class InitialCurrencies(val code: String, val sign: String, val format: String) {
    RUB(code = "RUB", sign = "₽", format = "{value} {sign}"),
    USD(code = "USD", sign = "$", format = "{value} {sign}"),
    EUR(code = "EUR", sign = "€", format = "{value} {sign}");

    companion object {
        fun createDefaultCurrency(context: Context): CurrencyDTO {
            return CurrencyDTO(
                USD.code,
                context.getString(R.string.ta_currency_USD),
                USD.sign,
                USD.format,
                true,
                null
            )
        }
    }
}
