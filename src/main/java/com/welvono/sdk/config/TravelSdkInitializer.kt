/*
 * On construction, makes sure a default Firebase app exists, builds the SDK dependency component
 * with a process-wide coroutine scope and injects this object's fields. It then registers a
 * locale-change receiver and starts loading currencies and countries on the process lifecycle
 * scope. Currency results are saved through CurrencyManager, with a default currency on failure.
 * Country results set the selected country from the device locale unless the user already picked
 * one. The order in init matters because injection must finish before any injected field is read.
 */
package com.welvono.sdk.config

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.FirebaseApp
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.utils.CurrencyManager
import com.welvono.sdk.internal.core.utils.LocaleChangeReceiver
import com.welvono.sdk.internal.di.SdkComponent
import com.welvono.sdk.internal.domain.info.CountryDTO
import countries.CountryProvider
import app.currency.CurrencyLoader
import errors.ApiException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Initializes Firebase and dependency injection, then loads currencies and countries.
 */
class TravelSdkInitializer(context: Context) {
    @Inject internal lateinit var countriesUseCase: CountryProvider
    @Inject internal lateinit var commonPrefs: CommonPreferences
    @Inject internal lateinit var currenciesUseCase: CurrencyLoader
    @Inject internal lateinit var analytics: AnalyticsTracker
    private val currencyHandler: CurrencyManager
    private val appScope: CoroutineScope =
        ProcessLifecycleOwner.get().lifecycleScope + SupervisorJob()

    /**
     * Limits the English fallback to one attempt per instance, because it is set to true and never
     * reset.
     */
    private var wasTriedWithEnglishLanguage = false

    init {
        // getInstance throws IllegalStateException when no default app exists, so the app is
        // initialized only in that case and an existing one is reused.
        try {
            FirebaseApp.getInstance()
        } catch (e: IllegalStateException) {
            FirebaseApp.initializeApp(context)
        }

        // Must run before the next line, because commonPrefs is lateinit and reading it before
        // injection throws.
        SdkComponent.createComponent(context, appScope).injectInitializer(this)
        currencyHandler = CurrencyManager(context, commonPrefs)

        initLocaleReceiver(context)
        getCurrencies()

        getCountries(context)
    }

    /**
     * The first call passes a null defaultLocale, and the 403 retry passes
     * Locale.ENGLISH.language, which is "en".
     */
    private fun getCountries(context: Context, defaultLocale: String? = null) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val result = countriesUseCase.getCountries(defaultLocale)
            result.onSuccess { countries ->
                if (countries.isNotEmpty()) {
                    setSelectedCountryIfUserNotChoseYet(context, countries)
                }
            }
            result.onFailure { throwable ->
                val exception = throwable as? ApiException.ErrorResponseException ?: return@onFailure
                // On a 403, retry once with the English language
                if (exception.code == 403 && !wasTriedWithEnglishLanguage) {
                    // The flag is set before the recursive call, so a second 403 on the English
                    // request does not retry again.
                    wasTriedWithEnglishLanguage = true
                    getCountries(context, Locale.ENGLISH.language)
                }
            }
        }
    }

    private fun getCurrencies() {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            val result = currenciesUseCase.loadCurrencies()
            result.onSuccess { currencies ->
                currencyHandler.saveCurrencies(currencies)
            }
            // Any failure leaves the saved list unchanged and falls back to a default currency.
            result.onFailure {
                currencyHandler.initializeDefaultCurrency()
            }
        }
    }

    private fun initLocaleReceiver(context: Context) {
        // Listens for the system ACTION_LOCALE_CHANGED broadcast with a new LocaleChangeReceiver
        // each time this initializer is built.
        ContextCompat.registerReceiver(
            context,
            LocaleChangeReceiver(),
            IntentFilter(Intent.ACTION_LOCALE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    private fun setSelectedCountryIfUserNotChoseYet(context: Context, countries: List<CountryDTO>) {
        val deviceCountry = context.resources.configuration.locales[0].country
        val currentSelected = commonPrefs.selectedCountry
        // Keeps the stored country only when one exists and the user chose it. Otherwise the
        // stored country is replaced, even if it was set earlier by this code.
        if (currentSelected != null && commonPrefs.isCountrySelectedByUser) return
        // This can store null. For example, with device locale de_DE the country is "DE", and a
        // list with no "DE" code clears the selection.
        commonPrefs.selectedCountry = countries.firstOrNull { it.code == deviceCountry }
    }
}
