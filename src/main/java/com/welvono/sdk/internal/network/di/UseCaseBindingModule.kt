/*
 * Binds GetCurrenciesUseCaseImpl as the singleton CurrencyLoader, so every CurrencyLoader
 * injection shares one instance.
 */
package com.welvono.sdk.internal.network.di

import app.currency.CurrencyLoader
import com.welvono.sdk.internal.network.usecases.impl.GetCurrenciesUseCaseImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal interface UseCaseBindingModule {

    @Singleton
    @Binds
    fun bindGetCurrenciesUseCase(impl: GetCurrenciesUseCaseImpl): CurrencyLoader
}
