/*
 * Classifies a SelectedDates pair as empty, start-only or complete, and renders it as one display
 * label, choosing formatters by which ends are set and whether both dates share a month.
 */
package calendar

import android.content.Context
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.utils.dayOfMonthFormatter
import com.welvono.sdk.internal.utils.longDayMonthFormatter
import com.welvono.sdk.internal.utils.shortDayMonthFormatter

internal fun SelectedDates.isEmpty(): Boolean  = startDate == null && endDate == null

internal fun SelectedDates.isStartOnly(): Boolean  = startDate != null && endDate == null

internal fun SelectedDates.isComplete(): Boolean = startDate != null && endDate != null

/**
 * An empty string comes back when neither date is set, and a start-only range uses
 * longDayMonthFormatter.
 */
internal fun Context.formatRange(selectedDates: SelectedDates, isEllipsized: Boolean = true): String = with(selectedDates) {
    val start = startDate
    val end = endDate

    when {
        start == null && end == null -> ""

        end == null -> {
            start?.format(longDayMonthFormatter) ?: ""
        }

        // In the same month, the start gives only its day through dayOfMonthFormatter, so the
        // month is written once, by the end date.
        start?.month == end.month -> {
            buildString {
                append(start?.format(dayOfMonthFormatter))
                append(" – ")
                append(end.format(longDayMonthFormatter))
            }
        }

        else -> {
            // Across months, the long formatter is the default; the short one is used only when
            // isEllipsized is false.
            val formatter = if (isEllipsized) longDayMonthFormatter else shortDayMonthFormatter
            buildString {
                append(start?.format(formatter))
                append(" – ")
                append(end.format(formatter))
            }
        }
    }
}
