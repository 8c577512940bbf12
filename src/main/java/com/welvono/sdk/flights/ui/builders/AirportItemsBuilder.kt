/*
 * Turns airport search results into list rows. Entries of type CITY and AIRPORT are split apart,
 * airports are nested under the city whose code matches their city code, and airports with no
 * matching city stand alone. Entries of any other type are dropped, and both methods end the list
 * with a spacer.
 */
package com.welvono.sdk.flights.ui.builders

import android.content.Context
import app.flights.items.AirportSearchItem
import app.flights.items.AlreadySearchedAirportItem
import app.flights.items.SearchAirportSmallItem
import app.items.SearchTitleItem
import app.items.SpacerItem
import com.welvono.sdk.R
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.domain.flights.Type
import com.welvono.sdk.internal.ui.base.Item

/**
 * Builds a list of [Item] objects for displaying airport search results.
 */
internal class AirportItemsBuilder(private val context: Context) {

    /**
     * Rows come in this order: an optional nearby title, standalone airports, each city with its
     * airports, then the recently searched section. Example: city A, airport X in A and airport Y
     * in B give Y, then A, then X as a small row.
     */
    fun buildAirportItems(
        results: List<AirportDTO>,
        depart: Boolean,
        lastSearchedAirports: List<AirportDTO>
    ): List<Item> {
        val items = ArrayList<Item>()
        val cities = ArrayList<AirportDTO>()
        for (airport in results) {
            if (airport.type == Type.CITY) {
                cities.add(airport)
            }
        }
        val airports = ArrayList<AirportDTO>()
        for (airport in results) {
            if (airport.type == Type.AIRPORT) {
                airports.add(airport)
            }
        }
        // Tests the raw results, not the filtered lists, so the title appears whenever depart is
        // true and results is non-empty.
        if (depart && !results.isEmpty()) {
            items.add(
                SearchTitleItem(
                    context.getString(R.string.ta_search_near_arports_title)
                )
            )
        }
        if (cities.isEmpty()) {
            for (airport in airports) {
                items.add(AirportSearchItem(airport, true, true))
            }
        } else {
            // Airports whose city code matches a city in the results are removed, leaving only the
            // ones listed before the cities.
            val branchAirports: MutableList<AirportDTO> = airports.toMutableList()
            for (city in cities) {
                branchAirports.removeAll { airport: AirportDTO -> airport.cityCode == city.code }
            }
            for (airport in branchAirports) {
                items.add(AirportSearchItem(airport, true, true))
            }
            for (city in cities) {
                items.add(AirportSearchItem(city, isInitialSearch = true))
                // A city's main airport gets a small row only when its name is non-empty.
                if (!city.mainAirportName.isNullOrEmpty()) {
                    items.add(SearchAirportSmallItem(city))
                }
                val cityAirports = ArrayList<AirportDTO>()
                for (airport in airports) {
                    if (airport.cityCode == city.code) {
                        cityAirports.add(airport)
                    }
                }
                for (airport in cityAirports) {
                    items.add(SearchAirportSmallItem(airport))
                }
            }
        }
        // Recently searched airports follow their title as given and are not matched against the
        // results.
        if (!lastSearchedAirports.isEmpty()) {
            items.add(
                SearchTitleItem(
                    context.getString(R.string.ta_search_was_searched_title)
                )
            )
            for (airport in lastSearchedAirports) {
                items.add(AlreadySearchedAirportItem(airport))
            }
        }
        items.add(SpacerItem())
        return items
    }

    /**
     * Builds a grouped list of items for airport search results.
     *
     * @param results The list of airport search results.
     * @return The grouped list of items.
     */
    fun buildGroupedAirportItems(results: List<AirportDTO>): List<Item> {
        val items = ArrayList<Item>()
        val cities = ArrayList<AirportDTO>()
        for (airport in results) {
            if (airport.type == Type.CITY) {
                cities.add(airport)
            }
        }
        val airports = ArrayList<AirportDTO>()
        for (airport in results) {
            if (airport.type == Type.AIRPORT) {
                airports.add(airport)
            }
        }
        // airportList shrinks as cities claim their airports, while copyOfAirports keeps only
        // airports with no city in the results and decides which airports get standalone rows.
        val airportList: MutableList<AirportDTO> = airports.toMutableList()
        val copyOfAirports: MutableList<AirportDTO> = airportList.toMutableList()

        for (city in cities) {
            copyOfAirports.removeAll { airport: AirportDTO -> airport.cityCode == city.code }
        }

        // Walking results instead of the split lists keeps cities and standalone airports in the
        // order the search returned them.
        for (airport in results) {
            if (airport.type == Type.CITY) {
                items.add(AirportSearchItem(airport))
                if (!airport.mainAirportName.isNullOrEmpty()) {
                    items.add(SearchAirportSmallItem(airport))
                }
                val airportsList = ArrayList<AirportDTO>()
                for (cityAirport in airportList) {
                    if (cityAirport.cityCode == airport.code) {
                        airportsList.add(cityAirport)
                    }
                }
                for (cityAirport in airportsList) {
                    items.add(SearchAirportSmallItem(cityAirport))
                }
                // Once an airport is claimed, a later city entry with the same code finds no
                // nested rows, so no airport is listed twice.
                airportList.removeAll(airportsList)
            }
            // An airport whose city is in the results is skipped here because it is shown under
            // that city.
            if (airport.type == Type.AIRPORT && copyOfAirports.contains(airport)) {
                items.add(AirportSearchItem(airport, true))
            }
        }

        items.add(SpacerItem())
        return items
    }
}
