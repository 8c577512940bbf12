package com.welvono.sdk.internal.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Date and time formats of the flight API: ISO local date-times such as "2025-03-05T14:30:00",
 * read as UTC when turned to or from epoch seconds.
 */
internal object DateTimeFormats {
    val isoDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    private val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    fun formatEpochAsIsoDate(epochSeconds: Long): String =
        Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC).format(isoDateFormatter)

    fun formatEpochAsIsoDateTime(epochSeconds: Long): String =
        Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC).format(isoDateTimeFormatter)

    /**
     * Hours with one decimal, rounded half up: 1.45 gives 1.5, 90 minutes / 60 gives 1.5.
     */
    fun roundToOneDecimal(hours: Float): Double =
        BigDecimal(hours.toString()).setScale(1, RoundingMode.HALF_UP).toDouble()
}
