/*
 * Handles a broadcast by first injecting its preferences dependency, then setting the flights
 * updateSearchResults flag to true; the intent's contents are not read.
 */
package com.welvono.sdk.flights.ui.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import javax.inject.Inject

internal class AlarmBroadcastReceiver : BroadcastReceiver() {
    @Inject
    lateinit var flightsPrefs: FlightsPreferences

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must run before the next line, since the lateinit field is unset until then
        // and reading it would throw.
        FlightsComponent2.getComponent().inject(this)
        flightsPrefs.updateSearchResults = true
    }
}
