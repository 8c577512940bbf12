/*
 * Declares a suspending call that yields currency records wrapped in a Result.
 */
package app.currency

import com.welvono.sdk.internal.domain.info.CurrencyDTO

interface CurrencyLoader {
    suspend fun loadCurrencies() : Result<List<CurrencyDTO>>
}
