/*
 * Holds one direction label and its flight time as a list item. The direction identifies the item,
 * and the time is its content.
 */
package app.flights.items

import androidx.annotation.LayoutRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.ui.base.Item

class TicketCardFlightDirectionItem(
    val flightDirection: String,
    val flightTime: String
) : Item {

    override val viewType = LAYOUT_RES

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardFlightDirectionItem) return false

        // flightDirection is left out because areItemsTheSame already matches on it. A new time
        // under the same direction reports changed content.
        return flightTime == newItem.flightTime
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardFlightDirectionItem) return false

        return flightDirection == newItem.flightDirection
    }

    companion object {
        @LayoutRes
        private val LAYOUT_RES = R.layout.ta_item_ticket_card_flight_direction

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES
    }
}
