/*
 * Gives today's and tomorrow's dates from the system clock in the default time zone.
 */
package com.welvono.sdk.internal.utils

import java.time.LocalDate

object DateUtils {
    fun today(): LocalDate {
        return LocalDate.now()
    }

    fun tomorrow(): LocalDate {
        return LocalDate.now().plusDays(1)
    }
}
