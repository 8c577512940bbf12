/*
 * A Dagger component that injects the info feature's fragments, using SdkDependencies plus the
 * listed modules and the InfoScope scope. The companion object builds it lazily from
 * SdkComponent.component the first time component is read. Later reads return that same instance.
 */
package com.welvono.sdk.feature.info.di

import com.welvono.sdk.feature.info.ui.fragments.AboutAppFragment
import com.welvono.sdk.feature.info.ui.fragments.CountriesFragment
import com.welvono.sdk.feature.info.ui.fragments.CurrenciesFragment
import com.welvono.sdk.feature.info.ui.fragments.FavoritesFragment
import com.welvono.sdk.feature.info.ui.fragments.InfoFragment
import com.welvono.sdk.feature.info.ui.fragments.PriceDisplayFragment
import com.welvono.sdk.feature.info.ui.fragments.RegionSettingsFragment
import com.welvono.sdk.internal.di.SdkComponent
import com.welvono.sdk.internal.di.SdkDependencies
import dagger.Component
import app.di.ConfigModule
import app.di.SessionModule
import app.di.StorageModule
import app.di.SupportModule

/**
 * Bindings marked with InfoScope live once per instance of this component.
 */
@InfoScope
@Component(
    dependencies = [SdkDependencies::class],
    modules = [
        SupportModule::class,
        ConfigModule::class,
        StorageModule::class,
        SessionModule::class
    ]
)
internal interface InfoComponentHolder {

    fun inject(fragment: InfoFragment)
    fun inject(fragment: AboutAppFragment)
    fun inject(fragment: CurrenciesFragment)
    fun inject(fragment: CountriesFragment)
    fun inject(fragment: RegionSettingsFragment)
    fun inject(fragment: FavoritesFragment)
    fun inject(fragment: PriceDisplayFragment)

    @Component.Builder
    interface InfoComponentFactory {

        // The builder must get the SDK dependencies before build, because the component declares
        // SdkDependencies as a dependency.
        fun setDependencies(deps: SdkDependencies): InfoComponentFactory
        fun build(): InfoComponentHolder
    }

    companion object Holder {
        /**
         * With PUBLICATION mode, concurrent first reads may each run create(), but every caller
         * gets the first value stored.
         */
        private val lazyComponent: Lazy<InfoComponentHolder> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            create()
        }

        /**
         * Reads SdkComponent.component only when the lazy value is first needed, not when the
         * class loads.
         */
        private fun create(): InfoComponentHolder = DaggerInfoComponent
            .builder()
            .setDependencies(SdkComponent.component)
            .build()

        val component: InfoComponentHolder get() = lazyComponent.value
    }
}
