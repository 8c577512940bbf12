/*
 * Turns an Animator's end callback into a suspend point for coroutines.
 */
package com.welvono.sdk.internal.ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the started animator ends or is cancelled; cancelling the coroutine cancels
 * the animator.
 */
suspend fun Animator.await() {
    // An animator that was never started never ends, so waiting on it would hang.
    if (!isStarted) return
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                // A cancel from the coroutine still brings onAnimationEnd, and isActive skips the
                // resume in that case.
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
    }
}
