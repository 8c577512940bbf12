/*
 * Requests the country list from the API in a locale and converts a successful response into
 * country DTOs through mapResponse.
 */
package com.welvono.sdk.feature.info.usecases.impl

import api.ApiService
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.network.utils.mapResponse
import countries.CountryProvider
import country.toCountryDTOs
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class CountriesUseCaseImpl @Inject constructor(
    private val countriesService: ApiService,
    private val commonPrefs: CommonPreferences,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String>,
) : CountryProvider {
    override suspend fun getCountries(
        defaultLocale: String?,
    ) = countriesService.getCountries(
        // Explicit locale first, then the saved language, then the current app locale
        locale = defaultLocale ?: if (commonPrefs.getSelectedLanguage() != null) {
            // The saved language is read a second time here, after the null check on the first
            // read.
            commonPrefs.getSelectedLanguage()!!
        } else {
            // The injected flow's current value is read once per call, so later language changes
            // apply only to the next request.
            locale.value
        },
    ).mapResponse(
        successModifier = { countries, _ ->
            countries.toCountryDTOs()
        }
    )
}
