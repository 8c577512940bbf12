/*
 * Carries one chunk of flight search results through an Android Parcel using hand-written
 * serialization. writeToParcel writes the fields in a fixed sequence. Each list and map is
 * preceded by its element count, the nullable meta is preceded by a 0/1 flag, and nested DTOs
 * write their own records. CREATOR.createFromParcel reads the same sequence back, so both sides
 * must change together: a Parcel stores no field names, and any mismatch shifts every later read.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SearchResultsResponseDTO(
    val isOver: Boolean,
    val chunkId: String,
    val lastUpdateTimestamp: Long,
    val tickets: List<TicketsDTO>,
    val flightLegs: List<SearchResultsFlightLegsDTO>,
    val airlines: Map<String, AirlineDTO>,
    val places: PlacesDTO,
    val agents: Map<String, AgentsDTO>,
    val alliances: Map<String, AlliancesDTO>,
    val searchParams: SearchParamsDTO,
    val filterBoundaries: FilterBoundariesDTO,
    val meta: MetaDTO?,
    val order: String,
    val directFlights: List<DirectFlightsDTO>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isOver) 1 else 0)
        parcel.writeString(chunkId)
        parcel.writeLong(lastUpdateTimestamp)
        // The count goes first so the reader knows how many ticket records follow; an empty list
        // writes only 0.
        parcel.writeInt(tickets.size)
        tickets.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(flightLegs.size)
        flightLegs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(airlines.size)
        // Each entry is written as a key string and then its value record, in the map's iteration
        // order; the reader rebuilds the map with mutableMapOf, which keeps insertion order.
        airlines.forEach { (key, value) ->
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
        places.writeToParcel(parcel, flags)
        parcel.writeInt(agents.size)
        agents.forEach { (key, value) ->
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
        parcel.writeInt(alliances.size)
        alliances.forEach { (key, value) ->
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
        searchParams.writeToParcel(parcel, flags)
        filterBoundaries.writeToParcel(parcel, flags)
        // Presence flag for the nullable field: a lone 0 for null, or 1 followed by the meta
        // record.
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        parcel.writeString(order)
        parcel.writeInt(directFlights.size)
        directFlights.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returning 0 declares that the parcelled data holds no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsResponseDTO> = object : Parcelable.Creator<SearchResultsResponseDTO> {
            override fun createFromParcel(parcel: Parcel): SearchResultsResponseDTO {
                // Constructor arguments are evaluated left to right, so the reads below run in
                // parameter order, which matches the order in writeToParcel.
                return SearchResultsResponseDTO(
                    parcel.readInt() != 0,  // isOver
                    parcel.readString() as String,  // chunkId
                    parcel.readLong(),  // lastUpdateTimestamp
                    ArrayList<TicketsDTO>().apply {
                        // For example, a stored count of 3 reads three consecutive TicketsDTO
                        // records, and each createFromParcel call advances the parcel past one
                        // record.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(TicketsDTO.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<SearchResultsFlightLegsDTO>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(SearchResultsFlightLegsDTO.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableMapOf<String, AirlineDTO>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // The cast throws if the parcel holds a null string where a key is
                            // expected.
                            put(parcel.readString() as String, AirlineDTO.CREATOR.createFromParcel(parcel))
                        }
                    },
                    PlacesDTO.CREATOR.createFromParcel(parcel),
                    mutableMapOf<String, AgentsDTO>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // parcelableCreator from kotlinx.parcelize looks up the AgentsDTO
                            // creator at runtime instead of naming its CREATOR field directly.
                            put(parcel.readString() as String, parcelableCreator<AgentsDTO>().createFromParcel(parcel))
                        }
                    },
                    mutableMapOf<String, AlliancesDTO>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            put(parcel.readString() as String, AlliancesDTO.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcelableCreator<SearchParamsDTO>().createFromParcel(parcel),
                    parcelableCreator<FilterBoundariesDTO>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) {
                        // Mirrors the presence flag written for meta: 0 means no record follows.
                        null
                    } else {
                        MetaDTO.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString() as String,
                    ArrayList<DirectFlightsDTO>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(DirectFlightsDTO.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            // Required by Parcelable.Creator; returns an array of the given size filled with
            // nulls.
            override fun newArray(size: Int): Array<SearchResultsResponseDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
