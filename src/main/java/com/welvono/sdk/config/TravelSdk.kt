/*
 * Stores the SDK settings, starts Appodeal ads and AppsFlyer analytics, and opens SDK screens in a
 * separate activity. Call init first, because reading config before that throws
 * IllegalStateException.
 */
package com.welvono.sdk.config

import android.content.Context
import android.os.Bundle
import com.appodeal.ads.Appodeal
import com.appodeal.ads.utils.Log
import com.welvono.sdk.R
import com.welvono.sdk.TravelSdkActivity
import com.welvono.sdk.internal.analytics.AnalyticsTracker

object TravelSdk {
    /**
     * Stays null until init or updateConfig sets it, and the config getter throws while it is
     * null.
     */
    private var _config: SdkConfig? = null
    private lateinit var travelSdkInitializer: TravelSdkInitializer

    val config: SdkConfig
        get() = _config ?: throw IllegalStateException("Init Sdk first!")

    fun init(context: Context, config: SdkConfig): TravelSdk {
        this._config = config
        // This must be built before initAppsFlyer, which uses its analytics tracker.
        travelSdkInitializer = TravelSdkInitializer(context)
        initAppodeal(context, config.advertising.appodealApiKey)
        initAppsFlyer(context, config.appsflyerDevKey, travelSdkInitializer.analytics)
        return this
    }

    /**
     * Each Screen maps to one navigation graph. The when is exhaustive, so a new Screen value
     * needs a branch here.
     */
    fun showScreen(context: Context, screen: Screen, args: Bundle? = null) {
        val destination = when (screen) {
            Screen.FLIGHTS -> R.navigation.ta_flights
            Screen.INFO -> R.navigation.ta_info
        }
        context.startActivity(TravelSdkActivity.TravelSdkLauncher.createIntent(context, destination, args))
    }

    /**
     * Only replaces the stored settings. Appodeal and AppsFlyer keep the keys they were started
     * with.
     */
    fun updateConfig(config: SdkConfig): TravelSdk {
        this._config = config
        return this
    }

    private fun initAppodeal(context: Context, appodealApiKey: String) {
        if (appodealApiKey.isNotEmpty()) {
            // Bit mask of the Appodeal ad types to initialize and cache
            val adTypes = 71
            Appodeal.setLogLevel(Log.LogLevel.none)
            Appodeal.muteVideosIfCallsMuted(true)
            Appodeal.initialize(context, appodealApiKey, adTypes)
            // Uses the same mask as initialize, so the same ad types are cached automatically.
            Appodeal.setAutoCache(adTypes, true)
        }
    }

    private fun initAppsFlyer(context: Context, appsflyerDevKey: String, analytics: AnalyticsTracker) {
        if (appsflyerDevKey.isNotEmpty()) {
            with(analytics.appsFlyer) {
                init(appsflyerDevKey, null, context)
                // start is called after init so that tracking begins with the given dev key.
                start(context)
            }
        }
    }

    enum class Screen {
        FLIGHTS, INFO
    }
}
