/*
 * Dagger component that takes SdkDependencies plus provider, Retrofit, use-case and view-model
 * modules, and injects them into the flights screens, the alarm receiver and the search link
 * helper. A single instance is created lazily on the first getComponent call and is then shared by
 * all callers for the life of the process. Each inject method fills that target's injected
 * members, so it must be called before the target reads them.
 */
package com.welvono.sdk.flights.di

import com.welvono.sdk.config.FlightSearchLinkUtil
import com.welvono.sdk.flights.ui.fragments.BuyTicketFragment
import com.welvono.sdk.flights.ui.fragments.CalendarFragment
import com.welvono.sdk.flights.ui.fragments.FilterAgentsFragment
import com.welvono.sdk.flights.ui.fragments.FilterAirlinesFragment
import com.welvono.sdk.flights.ui.fragments.FilterAirportsFragment
import com.welvono.sdk.flights.ui.fragments.FilterSortFragment
import com.welvono.sdk.flights.ui.fragments.FilterTransferAirportsFragment
import com.welvono.sdk.flights.ui.fragments.FiltersFragment
import com.welvono.sdk.flights.ui.fragments.FlightsFavoritesFragment
import com.welvono.sdk.flights.ui.fragments.PassengersFragment
import com.welvono.sdk.flights.ui.fragments.PriceChartDialogFragment
import com.welvono.sdk.flights.ui.fragments.SearchAirportsFragment
import com.welvono.sdk.flights.ui.fragments.SearchResultsFragment
import com.welvono.sdk.flights.ui.fragments.SearchTicketsFragment
import com.welvono.sdk.flights.ui.fragments.SellersFragment
import com.welvono.sdk.flights.ui.fragments.ShareDialog
import com.welvono.sdk.flights.ui.fragments.TicketCardFragment
import com.welvono.sdk.flights.ui.utils.AlarmBroadcastReceiver
import com.welvono.sdk.internal.di.ComponentScope
import com.welvono.sdk.internal.di.SdkComponent
import com.welvono.sdk.internal.di.SdkDependencies
import dagger.Component
import app.di2.ProvidersModule
import app.di2.RetrofitModule
import app.di2.UseCaseBindings
import app.di2.ViewModelBindings

@ComponentScope
@Component(
    dependencies = [
        SdkDependencies::class
    ],
    modules = [
        ProvidersModule::class, RetrofitModule::class,
        UseCaseBindings::class, ViewModelBindings::class
    ]
)
internal interface FlightsComponent2 {

    /**
     * Dagger generates this builder. setDependencies is required, and build throws
     * IllegalStateException if it was not called.
     */
    @Component.Builder
    interface FlightsComponentBuilder {

        fun setDependencies(sdkDependencies: SdkDependencies): FlightsComponentBuilder

        fun build(): FlightsComponent2
    }

    companion object FlightsComponentHolder2 {
        /**
         * PUBLICATION mode lets concurrent first callers each run createComponent, but only the
         * first finished value is stored, and every caller receives that same instance.
         */
        private val componentLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { createComponent() }

        /**
         * Runs only inside the lazy initializer, so SdkComponent.component is read once, at the
         * first getComponent call.
         */
        private fun createComponent(): FlightsComponent2 {
            val sdkComponent = SdkComponent.component
            return FlightsComponent.builder()
                .setDependencies(sdkComponent)
                .build()
        }


        fun getComponent(): FlightsComponent2 = componentLazy.value
    }

    fun inject(fragment: SearchTicketsFragment)

    fun inject(fragment: CalendarFragment)

    fun inject(fragment: ShareDialog)

    fun inject(fragment: BuyTicketFragment)

    fun inject(fragment: PriceChartDialogFragment)

    fun inject(fragment: SearchResultsFragment)

    fun inject(fragment: TicketCardFragment)

    fun inject(fragment: PassengersFragment)

    fun inject(fragment: SearchAirportsFragment)

    fun inject(fragment: FilterAirportsFragment)

    fun inject(fragment: FilterTransferAirportsFragment)

    fun inject(fragment: FilterAgentsFragment)

    fun inject(fragment: SellersFragment)

    fun inject(fragment: FilterAirlinesFragment)

    fun inject(fragment: FiltersFragment)

    fun inject(fragment: FlightsFavoritesFragment)

    fun inject(fragment: FilterSortFragment)

    /**
     * Targets that are not fragments use the same members-injection pattern: the caller passes an
     * instance that has already been created.
     */
    fun inject(alarmBroadcastReceiver: AlarmBroadcastReceiver)

    fun inject(flightSearchLinkUtil: FlightSearchLinkUtil)
}
