/*
 * Packs three string-keyed maps of airports, cities and countries into a Parcel and rebuilds them.
 * Each map is written as its size followed by key/value pairs, and each value uses its own
 * writeToParcel. The creator reads the maps back in the same order: airports, cities, countries.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class PlacesDTO(
    val airports: Map<String, AirportsDTO>,
    val cities: Map<String, CitiesDTO>,
    val countries: Map<String, CountriesDTO>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many pairs to read before the next map starts. An
        // empty map writes just 0.
        parcel.writeInt(airports.size)
        airports.forEach { (k, v) ->
            parcel.writeString(k)
            v.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cities.size)
        cities.forEach { (k, v) ->
            parcel.writeString(k)
            v.writeToParcel(parcel, flags)
        }
        parcel.writeInt(countries.size)
        countries.forEach { (k, v) ->
            parcel.writeString(k)
            v.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlacesDTO> {
            override fun createFromParcel(parcel: Parcel): PlacesDTO {
                val airports: MutableMap<String, AirportsDTO> = mutableMapOf()
                repeat(parcel.readInt()) {
                    // A null key is replaced by the empty string, so it shares one slot with a
                    // real empty key, and the later entry wins.
                    airports[parcel.readString() ?: ""] = AirportsDTO.CREATOR.createFromParcel(parcel)
                }

                val cities: MutableMap<String, CitiesDTO> = mutableMapOf()
                repeat(parcel.readInt()) {
                    cities[parcel.readString() ?: ""] = CitiesDTO.CREATOR.createFromParcel(parcel)
                }

                val countries: MutableMap<String, CountriesDTO> = mutableMapOf()
                repeat(parcel.readInt()) {
                    countries[parcel.readString() ?: ""] = CountriesDTO.CREATOR.createFromParcel(parcel)
                }

                return PlacesDTO(airports, cities, countries)
            }

            override fun newArray(size: Int): Array<PlacesDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
