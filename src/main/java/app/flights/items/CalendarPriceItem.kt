/*
 * Attaches a text and color to one calendar date for CalendarView, and as a data class compares by
 * all three values.
 */
package app.flights.items

import ru.dornevia.calendar.CalendarDate
import ru.dornevia.calendar.CalendarView

data class CalendarPriceItem(
    override val date: CalendarDate,
    override val text: String,
    override val color: Int,
) : CalendarView.AdditionalText
