// Stand-in for the calendar view library ru.dornevia.calendar (outside code no registry serves):
// DaysBarView, the row of short weekday names over the months, starting at the first day of week.
package ru.dornevia.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.dornevia.calendar.databinding.CalendarDaysBarViewBinding
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class DaysBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = CalendarDaysBarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    fun setupDays(firstDayOfWeek: Int, locale: Locale) {
        val names = DateFormatSymbols.getInstance(locale).shortWeekdays
        val days = listOf(
            binding.day1, binding.day2, binding.day3, binding.day4,
            binding.day5, binding.day6, binding.day7
        )
        days.forEachIndexed { index, textView ->
            val day = (firstDayOfWeek - 1 + index) % 7 + 1
            textView.text = names[day]
            textView.isActivated = day == Calendar.SATURDAY || day == Calendar.SUNDAY
        }
    }
}
