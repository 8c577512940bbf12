/*
 * Converts between the flight API's string dates and the texts shown, and formats durations and
 * hours. Every epoch-seconds conversion uses UTC, so the results never depend on the device time
 * zone, and a time read from an ISO string is shown as written, with no zone shift. Clock times
 * follow the device's 12- or 24-hour setting, except timeFormatter, which is always 24-hour.
 * roundToOneDecimal rounds the float's shortest decimal text, so 1.05f gives 1.1, while its binary
 * value, slightly under 1.05, would give 1.0.
 */
package com.welvono.sdk.internal.utils

import android.content.Context
import android.text.format.DateFormat
import androidx.annotation.StringRes
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Date and time formats of the flight API: ISO local date-times such as "2025-03-05T14:30:00",
 * read as UTC when turned to or from epoch seconds.
 */
internal object DateTimeFormats {
    /**
     * Seconds are required and nothing may follow them: a value without seconds, or with a
     * trailing offset, makes parsing throw DateTimeParseException.
     */
    val isoDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * 86399 and 86400 fall on successive UTC days, whatever zone the device is in.
     */
    fun formatEpochAsIsoDate(epochSeconds: Long): String =
        Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC).format(isoDateFormatter)

    fun formatEpochAsIsoDateTime(epochSeconds: Long): String =
        Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC).format(isoDateTimeFormatter)

    /** "14:30", or "2:30 PM" where the device uses a 12-hour clock. */
    fun hoursMinutesFormat(context: Context): DateTimeFormatter =
        DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a")

    fun formatIsoDateTimeAsTime(context: Context, isoDateTime: String): String =
        LocalDateTime.parse(isoDateTime, isoDateTimeFormatter).format(hoursMinutesFormat(context))

    /**
     * A duration in seconds as hours and minutes: [fullRes] takes both, [hoursRes] is used when the
     * minutes are 0, [minutesRes] when the hours are.
     */
    fun formatSecondsDuration(
        context: Context,
        seconds: Long,
        @StringRes fullRes: Int,
        @StringRes hoursRes: Int,
        @StringRes minutesRes: Int,
    ): String {
        // Integer division drops the leftover seconds: 5430 gives 1 hour and 30 minutes, and the
        // last 30 seconds are lost.
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return when {
            // Checked first, so anything under 60 seconds, 0 included, reads as minutesRes with
            // "0" and never reaches hoursRes.
            hours == 0L -> context.getString(minutesRes, minutes.toString())
            // 7200 gives hours 2 and minutes 0, so the result is hoursRes with "2".
            minutes == 0L -> context.getString(hoursRes, hours.toString())
            else -> context.getString(fullRes, hours.toString(), minutes.toString())
        }
    }

    /** "5 Mar, Wed": the day, month and weekday of an ISO local date-time, in the device's locale. */
    fun formatIsoDateTimeAsDayMonthWeekday(isoDateTime: String): String =
        LocalDateTime.parse(isoDateTime, isoDateTimeFormatter).format(DateTimeFormatter.ofPattern("d MMM, EEE"))

    /** "14:30": the hours and minutes the analytics events report. */
    fun timeFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * A duration in minutes as hours and minutes: [resMinutes] takes both, [resHours] is used when
     * the minutes are 0.
     */
    fun formatMinutesDuration(
        context: Context,
        totalMinutes: Int,
        @StringRes resMinutes: Int,
        @StringRes resHours: Int,
    ): String {
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        // There is no minutes-only text here: 45 gives resMinutes with "0" and "45", and 0 gives
        // resHours with "0".
        return if (minutes == 0) context.getString(resHours, hours.toString())
        else context.getString(resMinutes, hours.toString(), minutes.toString())
    }

    /** Epoch seconds, read as UTC wall-clock time, as a time of day. */
    fun formatEpochAsTime(context: Context, epochSeconds: Long): String =
        Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC).format(hoursMinutesFormat(context))

    /** As [formatEpochAsTime] when the range lies in one day, else with the day before the time: "5 Mar, 14:30". */
    fun formatEpochAsDateOrTime(context: Context, epochSeconds: Long, isOneDay: Boolean): String {
        if (isOneDay) return formatEpochAsTime(context, epochSeconds)
        // Same UTC reading as formatEpochAsTime, so both branches show the same clock time for one
        // epoch value.
        val dateTime = Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC)
        // 0 seconds gives "1 Jan, 00:00" on a 24-hour English device.
        return dateTime.format(shortDayMonthFormatter) + ", " + dateTime.format(hoursMinutesFormat(context))
    }
    /**
     * Hours with one decimal, rounded half up: 1.45 gives 1.5, 90 minutes / 60 gives 1.5.
     */
    fun roundToOneDecimal(hours: Float): Double =
        BigDecimal(hours.toString()).setScale(1, RoundingMode.HALF_UP).toDouble()
}
