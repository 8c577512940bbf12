/*
 * Dagger module that supplies the country service, the country provider, both list builders and a
 * view-model factory built from the multibound view-model map. The abstract class holds the @Binds
 * method and the companion object holds the @Provides methods. None of the @Provides methods
 * carries a scope, so each request builds a new object.
 */
package app.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ApiService
import com.welvono.sdk.feature.info.ui.builders.CountryListBuilder
import com.welvono.sdk.feature.info.ui.builders.CurrencyListBuilder
import com.welvono.sdk.feature.info.usecases.impl.CountriesUseCaseImpl
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.utils.ViewModelFactory
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import countries.CountryProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit

/**
 * Country service and use case, the Info lists' builders and the view-model factory, shared by the
 * SDK component and the Info component.
 */
@Module
internal abstract class SupportModule {

    /**
     * Any request for CountryProvider is served by CountriesUseCaseImpl, which the graph must be
     * able to supply.
     */
    @Binds
    abstract fun bindCountryProvider(useCase: CountriesUseCaseImpl): CountryProvider

    companion object {
        @Provides
        fun provideBuilder(context: Context, prefs: CommonPreferences): CurrencyListBuilder =
            CurrencyListBuilder(context, prefs)

        /**
         * The graph must also bind a MutableStateFlow<String> under LanguageFlowQualifier.
         */
        @Provides
        fun provideInfoBuilder(
            context: Context,
            prefs: CommonPreferences,
            @LanguageFlowQualifier flow: MutableStateFlow<String>,
        ): CountryListBuilder = CountryListBuilder(context, prefs, flow)

        /**
         * retrofit.create builds an ApiService proxy from its annotations, so the graph needs a
         * Retrofit binding.
         */
        @Provides
        fun provideService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

        /**
         * JvmSuppressWildcards keeps Kotlin from adding wildcards to the map type, so it matches
         * the Map<Class<? extends ViewModel>, Provider<ViewModel>> that Dagger builds from
         * multibindings.
         */
        @Provides
        fun provideViewModelFactory(
            map: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>,
        ): ViewModelProvider.Factory = ViewModelFactory(map)
    }
}
