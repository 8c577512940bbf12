/*
 * Describes one flight leg inside a ticket card: airline, route, times, dates and optional
 * transfer info. Identity rests on airline and the origin and destination pair. Every other shown
 * field feeds the content check, so the row is redrawn when any of them changes.
 */
package app.flights.items

import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.utils.TransferInfo2
import com.welvono.sdk.internal.ui.base.Item

internal data class TicketCardTransporterItem(
    val airline: String,
    val airlineIcon: String,
    val flightDuration: String,
    val origin: String,
    val destination: String,
    val originAirport: String,
    val destinationAirport: String,
    val departTime: String,
    val arriveTime: String,
    val departDate: String,
    val arriveDate: String,
    val transferData: TransferInfo2?,
    val first: Boolean,
    val last: Boolean,
    val forScreenShot: Boolean
) : Item {
    override val viewType: Int = layoutRes

    override fun <T:Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardTransporterItem) {
            return false
        }
        // Two legs with the same airline, origin and destination match as the same row, even at
        // other times or dates.
        return airline == newItem.airline &&
                origin == newItem.origin &&
                destination == newItem.destination
    }

    /**
     * Content does not compare the identity fields. A change only in
     * departTime, arriveTime or the airport names counts as a content change.
     */
    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardTransporterItem) {
            return false
        }

        // transferData is nullable, so two legs both without transfer info compare equal here. The
        // first and last flags count as well, so a leg that moves to or from the end of the card
        // is redrawn.
        return airlineIcon == newItem.airlineIcon &&
                flightDuration == newItem.flightDuration &&
                originAirport == newItem.originAirport &&
                destinationAirport == newItem.destinationAirport &&
                departTime == newItem.departTime &&
                arriveTime == newItem.arriveTime &&
                departDate == newItem.departDate &&
                arriveDate == newItem.arriveDate &&
                transferData == newItem.transferData &&
                first == newItem.first &&
                last == newItem.last &&
                forScreenShot == newItem.forScreenShot
    }

    companion object {
        val layoutRes = R.layout.ta_item_ticket_card_transporter
    }
}
