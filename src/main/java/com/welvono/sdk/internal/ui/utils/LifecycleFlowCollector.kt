/*
 * Restarts collection of a flow each time the owner reaches ON_START and cancels it on ON_STOP,
 * keeping the running job in collectJob. The observer is registered in init and never removed.
 */
package com.welvono.sdk.internal.ui.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class LifecycleFlowCollector<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val collector: suspend (T) -> Unit,
) {

    private var collectJob: Job? = null

    init {
        // An observer added after the owner has started still receives ON_START, because the
        // lifecycle replays events up to its current state.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            onLifecycleEvent(owner, event)
        })
    }

    private fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Each start launches a fresh collect, so a cold flow runs again from its
                // beginning.
                collectJob = owner.lifecycleScope.launch {
                    flow.collect { collector(it) }
                }
            }

            Lifecycle.Event.ON_STOP -> {
                collectJob?.cancel()
                collectJob = null
            }

            else -> {}
        }
    }

}
