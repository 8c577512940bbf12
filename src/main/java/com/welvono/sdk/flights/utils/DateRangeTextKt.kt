/*
 * Builds the calendar button label for a selected date range, picking a string resource and date
 * formatters by how many dates are set and whether both fall in the same month.
 */
package com.welvono.sdk.flights.utils

import android.content.Context
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.utils.dayOfMonthFormatter
import com.welvono.sdk.internal.utils.longDayMonthFormatter
import com.welvono.sdk.internal.utils.shortDayMonthFormatter

internal fun Context.formatDateRange(selectedDates: SelectedDates, isEllipsized: Boolean = true): String {
    val startDate = selectedDates.startDate
    val endDate = selectedDates.endDate
    return when {
        // date isn't selected
        startDate == null && endDate == null -> getString(R.string.ta_calendar_select_btn_empty)
        // only the start date selected
        endDate == null -> getString(
            R.string.ta_calendar_select_btn_one_date,
            startDate?.format(longDayMonthFormatter)
        )

        // Compares only the Month value, so the start shows just its day of month while the end
        // carries the full day and month.
        startDate?.month == endDate.month -> getString(
            R.string.ta_calendar_select_btn_two_dates,
            startDate?.format(dayOfMonthFormatter),
            endDate.format(longDayMonthFormatter)
        )

        else -> {
            // isEllipsized true picks the long formatter and false the short one.
            val formatter = if (isEllipsized) longDayMonthFormatter
            else shortDayMonthFormatter
            getString(
                R.string.ta_calendar_select_btn_two_dates,
                startDate?.format(formatter),
                endDate.format(formatter)
            )
        }
    }
}
