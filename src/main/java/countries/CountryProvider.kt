/*
 * Suspending source of country records that returns failures inside Result; the locale may be
 * omitted.
 */
package countries

import com.welvono.sdk.internal.domain.info.CountryDTO

interface CountryProvider {
    suspend fun getCountries(defaultLocale: String? = null): Result<List<CountryDTO>>
}
