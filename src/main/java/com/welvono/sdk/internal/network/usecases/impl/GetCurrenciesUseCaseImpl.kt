/*
 * Loads the currency list in the current language. It reads the locale flow's value at call time,
 * calls the currency service and turns the NetworkResponse into a Result of CurrencyDTO through
 * mapResponse.
 */
package com.welvono.sdk.internal.network.usecases.impl

import api.model.toCurrencyListFromMeta
import api.service.CurrencyApi
import app.currency.CurrencyLoader
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.info.CurrencyDTO
import com.welvono.sdk.internal.network.utils.mapResponse
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

internal class GetCurrenciesUseCaseImpl @Inject constructor(
    private val currenciesService: CurrencyApi,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String>,
) : CurrencyLoader {

    /**
     * Response headers are ignored. Failures keep mapResponse's default mapping into ApiException
     * subtypes.
     */
    override suspend fun loadCurrencies(): Result<List<CurrencyDTO>> =
        currenciesService
            .getCurrencyInfo(locale.value)
            .mapResponse(
                successModifier = { meta, _ ->
                    meta.toCurrencyListFromMeta()
                }
            )
}
