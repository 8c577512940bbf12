/*
 * Builds the navigation step from the search form to the results; the private constructor leaves
 * the companion factory as the only way in.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.TicketsInfo

/**
 * Actions from the search form: actionSummary opens the results graph with the form's ticketsInfo.
 */
class SearchTicketsFragmentDirections private constructor() {
    private data class ActionSummary(
        val ticketsInfo: TicketsInfo
    ) : NavDirections {
        override val actionId: Int = R.id.actionSummary

        /**
         * The bundle is built anew on each read, under the key ticketsInfo, which must match the
         * destination's argument name.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("ticketsInfo", ticketsInfo) }
    }

    companion object {
        fun actionSummary(ticketsInfo: TicketsInfo): NavDirections = ActionSummary(ticketsInfo)
    }
}
