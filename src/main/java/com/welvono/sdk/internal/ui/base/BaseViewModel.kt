/*
 * Subclasses supply the state flow and reduce, callers send wishes, and the loop started in init
 * applies them.
 */
package com.welvono.sdk.internal.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Wishes sent to intentions are reduced one at a time, in the order sent, on the main thread;
 * each result of reduce becomes the new state. A wish sent from inside reduce is queued and
 * reduced after the current one. Side effects go out once each through sideEffectFlow.
 */
abstract class BaseViewModel<Wish, State, SideEffect> : ViewModel() {

    protected abstract val _state: MutableStateFlow<State>

    val state: StateFlow<State>
        get() = _state

    private val wishes = Channel<Wish>(Channel.UNLIMITED)

    val intentions: SendChannel<Wish> = wishes

    /**
     * receiveAsFlow hands each side effect to one collector only; side effects sent while nothing
     * collects wait in the buffer.
     */
    protected val sideEffectChannel = Channel<SideEffect>(Channel.BUFFERED)

    val sideEffectFlow: Flow<SideEffect> = sideEffectChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Reducing starts once the subclass is constructed; wishes sent before wait queued.
            yield()
            for (wish in wishes) {
                // StateFlow skips a value equal to the current one, so a reduce that returns an
                // equal state notifies no collector.
                _state.value = reduce(wish)
            }
        }
    }

    protected abstract fun reduce(wish: Wish): State
}

fun <Wish> BaseViewModel<Wish, *, *>.sendWish(wish: Wish) {
    intentions.trySend(wish)
}
