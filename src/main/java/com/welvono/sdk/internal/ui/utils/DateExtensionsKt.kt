/*
 * Converts between Date, LocalDate and ISO strings in the system default zone, builds day-range
 * labels for selected dates, and holds a weekend check and a rounding helper. Each
 * SimpleDateFormat is created per call with Locale.ROOT, so no formatter is shared between
 * threads.
 */
package com.welvono.sdk.internal.ui.utils

import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.utils.dayOfMonthFormatter
import com.welvono.sdk.internal.utils.longDayMonthFormatter
import com.welvono.sdk.internal.utils.shortDayMonthFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.Year
import java.time.ZoneId
import java.util.Date
import java.util.Locale

internal fun Date.toLocalDate() =
    Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()

internal fun Date.toIsoDateString() = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(this)

internal fun String.parseIsoDateTime() =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(this)

/** Парсит дату формата "d MMMM" (или "d") в Date с текущим годом */
@Throws(ParseException::class)
internal fun String?.parseDateWithYear(withMonth: Boolean = true): Date? {
    // The current year is appended before parsing, so a date that has already passed still lands
    // in this year. With withMonth false, "5" becomes "5 <year>", and the month defaults to
    // January.
    return if (this.isNullOrEmpty()) {
        null
    } else {
        val format = if (withMonth) {
            SimpleDateFormat("d MMMM yyyy", Locale.ROOT)
        } else {
            SimpleDateFormat("d yyyy", Locale.ROOT)
        }
        format.parse("$this ${Year.now().value}")
    }
}

/**
 * With no end date, only the start is shown in long form. Within one month, the start shows just
 * its day, as in "3 — 7 <month>". Otherwise both ends use the long formatter, or the short one
 * when isEllipsized is false.
 */
internal fun SelectedDates.formatRange(isEllipsized: Boolean = true): String? {
    val startDate = this.startDate
    val endDate = this.endDate
    return when {
        endDate == null -> startDate?.format(longDayMonthFormatter)
        startDate?.month == endDate.month -> {
            "${startDate?.format(dayOfMonthFormatter)} — " +
                    "${endDate.format(longDayMonthFormatter)}"
        }

        else -> {
            val formatter = if (isEllipsized) longDayMonthFormatter else shortDayMonthFormatter
            "${startDate?.format(formatter)} — " +
                    endDate.format(formatter)
        }
    }
}

/**
 * Uses the same layout as formatRange, but without the start-only case.
 */
internal fun formatHotelRange(selectedDates: SelectedDates.HotelDates, isEllipsized: Boolean = true): String {
    val startDate = selectedDates.startDate
    val endDate = selectedDates.endDate
    return when {
        startDate?.month == endDate?.month -> {
            "${startDate?.format(dayOfMonthFormatter)} — " +
                    "${endDate?.format(longDayMonthFormatter)}"
        }

        else -> {
            val formatter = if (isEllipsized) longDayMonthFormatter else shortDayMonthFormatter
            "${startDate?.format(formatter)} — " +
                    "${endDate?.format(formatter)}"
        }
    }
}

internal fun DayOfWeek.isWeekend(): Boolean =
    this == DayOfWeek.SATURDAY || this == DayOfWeek.SUNDAY

internal fun LocalDate?.toDate(): Date? {
    this ?: return null
    return Date.from(this.atStartOfDay(ZoneId.systemDefault()).toInstant())
}

/**
 * Rounds up to the next multiple of five, or down when greater is false: 12 leaves remainder 2,
 * giving 15 or 10. Exact multiples are returned unchanged.
 */
internal fun Float.roundToMultipleOfFive(greater: Boolean = true): Float {
    val remainder = this % 5
    return if (remainder == 0f) this else {
        if (greater) {
            this + (5 - remainder)
        } else {
            this - remainder
        }
    }
}
