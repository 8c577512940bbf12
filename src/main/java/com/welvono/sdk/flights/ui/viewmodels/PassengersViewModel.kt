/*
 * Holds the passenger selection for a flight search: counts of adults, children and babies, plus
 * the flight type. Each wish is reduced into a copied PassengersInfo. The count handlers move one
 * count by one and recompute totalCount as the sum of all three counts. SetPassengers replaces the
 * whole info, and Confirm hands the current info out as a PassengersConfirmed side effect without
 * changing the state.
 */
package com.welvono.sdk.flights.ui.viewmodels

import com.welvono.sdk.internal.domain.flights.FlightType
import com.welvono.sdk.internal.domain.flights.PassengersInfo
import com.welvono.sdk.internal.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class PassengersViewModel @Inject constructor() :
    BaseViewModel<PassengersViewModel.Wish, PassengersViewModel.State, PassengersViewModel.SideEffect>() {

    override val _state = MutableStateFlow(State())

    sealed class Wish {
        class SetPassengers(val passengersInfo: PassengersInfo) : Wish()
        class ChangeAdults(val increase: Boolean) : Wish()
        class ChangeChildren(val increase: Boolean) : Wish()
        class ChangeBabies(val increase: Boolean) : Wish()
        class ChangeFlightType(val flightType: FlightType) : Wish()
        object Confirm : Wish()
    }

    data class State(
        val passengersInfo: PassengersInfo = PassengersInfo(),
    )

    /**
     * Emitted only by Confirm, carrying the info as it stood when Confirm was reduced.
     */
    sealed class SideEffect {
        class PassengersConfirmed(val passengersInfo: PassengersInfo) : SideEffect()
    }

    override fun reduce(wish: Wish): State {
        var currentState = state.value

        return when (wish) {
            is Wish.SetPassengers -> {
                // The info is taken as given, including its totalCount, which is not recomputed
                // here.
                currentState.copy(passengersInfo = wish.passengersInfo)
            }

            is Wish.ChangeAdults -> {
                handleAdultsChange(wish.increase, currentState)
            }

            is Wish.ChangeChildren -> {
                handleChildrenChange(wish.increase, currentState)
            }

            is Wish.ChangeBabies -> {
                handleBabiesChange(wish.increase, currentState)
            }

            is Wish.ChangeFlightType -> {
                // Only the flight type changes; the counts and totalCount are kept.
                currentState.copy(
                    passengersInfo = currentState.passengersInfo.copy(
                        flightType = wish.flightType,
                    ),
                )
            }

            Wish.Confirm -> {
                // trySend does not suspend, and the same state is returned after the effect is
                // offered.
                sideEffectChannel.trySend(
                    SideEffect.PassengersConfirmed(passengersInfo = currentState.passengersInfo),
                )
                currentState
            }
        }
    }

    /**
     * Moves the adult count by one, with no minimum or maximum checked. On a decrease, babies drop
     * by one too when they equal the adults and number more than one. For example, 2 adults and 2
     * babies become 1 and 1, with totalCount equal to 2 plus the children. With 1 adult and 1
     * baby, the baby count stays 1.
     */
    private fun handleAdultsChange(increase: Boolean, currentState: State): State {
        val passengers = currentState.passengersInfo
        var newBabies = passengers.babiesCount
        val newAdults = if (increase) {
            passengers.adultsCount.plus(1)
        } else {
            // Babies may not outnumber adults once an adult is removed
            if (passengers.babiesCount == passengers.adultsCount && passengers.babiesCount > 1) {
                newBabies -= 1
            }
            passengers.adultsCount.minus(1)
        }
        return currentState.copy(
            passengersInfo = passengers.copy(
                adultsCount = newAdults,
                babiesCount = newBabies,
                totalCount = newAdults + passengers.childrenCount + newBabies,
            ),
        )
    }

    /**
     * Moves the child count by one with no bounds check and recomputes totalCount, leaving adults
     * and babies as they are.
     */
    private fun handleChildrenChange(increase: Boolean, currentState: State): State {
        val passengers = currentState.passengersInfo
        val newChildren = if (increase) {
            passengers.childrenCount.plus(1)
        } else {
            passengers.childrenCount.minus(1)
        }
        return currentState.copy(
            passengersInfo = passengers.copy(
                childrenCount = newChildren,
                totalCount = passengers.adultsCount + newChildren + passengers.babiesCount,
            ),
        )
    }

    /**
     * Moves the baby count by one. Unlike an adult decrease, nothing here compares babies with
     * adults.
     */
    private fun handleBabiesChange(increase: Boolean, currentState: State): State {
        val passengers = currentState.passengersInfo
        val newBabies = if (increase) {
            passengers.babiesCount.plus(1)
        } else {
            passengers.babiesCount.minus(1)
        }
        return currentState.copy(
            passengersInfo = passengers.copy(
                babiesCount = newBabies,
                totalCount = passengers.adultsCount + passengers.childrenCount + newBabies,
            ),
        )
    }
}
