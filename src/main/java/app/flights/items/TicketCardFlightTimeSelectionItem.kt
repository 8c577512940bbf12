/*
 * Holds a whole list of StraightFlightTimes choices as a single list item whose view type is its
 * layout resource id.
 */
package app.flights.items

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.StraightFlightTimes
import com.welvono.sdk.internal.ui.base.Item

class TicketCardFlightTimeSelectionItem(
    val ticketCardFlightTimeInfos: List<StraightFlightTimes>
) : Item {

    override val viewType = LAYOUT_RES

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardFlightTimeSelectionItem) return false

        // List equality compares the size and then each element in order by its equals. Reordering
        // the entries, or changing any one of them, reports changed content.
        return ticketCardFlightTimeInfos == newItem.ticketCardFlightTimeInfos
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardFlightTimeSelectionItem) return false

        // Any two instances match as items, so only areContentsTheSame tells them apart.
        return true
    }

    companion object {
        @LayoutRes
        private val LAYOUT_RES = R.layout.ta_item_ticket_card_fligh_time_selection

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES
    }
}
