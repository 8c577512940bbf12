/*
 * Contributes each flights view model to the Map<Class, Provider<ViewModel>> that
 * provideViewModelFactory in ProvidersModule turns into the ViewModelProvider.Factory. IntoMap
 * adds one entry per method, keyed by the ViewModelKey class, and Binds supplies the concrete view
 * model as that entry's ViewModel value. A view model left out here has no entry in that map, so a
 * new one needs its own method. Keys must be unique, since Dagger rejects two map contributions
 * with the same key at compile time.
 */
package app.di2

import androidx.lifecycle.ViewModel
import com.welvono.sdk.flights.ui.viewmodels.AgentsFilterViewModel
import com.welvono.sdk.flights.ui.viewmodels.AirportFilterViewModel
import com.welvono.sdk.flights.ui.viewmodels.AirportFiltersViewModel
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel
import com.welvono.sdk.flights.ui.viewmodels.BuyTicketViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightCalendarViewModel2
import com.welvono.sdk.flights.ui.viewmodels.FlightFavoritesViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightFiltersViewModel2
import com.welvono.sdk.flights.ui.viewmodels.FlightResultsViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightSearchViewModel
import com.welvono.sdk.flights.ui.viewmodels.FlightsSearchViewModel
import com.welvono.sdk.flights.ui.viewmodels.PassengersViewModel
import com.welvono.sdk.flights.ui.viewmodels.SortViewModel
import com.welvono.sdk.flights.ui.viewmodels.TicketCardViewModel
import com.welvono.sdk.internal.core.utils.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface ViewModelBindings {
    /**
     * The key class matches the parameter type. The map is looked up by key, so a mismatch would
     * hand out a different view model type than the one requested.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FlightSearchViewModel::class)
    fun bindFlightSearchViewModel(viewModel: FlightSearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FlightsSearchViewModel::class)
    fun bindFlightsSearchViewModel(viewModel: FlightsSearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FlightResultsViewModel::class)
    fun bindFlightResultsViewModel(viewModel: FlightResultsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FlightFiltersViewModel::class)
    fun bindFlightFiltersViewModel(viewModel: FlightFiltersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TicketCardViewModel::class)
    fun bindTicketCardViewModel(viewModel: TicketCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BuyTicketViewModel::class)
    fun bindBuyTicketViewModel(viewModel: BuyTicketViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FlightCalendarViewModel::class)
    fun bindFlightCalendarViewModel(viewModel: FlightCalendarViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AgentsFilterViewModel::class)
    fun bindAgentsFilterViewModel(viewModel: AgentsFilterViewModel): ViewModel

    /**
     * FlightFiltersViewModel2 is a separate class from FlightFiltersViewModel, so it gets its own
     * key and entry. FlightCalendarViewModel2 is handled the same way.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FlightFiltersViewModel2::class)
    fun bindFlightFiltersViewModel2(viewModel: FlightFiltersViewModel2): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AirportFiltersViewModel::class)
    fun bindAirportFiltersViewModel(viewModel: AirportFiltersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SortViewModel::class)
    fun bindSortViewModel(viewModel: SortViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AirportFilterViewModel::class)
    fun bindAirportFilterViewModel(viewModel: AirportFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FlightFavoritesViewModel::class)
    fun bindFlightFavoritesViewModel(viewModel: FlightFavoritesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PassengersViewModel::class)
    fun bindPassengersViewModel(viewModel: PassengersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FlightCalendarViewModel2::class)
    fun bindFlightCalendarViewModel2(viewModel: FlightCalendarViewModel2): ViewModel

    /**
     * The value is bound through Binds, so the concrete view model needs an Inject constructor or
     * another binding for Dagger to build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AirportSelectionViewModel::class)
    fun bindAirportSelectionViewModel(viewModel: AirportSelectionViewModel): ViewModel
}
