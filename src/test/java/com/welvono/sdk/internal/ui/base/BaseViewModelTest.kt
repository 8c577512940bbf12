/*
 * Checks how BaseViewModel handles wishes, using the passengers and info view models. Wishes sent
 * before the reducing loop starts wait in the channel and are reduced in the order they were sent.
 * A wish sent from inside reduce reaches the state once the main looper is drained, and Confirm
 * hands its result on as a side effect.
 */
package com.welvono.sdk.internal.ui.base

import android.os.Looper
import com.welvono.sdk.config.EnabledInfoItems
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.feature.info.ui.viewModels.InfoViewModel
import com.welvono.sdk.flights.ui.viewmodels.PassengersViewModel
import com.welvono.sdk.flights.ui.viewmodels.PassengersViewModel.SideEffect
import com.welvono.sdk.flights.ui.viewmodels.PassengersViewModel.Wish
import com.welvono.sdk.internal.domain.flights.PassengersInfo
import delegates.InfoItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * View models built on BaseViewModel: wishes become state through reduce, in the order sent; a
 * wish sent from inside reduce is reduced after it; side effects are handed on once.
 */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Test
    fun wishesSentBeforeTheLoopRunsAreReducedInOrderAndConfirmSendsTheResultOnce() {
        val viewModel = PassengersViewModel()
        // Queued while the reducing loop has not started yet.
        viewModel.intentions.trySend(Wish.SetPassengers(PassengersInfo(adultsCount = 2, babiesCount = 2)))
        // Lowering adults from 2 to 1 also brings babies down from 2 to 1, as the assertion shows,
        // so the baby count follows the adult count.
        viewModel.intentions.trySend(Wish.ChangeAdults(increase = false))
        // Drains the main looper, where the reducing loop runs; without this, neither wish would
        // be reduced yet.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PassengersInfo(adultsCount = 1, babiesCount = 1), viewModel.state.value.passengersInfo)

        // Sent through sendWish rather than trySend; both paths feed the same loop, since these
        // wishes are reduced by the next idle.
        viewModel.sendWish(Wish.ChangeChildren(increase = true))
        viewModel.sendWish(Wish.Confirm)
        shadowOf(Looper.getMainLooper()).idle()

        // first suspends until a side effect arrives, and the looper was drained just before, so
        // Confirm's effect is already there.
        val effect = runBlocking { viewModel.sideEffectFlow.first() }
        val expected = PassengersInfo(adultsCount = 1, childrenCount = 1, babiesCount = 1)
        assertEquals(expected, (effect as SideEffect.PassengersConfirmed).passengersInfo)
        assertEquals(expected, viewModel.state.value.passengersInfo)
    }

    @Test
    fun infoMenuSentBackFromInsideReduceReachesTheState() {
        // Enables only the about-app item and gives no e-mail, which leaves the contact item out
        // of the menu.
        TravelSdk.updateConfig(
            SdkConfig(marker = "marker", apiKey = "key", enabledInfoItems = setOf(EnabledInfoItems.ABOUT_APP))
        )
        val viewModel = InfoViewModel()
        viewModel.intentions.trySend(InfoViewModel.Wish.Load)
        // A single idle must reduce both Load and the wish it sends back from inside reduce, or
        // the items below stay empty.
        shadowOf(Looper.getMainLooper()).idle()

        // Region settings, prices display, about and confidentiality; no contact without an e-mail.
        assertEquals(listOf(1, 2, 3, 7), viewModel.state.value.items.filterIsInstance<InfoItem>().map { it.id })
    }
}
