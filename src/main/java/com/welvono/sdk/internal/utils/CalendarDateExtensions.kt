package com.welvono.sdk.internal.utils

import com.welvono.sdk.internal.ui.utils.toDate
import com.welvono.sdk.internal.ui.utils.toLocalDate
import ru.dornevia.calendar.CalendarDate
import java.time.LocalDate

/** The calendar view's day for this date (at local midnight); null stays null. */
internal fun LocalDate?.toCalendarDate(): CalendarDate? = toDate()?.let(::CalendarDate)

/** This calendar day as a date; null stays null. */
internal fun CalendarDate?.toLocalDate(): LocalDate? = this?.date?.toLocalDate()
