/*
 * Builds a navigation action to the ticket purchase destination that carries a proposal id and an
 * agent name. Callers only get it through the companion factory, which returns the NavDirections
 * interface.
 */
package com.welvono.sdk.flights.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvono.sdk.R

public class ToBuyTicketFragmentDirections private constructor() {
    private data class ToBuyTicketFragment(
        public val proposalId: String,
        public val agentName: String,
    ) : NavDirections {
        /**
         * A new Bundle is built on every read, so callers that change it do not affect later
         * reads.
         */
        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("proposalId", this.proposalId)
                result.putString("agentName", this.agentName)
                return result
            }

        /**
         * The destination action is fixed, and only the arguments differ between instances.
         */
        public override val actionId: Int = R.id.toBuyTicketFragment
    }

    public companion object {
        /**
         * The return type is NavDirections, which keeps the private data class hidden from
         * callers.
         */
        public fun toBuyTicket(proposalId: String, agentName: String): NavDirections =
                ToBuyTicketFragment(proposalId, agentName)
    }
}
