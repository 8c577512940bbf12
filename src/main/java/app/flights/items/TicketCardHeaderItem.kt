/*
 * Holds everything a ticket card's header row shows: price, agents and baggage state. Its
 * comparisons treat any two headers as one row. A change only to the baggage switch is reported
 * through a separate Boolean payload.
 */
package app.flights.items

import androidx.annotation.DrawableRes
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.Agent
import com.welvono.sdk.internal.ui.base.Item

internal data class TicketCardHeaderItem(
    val agent: Agent,
    val agents: List<Agent>,
    val price: String,
    val priceDescription: String,
    val withBaggage: Boolean,
    @DrawableRes val baggageIcon: Int,
    val baggageInfoText: String,
    val baggagePriceDiff: String,
    val baggageSwitchChecked: Boolean,
    val switchVisible: Boolean,
    val proposalId: String,
    val forScreenShot: Boolean,
    val rawPrice: Double
) : Item {
    override val viewType: Int = layoutRes

    override fun <T : Item> areContentsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardHeaderItem) return false

        // agent, proposalId and rawPrice are left out, so a change only in those counts as
        // unchanged content.
        return agents == newItem.agents &&
                price == newItem.price &&
                priceDescription == newItem.priceDescription &&
                withBaggage == newItem.withBaggage &&
                baggageIcon == newItem.baggageIcon &&
                baggageInfoText == newItem.baggageInfoText &&
                baggagePriceDiff == newItem.baggagePriceDiff &&
                baggageSwitchChecked == newItem.baggageSwitchChecked &&
                switchVisible == newItem.switchVisible &&
                forScreenShot == newItem.forScreenShot
    }

    override fun <T : Item> areItemsTheSame(newItem: T): Boolean {
        if (newItem !is TicketCardHeaderItem) return false
        // Every header matches every other header, so the diff pairs any old header with any new
        // one.
        return true
    }

    // Same comparison as areContentsTheSame, but without baggageSwitchChecked
    override fun <T : Item> getChangePayload(newItem: T): Any {
        // The payload is a Boolean, and it is false for any other item type.
        if (newItem !is TicketCardHeaderItem) return false

        // Example: if only baggageSwitchChecked flips, areContentsTheSame gives false while this
        // gives true. A binder can then tell a switch-only change from a full change.
        return agents == newItem.agents &&
                price == newItem.price &&
                priceDescription == newItem.priceDescription &&
                withBaggage == newItem.withBaggage &&
                baggageIcon == newItem.baggageIcon &&
                baggageInfoText == newItem.baggageInfoText &&
                baggagePriceDiff == newItem.baggagePriceDiff &&
                switchVisible == newItem.switchVisible &&
                forScreenShot == newItem.forScreenShot
    }

    companion object {
        val layoutRes = R.layout.ta_item_ticket_card_header
    }
}
