/*
 * Offers two ways to tie flow collection to a LifecycleOwner. collectInLifecycle runs
 * flowWithLifecycle inside lifecycleScope, while the other two build a LifecycleFlowCollector that
 * starts on ON_START and cancels on ON_STOP.
 */
package com.welvono.sdk.internal.ui.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun <T> Flow<T>.collectInLifecycle(
    lifecycleOwner: LifecycleOwner,
    block: suspend (T) -> Unit
) {
    flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach(block)
        .launchIn(lifecycleOwner.lifecycleScope)
}

internal fun <T> Flow<T>.observeOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit,
) = LifecycleFlowCollector<T>(
    lifecycleOwner = lifecycleOwner,
    flow = this,
    collector = collector
)

/**
 * The collector does nothing, so only side effects placed upstream, such as onEach, will run.
 */
internal inline fun <reified T> Flow<T>.observeInLifecycle(
    lifecycleOwner: LifecycleOwner
) = LifecycleFlowCollector<T>(
    lifecycleOwner = lifecycleOwner,
    flow = this,
    collector = {}
)
