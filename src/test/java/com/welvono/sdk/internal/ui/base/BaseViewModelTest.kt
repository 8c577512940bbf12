package com.welvono.sdk.internal.ui.base

import android.os.Looper
import com.welvono.sdk.flights.ui.viewmodels.PassengersViewModel
import com.welvono.sdk.flights.ui.viewmodels.PassengersViewModel.SideEffect
import com.welvono.sdk.flights.ui.viewmodels.PassengersViewModel.Wish
import com.welvono.sdk.internal.domain.flights.PassengersInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The passengers sheet's view model: wishes become state through reduce, in the order sent, and
 * Confirm hands the result on as a side effect.
 */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Test
    fun wishesSentBeforeTheLoopRunsAreReducedInOrderAndConfirmSendsTheResultOnce() {
        val viewModel = PassengersViewModel()
        // Queued while the reducing loop has not started yet.
        viewModel.intentions.trySend(Wish.SetPassengers(PassengersInfo(adultsCount = 2, babiesCount = 2)))
        viewModel.intentions.trySend(Wish.ChangeAdults(increase = false))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PassengersInfo(adultsCount = 1, babiesCount = 1), viewModel.state.value.passengersInfo)

        viewModel.sendWish(Wish.ChangeChildren(increase = true))
        viewModel.sendWish(Wish.Confirm)
        shadowOf(Looper.getMainLooper()).idle()

        val effect = runBlocking { viewModel.sideEffectFlow.first() }
        val expected = PassengersInfo(adultsCount = 1, childrenCount = 1, babiesCount = 1)
        assertEquals(expected, (effect as SideEffect.PassengersConfirmed).passengersInfo)
        assertEquals(expected, viewModel.state.value.passengersInfo)
    }
}
