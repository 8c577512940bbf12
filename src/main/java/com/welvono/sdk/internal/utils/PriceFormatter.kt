package com.welvono.sdk.internal.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.roundToLong

/** Prices as whole amounts with the thousands set apart by spaces: 12345.6 -> "12 346". */
internal object PriceFormatter {

    fun format(value: Number): String {
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' ' }
        return DecimalFormat("#,##0", symbols).format(value.toDouble().roundToLong())
    }
}
