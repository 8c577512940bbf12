/*
 * Maps each InitialCurrencies value to its display-name string resource; because the when is
 * exhaustive, a new enum value will not compile until it is mapped here.
 */
package com.welvono.sdk.internal.ui.utils

import androidx.annotation.StringRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.core.utils.InitialCurrencies

@get:StringRes
internal val InitialCurrencies.currencyName: Int
    get() = when (this) {
        InitialCurrencies.RUB -> R.string.ta_currency_RUB
        InitialCurrencies.EUR -> R.string.ta_currency_EUR
        InitialCurrencies.USD -> R.string.ta_currency_USD
    }
