/*
 * Drives the two picker view models directly, with no fragment, by sending wishes into their
 * intentions channels and then checking either the view model's state or the stored preferences.
 * Both tests share one CommonPreferences, built lazily over the Robolectric application. The
 * country test keeps idling the main looper until the error row appears. The currency test idles
 * the looper once, so the selection is stored before the preferences are read.
 */
package com.welvono.sdk.feature.info

import android.app.Application
import android.content.Context
import android.os.Looper
import app.items.ErrorItem
import com.google.gson.Gson
import com.welvono.sdk.R
import com.welvono.sdk.feature.info.ui.builders.CountryListBuilder
import com.welvono.sdk.feature.info.ui.builders.CurrencyListBuilder
import com.welvono.sdk.feature.info.ui.viewModels.CountriesViewModel
import com.welvono.sdk.feature.info.ui.viewModels.CurrenciesViewModel
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.prefs.common.CommonPreferencesImpl
import com.welvono.sdk.internal.domain.info.CountryDTO
import countries.CountryProvider
import errors.ApiException
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The country and currency pickers' view models on their error and fallback paths.
 */
@RunWith(RobolectricTestRunner::class)
class InfoPickersTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * This is lazy, so the preferences are built only when a test first uses them, after
     * Robolectric has set up the application.
     */
    private val prefs: CommonPreferences by lazy {
        CommonPreferencesImpl(app.getSharedPreferences("info_test", Context.MODE_PRIVATE), Gson())
    }

    @Test
    fun aLastingForbiddenAnswerIsRetriedOnceInEnglishThenShownAsAnError() {
        // This records the defaultLocale of every call in order, so one assertion can check both
        // how many calls there were and what each call passed.
        val locales = mutableListOf<String?>()
        val forbidden = object : CountryProvider {
            override suspend fun getCountries(defaultLocale: String?): Result<List<CountryDTO>> {
                locales += defaultLocale
                // Every call fails with a 403 response, so the English retry fails as well and the
                // error has to reach the list.
                return Result.failure(ApiException.ErrorResponseException(403))
            }
        }
        // The language flow holds "de". The assertion still expects null on the first call and
        // English on the retry, so neither call passes this value.
        val viewModel = CountriesViewModel(app, forbidden, CountryListBuilder(app, prefs, MutableStateFlow("de")))

        viewModel.intentions.trySend(CountriesViewModel.CountriesWish.Refresh)
        // The wait is capped at five seconds, so a load that never settles fails the test instead
        // of looping forever.
        val deadline = System.currentTimeMillis() + 5_000
        // singleOrNull requires exactly one item and requires it to be an ErrorItem. A loading
        // row, an empty list or extra rows all keep the loop waiting.
        while (viewModel.state.value.items.singleOrNull() !is ErrorItem) {
            assertTrue("no error row in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // There must be exactly two calls, null and then "en". A second retry, or no retry at all,
        // fails here.
        assertEquals(listOf(null, Locale.ENGLISH.language), locales)
    }

    @Test
    fun aBuiltInCurrencyPickedWithoutTheLoadedListKeepsItsDisplayName() {
        // No list loaded: the pick comes from the built-in currencies.
        val viewModel = CurrenciesViewModel(CurrencyListBuilder(app, prefs))

        // trySend does not suspend. The idle that follows runs the view model's handling of the
        // wish on the main looper before the preferences are read.
        viewModel.intentions.trySend(CurrenciesViewModel.Wish.Select("RUB"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.ta_currency_RUB), prefs.getSelectedCurrency()?.name)
    }
}
