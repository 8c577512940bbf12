/*
 * Turns changes in external image media into listener calls while the activity still exists.
 * startObserving launches a main-thread coroutine that collects observeMediaUris, debounces it and
 * notifies the listener. stopObserving cancels that coroutine, which closes the channel flow and
 * so unregisters the content observer. The activity is held through a weak reference, and
 * registration, notification and unregistration each check that it is still there.
 */
package com.welvono.sdk.flights.ui.utils

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class ScreenshotDetector(
    private val activityRef: WeakReference<Activity>,
    private val listener: ScreenCaptureListener
) {
    fun interface ScreenCaptureListener {
        /**
         * Called when a change is observed in external image media. The changed uri
         * is not inspected, so it is not necessarily a new screenshot.
         */
        fun onScreenCaptured()
    }

    constructor(
        activity: Activity,
        onScreenCaptured: () -> Unit
    ) : this(
        WeakReference(activity),
        listener = { onScreenCaptured() }
    )

    private var captureJob: Job? = null

    private fun dispatchScreenCaptured() = listener.onScreenCaptured()

    fun startObserving() {
        // captureJob keeps only the most recent job, and stopObserving cancels only that one.
        captureJob = CoroutineScope(Dispatchers.Main).launch {
            // Debounce passes a uri on only after 500 ms with no newer change, so a burst of media
            // writes gives one callback.
            observeMediaUris()
                .debounce(500)
                .onEach {
                    if (activityRef.get() != null) notifyListener()
                }
                .collect()
        }
    }

    fun stopObserving() {
        captureJob?.cancel()
    }

    private fun notifyListener() = dispatchScreenCaptured()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeMediaUris(): Flow<Uri> = channelFlow {
        val handler = Handler(Looper.getMainLooper())

        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                // The observer runs on the main looper through handler, trySend never suspends,
                // and null uris are dropped.
                uri?.let { trySend(it) }
            }
        }

        // If the activity is already gone, nothing is registered and the flow just waits for
        // cancellation.
        activityRef.get()?.contentResolver?.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )
        awaitClose {
            activityRef.get()?.contentResolver?.unregisterContentObserver(observer)
        }
    }
}
