// Stand-in for the calendar view library ru.dornevia.calendar (outside code no registry serves):
// YearSelectionView, the year shown between two arrows that move the calendar a year back or on.
package ru.dornevia.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import ru.dornevia.calendar.databinding.CalendarYearSelectionViewBinding

class YearSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding =
        CalendarYearSelectionViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onYearChangeListener: ((Int) -> Unit)? = null

    var year: Int = 0
        set(value) {
            field = value
            binding.textSwitcher.setText(value.toString())
        }

    init {
        binding.textSwitcher.setFactory { TextView(context) }
        binding.arrowPrev.setOnClickListener { changeYear(-1) }
        binding.arrowNext.setOnClickListener { changeYear(1) }
    }

    private fun changeYear(step: Int) {
        year += step
        onYearChangeListener?.invoke(year)
    }
}
