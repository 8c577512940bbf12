/*
 * Builds navigation actions that open the flight filter screens, each pairing a navigation action
 * id with the arguments that screen needs. Callers get a NavDirections from one of the companion
 * factory functions and hand it to a NavController, which reads actionId to pick the route and
 * arguments to fill the destination's Bundle. The outer class has a private constructor and no
 * members of its own, so it only groups the factories, and the concrete direction classes stay
 * private behind the NavDirections return type.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvono.sdk.R
import com.welvono.sdk.flights.utils.SearchResultsSorting
import java.io.Serializable

internal class FilterDirections private constructor() {

    /**
     * Carries the sort choice as its only argument; unlike the other directions here it needs a
     * runtime type check, because the value is not a String array.
     */
    private data class ToFilterSortFragment(
        val selectedSort: SearchResultsSorting
    ) : NavDirections {

        override val actionId: Int = R.id.toFilterSortFragment

        /**
         * Builds a fresh Bundle on every read. The checks test the declared class, not the
         * instance, so every call takes the same branch: Parcelable first, otherwise Serializable
         * (any Kotlin enum qualifies, since enums are Serializable); a type that is neither makes
         * each read throw UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SearchResultsSorting::class.java)) {
                    result.putParcelable("selectedSort", this.selectedSort as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchResultsSorting::class.java)) {
                    result.putSerializable("selectedSort", this.selectedSort as Serializable)
                } else {
                    throw UnsupportedOperationException(SearchResultsSorting::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String {
            return "ToFilterSortFragment(selectedSort=$selectedSort)"
        }
    }

    /**
     * As a data class with an array property, equals and hashCode compare the array by reference,
     * so two instances built from equal but distinct arrays are not equal; toString is overridden
     * to print the contents instead.
     */
    private data class ToFilterAgentsFragment(
        val selectedAgents: Array<String>
    ) : NavDirections {

        override val actionId: Int = R.id.toFilterAgentsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putStringArray("selectedAgents", this.selectedAgents)
                return result
            }

        override fun toString(): String {
            return "ToFilterAgentsFragment(selectedAgents=${selectedAgents.contentToString()})"
        }
    }

    /**
     * Both arrays are always put, each under its own key, so a selection with nothing chosen is
     * passed as an empty array rather than left out.
     */
    private data class ToFilterAirlinesFragment(
        val selectedAirlines: Array<String>,
        val selectedAlliances: Array<String>
    ) : NavDirections {

        override val actionId: Int = R.id.toFilterAirlinesFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putStringArray("selectedAirlines", this.selectedAirlines)
                result.putStringArray("selectedAlliances", this.selectedAlliances)
                return result
            }

        override fun toString(): String {
            return "ToFilterAirlinesFragment(selectedAirlines=${selectedAirlines.contentToString()}, selectedAlliances=${selectedAlliances.contentToString()})"
        }
    }

    /**
     * Holds four separate airport selections, the to and back departure and arrival lists, each
     * written under a key equal to its property name.
     */
    private data class ToFilterAirportsFragment(
        val toAirportsDeparture: Array<String>,
        val toAirportsArrival: Array<String>,
        val backAirportsDeparture: Array<String>,
        val backAirportsArrival: Array<String>
    ) : NavDirections {

        override val actionId: Int = R.id.toFilterAirportsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putStringArray("toAirportsDeparture", this.toAirportsDeparture)
                result.putStringArray("toAirportsArrival", this.toAirportsArrival)
                result.putStringArray("backAirportsDeparture", this.backAirportsDeparture)
                result.putStringArray("backAirportsArrival", this.backAirportsArrival)
                return result
            }

        override fun toString(): String {
            return "ToFilterAirportsFragment(toAirportsDeparture=${toAirportsDeparture.contentToString()}, toAirportsArrival=${toAirportsArrival.contentToString()}, backAirportsDeparture=${backAirportsDeparture.contentToString()}, backAirportsArrival=${backAirportsArrival.contentToString()})"
        }
    }

    private data class ToFilterTransferAirportsFragment(
        val transfersAirports: Array<String>
    ) : NavDirections {

        override val actionId: Int = R.id.toFilterTransferAirportsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putStringArray("transfersAirports", this.transfersAirports)
                return result
            }

        override fun toString(): String {
            return "ToFilterTransferAirportsFragment(transfersAirports=${transfersAirports.contentToString()})"
        }
    }

    /**
     * Each factory only wraps its parameters in the matching private direction; nothing is
     * validated here, and packing into a Bundle waits until arguments is read.
     */
    companion object {
        fun toFilterSort(selectedSort: SearchResultsSorting): NavDirections =
            ToFilterSortFragment(selectedSort)

        fun toFilterAgents(selectedAgents: Array<String>): NavDirections =
            ToFilterAgentsFragment(selectedAgents)

        fun toFilterAirlines(
            selectedAirlines: Array<String>,
            selectedAlliances: Array<String>
        ): NavDirections = ToFilterAirlinesFragment(selectedAirlines, selectedAlliances)

        fun toFilterAirports(
            toAirportsDeparture: Array<String>,
            toAirportsArrival: Array<String>,
            backAirportsDeparture: Array<String>,
            backAirportsArrival: Array<String>
        ): NavDirections = ToFilterAirportsFragment(
            toAirportsDeparture,
            toAirportsArrival,
            backAirportsDeparture,
            backAirportsArrival
        )

        fun toFilterTransferAirports(transfersAirports: Array<String>): NavDirections =
            ToFilterTransferAirportsFragment(transfersAirports)
    }
}
