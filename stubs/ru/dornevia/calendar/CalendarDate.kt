// Stand-in for the calendar view library ru.dornevia.calendar (outside code no registry serves):
// its day type CalendarDate, a day without a time of day, compared and equal by day.
package ru.dornevia.calendar

import java.util.Calendar
import java.util.Date

class CalendarDate(date: Date) : Comparable<CalendarDate> {

    private val calendar: Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    val date: Date
        get() = calendar.time

    val year: Int
        get() = calendar.get(Calendar.YEAR)

    val month: Int
        get() = calendar.get(Calendar.MONTH)

    val dayOfMonth: Int
        get() = calendar.get(Calendar.DAY_OF_MONTH)

    val dayOfWeek: Int
        get() = calendar.get(Calendar.DAY_OF_WEEK)

    fun plusDay(days: Int): CalendarDate = shifted(Calendar.DAY_OF_MONTH, days)

    fun minusDay(days: Int): CalendarDate = shifted(Calendar.DAY_OF_MONTH, -days)

    fun plusMonths(months: Int): CalendarDate = shifted(Calendar.MONTH, months)

    /** The first day of this date's month. */
    fun monthStart(): CalendarDate = shifted(Calendar.DAY_OF_MONTH, 1 - dayOfMonth)

    private fun shifted(field: Int, amount: Int): CalendarDate {
        val shifted = calendar.clone() as Calendar
        shifted.add(field, amount)
        return CalendarDate(shifted.time)
    }

    override fun compareTo(other: CalendarDate): Int = calendar.compareTo(other.calendar)

    override fun equals(other: Any?): Boolean =
        other is CalendarDate && calendar.timeInMillis == other.calendar.timeInMillis

    override fun hashCode(): Int = calendar.timeInMillis.hashCode()

    override fun toString(): String = "%04d-%02d-%02d".format(year, month + 1, dayOfMonth)

    companion object {
        val today: CalendarDate
            get() = CalendarDate(Date())
    }
}
