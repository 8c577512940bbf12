/*
 * Checks what TravelSdk.init stores after its first API calls: the cached currencies, the chosen
 * currency and country, the language, and the fallbacks when the calls fail. HTTP answers arrive
 * on OkHttp's threads, so each test polls with awaitMain while running the main looper.
 */
package com.welvono.sdk.config

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.welvono.sdk.internal.di.SdkComponent
import flightapi.standin.StandInRule
import network.header.BaseUrlInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket

/**
 * TravelSdk.init against the flight API stand-in, every API host pointed at it through
 * BaseUrlInterceptor's setting.
 */
@RunWith(RobolectricTestRunner::class)
class TravelSdkInitTest {

    /**
     * Robolectric's default device is en-US unless a test's Config says otherwise, and the
     * expected USD, US and "en" rely on that.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val config = SdkConfig(marker = "marker", apiKey = "key")
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun initSavesCurrenciesAndChoosesTheDeviceCountry() {
        TravelSdk.init(context, config)
        val prefs = SdkComponent.component.commonPrefs

        awaitMain { prefs.selectedCountry != null && prefs.cachedCurrencies.isNotEmpty() }

        // containsAll leaves room for further currencies from the server.
        assertTrue(prefs.cachedCurrencies.map { it.code }.containsAll(listOf("USD", "EUR", "RUB")))
        // The locale's currency (en-US) is selected, not chosen by the user.
        assertEquals("USD", prefs.selectedCurrency?.code)
        assertEquals("US", prefs.selectedCountry?.code)

        val replacement = SdkConfig(marker = "other", apiKey = "other-key")
        TravelSdk.updateConfig(replacement)
        // updateConfig replaces the stored config outright, with no second init.
        assertEquals(replacement, TravelSdk.config)
    }

    @Test
    fun localeChangeBroadcastReachesTheLanguageOfTheGraph() {
        TravelSdk.init(context, config)
        assertEquals("en", SdkComponent.component.languageFlow.value)

        // Changes the locale of the running configuration; only the broadcast tells the SDK, and
        // idling the looper delivers it.
        RuntimeEnvironment.setQualifiers("fr-rFR")
        context.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("fr", SdkComponent.component.languageFlow.value)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun countriesRefusedForTheDeviceLanguageAreAskedOnceMoreInEnglish() {
        // The stand-in answers 403 to locales it does not serve, such as "de".
        TravelSdk.init(context, config)
        val prefs = SdkComponent.component.commonPrefs

        awaitMain { prefs.selectedCountry != null && prefs.cachedCurrencies.isNotEmpty() }

        // The country still follows the device region DE, and the currency follows it as EUR.
        assertEquals("DE", prefs.selectedCountry?.code)
        assertEquals("EUR", prefs.selectedCurrency?.code)
    }

    @Test
    fun unreachableApiLeavesTheDefaultCurrencyAndNoCountry() {
        // Binding port 0 picks a free port, and closing it at once leaves nothing listening there,
        // so connections are refused quickly.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Set before init, so that even the first request goes to the closed port.
        System.setProperty(BaseUrlInterceptor.API_URL_PROPERTY, "http://127.0.0.1:$closedPort/")

        TravelSdk.init(context, config)
        val prefs = SdkComponent.component.commonPrefs

        // Only the currency is awaited, as no country can arrive.
        awaitMain { prefs.selectedCurrency != null }

        assertEquals("USD", prefs.selectedCurrency?.code)
        assertTrue(prefs.isCurrencyAutoSelected)
        assertTrue(prefs.cachedCurrencies.isEmpty())
        // Without answers the fallback USD is marked auto-selected, nothing is cached and no
        // country is set.
        assertNull(prefs.selectedCountry)
    }

    /** Runs the main looper until [done] holds; the HTTP calls answer on OkHttp's threads. */
    private fun awaitMain(done: () -> Boolean) {
        // After 10 seconds the wait returns without an error, and the assertions below report what
        // is missing.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The short sleep gives OkHttp's threads time to post their results.
            Thread.sleep(20)
        }
    }
}
