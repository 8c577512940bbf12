/*
 * Wraps one StraightFlightTimes entry as a list item. Its date identifies it, and only its
 * selected value is compared as content.
 */
package app.flights.items

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.StraightFlightTimes
import com.welvono.sdk.internal.ui.base.Item

class TicketCardFlightTimeItem(
    val ticketCardFlightTime: StraightFlightTimes
) : Item {

    override val viewType = LAYOUT_RES

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardFlightTimeItem) return false

        // Two entries with the same date and the same selected value report no content change,
        // even if their other fields differ.
        return ticketCardFlightTime.selected == newItem.ticketCardFlightTime.selected
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardFlightTimeItem) return false

        // Entries that share a date count as the same item, whatever their selected state.
        return ticketCardFlightTime.date == newItem.ticketCardFlightTime.date
    }

    companion object {
        @LayoutRes
        private val LAYOUT_RES = R.layout.ta_item_ticket_card_fligh_time

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES
    }
}
