/*
 * A new NumberFormat is made on every call, so none is shared between callers; HALF_UP turns 2.5
 * into "3", where the default half-even rounding gives "2".
 */
package com.welvono.sdk.internal.utils

import java.math.RoundingMode
import java.text.NumberFormat

internal object PriceFormatter {

    /**
     * Whole units with the default locale's digit grouping, rounded half up: 12345.6 gives
     * "12,346" in English. A negative value keeps its minus sign.
     */
    fun formatPrice(price: Number): String =
        NumberFormat.getIntegerInstance().apply { roundingMode = RoundingMode.HALF_UP }.format(price.toDouble())
}
