/*
 * Binds each flights service interface to its use-case implementation, so injecting the interface
 * yields the implementation Dagger builds. Binds methods have no body, so each implementation must
 * itself be constructible by Dagger, for example through an Inject constructor, or the graph fails
 * to compile. Some pairs differ in name: UrlFetchService gets BuyTicketLinkUseCaseImpl,
 * AirportsService gets NearestAirportsUseCaseImpl, and TicketSearchService gets
 * SearchResultsUseCaseImpl.
 */
package app.di2

import dagger.Binds
import dagger.Module
import flights.api.AirportSearchService
import flights.api.AirportsService
import flights.api.CalendarPricesService
import flights.api.GeoIpService
import flights.api.SearchAffiliateService
import flights.api.TicketScheduleService
import flights.api.TicketSearchService
import flights.api.UrlFetchService
import com.welvono.sdk.flights.usecases.impl.AirportSearchUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.BuyTicketLinkUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.CalendarPricesUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.GeoIpUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.NearestAirportsUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.SearchAffiliateUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.SearchResultsUseCaseImpl
import com.welvono.sdk.flights.usecases.impl.TicketScheduleUseCaseImpl

@Module
internal interface UseCaseBindings {

    @Binds
    fun bindCalendarPricesService(impl: CalendarPricesUseCaseImpl): CalendarPricesService

    @Binds
    fun bindGeoIpService(impl: GeoIpUseCaseImpl): GeoIpService

    /**
     * Injecting UrlFetchService anywhere in the graph resolves to this buy-ticket-link
     * implementation. Each interface has one binding here, and adding a second would be a
     * duplicate-binding error.
     */
    @Binds
    fun bindUrlFetchService(impl: BuyTicketLinkUseCaseImpl): UrlFetchService

    @Binds
    fun bindTicketScheduleService(impl: TicketScheduleUseCaseImpl): TicketScheduleService

    @Binds
    fun bindAirportsService(impl: NearestAirportsUseCaseImpl): AirportsService

    @Binds
    fun bindSearchAffiliateService(impl: SearchAffiliateUseCaseImpl): SearchAffiliateService

    @Binds
    fun bindAirportSearchService(impl: AirportSearchUseCaseImpl): AirportSearchService

    @Binds
    fun bindTicketSearchService(impl: SearchResultsUseCaseImpl): TicketSearchService
}
