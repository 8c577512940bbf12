// Stand-in for the calendar view library ru.dornevia.calendar (outside code no registry serves):
// CalendarView, months from a min to a max date as a scrolling grid of days under a weekday bar,
// with NONE/SINGLE/MULTIPLE/RANGE selection, a text per date (a price) in its colour, cell
// background and text colour resources, and a listener told of each tapped date.
package ru.dornevia.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.dornevia.calendar.databinding.CalendarItemMonthBinding
import ru.dornevia.calendar.databinding.CalendarViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class SelectionMode { NONE, SINGLE, MULTIPLE, RANGE }

    /** A text drawn under a date, such as its price, in the given colour. */
    interface AdditionalText {
        val date: CalendarDate
        val text: String
        val color: Int
    }

    private val binding = CalendarViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = MonthsAdapter()

    /** Day and month names in the app's default locale rather than the view's resources' one. */
    var useRootLocale: Boolean = false

    private var minDate: CalendarDate = CalendarDate.today
    private var maxDate: CalendarDate = CalendarDate.today.plusMonths(12)
    private var selectionMode = SelectionMode.NONE
    private var firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
    private var rows: List<Row> = emptyList()
    private val selection = mutableListOf<CalendarDate>()
    private var rangeComplete = false
    private var dateClickListener: ((CalendarDate) -> Unit)? = null

    @DrawableRes
    private var cellBackgroundRes: Int = 0
    private var cellTextColors: ColorStateList? = null

    var datesAdditionalTexts: List<AdditionalText> = emptyList()
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    /**
     * In RANGE mode every date from the first to the last end, ascending; otherwise the picked
     * dates in ascending order.
     */
    val selectedDates: List<CalendarDate>
        get() {
            if (selectionMode != SelectionMode.RANGE || selection.size < 2) return selection.sorted()
            val (start, end) = selection.sorted().let { it.first() to it.last() }
            return generateSequence(start) { it.plusDay(1) }.takeWhile { it <= end }.toList()
        }

    init {
        val layoutManager = GridLayoutManager(context, DAYS_IN_WEEK)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (rows[position] is Row.Month) DAYS_IN_WEEK else 1
        }
        binding.calendarRecyclerView.layoutManager = layoutManager
        binding.calendarRecyclerView.adapter = adapter
        binding.calendarYearSelectionView.onYearChangeListener = { year ->
            rows.indexOfFirst { it is Row.Month && it.date.year == year }
                .takeIf { it >= 0 }
                ?.let { layoutManager.scrollToPositionWithOffset(it, 0) }
        }
    }

    fun setupCalendar(
        initialDate: CalendarDate,
        minDate: CalendarDate,
        maxDate: CalendarDate,
        selectionMode: SelectionMode,
        selectedDates: List<CalendarDate>,
        firstDayOfWeek: Int?,
        showYearSelectionView: Boolean
    ) {
        require(selectionMode != SelectionMode.RANGE || selectedDates.isEmpty() || selectedDates.size == 2) {
            "RANGE mode takes no selected dates or exactly two"
        }
        this.minDate = minDate
        this.maxDate = maxDate
        this.selectionMode = selectionMode
        firstDayOfWeek?.let { this.firstDayOfWeek = it }
        binding.calendarDaysBarView.setupDays(this.firstDayOfWeek, locale())
        binding.calendarYearSelectionView.visibility = if (showYearSelectionView) View.VISIBLE else View.GONE
        binding.calendarYearSelectionView.year = initialDate.year
        rows = buildRows()
        setSelection(selectedDates)
        moveToDate(initialDate)
    }

    fun setDateCellBackgroundRes(@DrawableRes backgroundRes: Int) {
        cellBackgroundRes = backgroundRes
        adapter.notifyDataSetChanged()
    }

    fun setDateCellTextColorRes(@ColorRes colorRes: Int) {
        cellTextColors = ContextCompat.getColorStateList(context, colorRes)
        adapter.notifyDataSetChanged()
    }

    fun setOnDateClickListener(listener: (CalendarDate) -> Unit) {
        dateClickListener = listener
    }

    fun moveToDate(date: CalendarDate) {
        val monthRow = rows.indexOfFirst {
            it is Row.Month && it.date.year == date.year && it.date.month == date.month
        }
        if (monthRow >= 0) {
            (binding.calendarRecyclerView.layoutManager as GridLayoutManager)
                .scrollToPositionWithOffset(monthRow, 0)
            binding.calendarYearSelectionView.year = date.year
        }
    }

    fun updateSelectedDates(selectedDates: List<CalendarDate>) {
        setSelection(selectedDates)
    }

    private fun setSelection(dates: List<CalendarDate>) {
        selection.clear()
        when (selectionMode) {
            SelectionMode.NONE -> Unit
            SelectionMode.SINGLE -> dates.firstOrNull()?.let(selection::add)
            SelectionMode.MULTIPLE -> selection.addAll(dates.distinct())
            SelectionMode.RANGE -> if (dates.isNotEmpty()) {
                val sorted = dates.sorted()
                selection.add(sorted.first())
                if (sorted.last() != sorted.first()) selection.add(sorted.last())
                rangeComplete = dates.size > 1
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun onDateTapped(date: CalendarDate) {
        when (selectionMode) {
            SelectionMode.NONE -> Unit
            SelectionMode.SINGLE -> {
                selection.clear()
                selection.add(date)
            }
            SelectionMode.MULTIPLE -> if (!selection.remove(date)) selection.add(date)
            // The first tap starts a range, the second closes it (the same day gives a one-day
            // range), the next starts a new one.
            SelectionMode.RANGE -> if (selection.isEmpty() || rangeComplete) {
                selection.clear()
                selection.add(date)
                rangeComplete = false
            } else {
                if (date != selection.first()) selection.add(date)
                rangeComplete = true
            }
        }
        adapter.notifyDataSetChanged()
        dateClickListener?.invoke(date)
    }

    private fun isSelected(date: CalendarDate): Boolean {
        if (selectionMode != SelectionMode.RANGE || selection.size < 2) return date in selection
        val sorted = selection.sorted()
        return date >= sorted.first() && date <= sorted.last()
    }

    private fun locale(): Locale =
        if (useRootLocale) Locale.getDefault() else context.resources.configuration.locales[0]

    private fun buildRows(): List<Row> {
        val result = mutableListOf<Row>()
        var month = minDate.monthStart()
        while (month <= maxDate) {
            result.add(Row.Month(month))
            repeat((month.dayOfWeek - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK) { result.add(Row.Blank) }
            var day = month
            while (day.month == month.month) {
                result.add(Row.Day(day))
                day = day.plusDay(1)
            }
            month = month.plusMonths(1)
        }
        return result
    }

    private sealed class Row {
        class Month(val date: CalendarDate) : Row()
        object Blank : Row()
        class Day(val date: CalendarDate) : Row()
    }

    private inner class MonthsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = when (rows[position]) {
            is Row.Month -> TYPE_MONTH
            else -> TYPE_DAY
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == TYPE_MONTH) {
                CalendarItemMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            } else {
                TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    minHeight = (CELL_HEIGHT_DP * resources.displayMetrics.density).toInt()
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val textView = holder.itemView as TextView
            when (val row = rows[position]) {
                is Row.Month -> textView.text =
                    SimpleDateFormat("LLLL yyyy", locale()).format(row.date.date)
                Row.Blank -> {
                    textView.text = ""
                    textView.background = null
                    textView.contentDescription = null
                    textView.setOnClickListener(null)
                    textView.isClickable = false
                }
                is Row.Day -> bindDay(textView, row.date)
            }
        }

        private fun bindDay(textView: TextView, date: CalendarDate) {
            val enabled = date >= minDate && date <= maxDate
            val text = SpannableStringBuilder(date.dayOfMonth.toString())
            datesAdditionalTexts.firstOrNull { it.date == date }?.let { additional ->
                val start = text.length
                text.append('\n').append(additional.text)
                text.setSpan(ForegroundColorSpan(additional.color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(RelativeSizeSpan(ADDITIONAL_TEXT_SCALE), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = text
            textView.contentDescription = date.toString()
            if (cellBackgroundRes != 0) textView.setBackgroundResource(cellBackgroundRes)
            cellTextColors?.let(textView::setTextColor)
            textView.isEnabled = enabled
            textView.isSelected = isSelected(date)
            textView.setOnClickListener(if (enabled) View.OnClickListener { onDateTapped(date) } else null)
        }
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
        const val TYPE_MONTH = 0
        const val TYPE_DAY = 1
        const val CELL_HEIGHT_DP = 44
        const val ADDITIONAL_TEXT_SCALE = 0.7f
    }
}
