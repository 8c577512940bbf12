/*
 * Holds one ticket proposal and makes it Parcelable by hand. It covers prices, the agent, flight
 * terms keyed by string, nested transfer-term lists and an optional minimum fare. writeToParcel
 * writes fields in a fixed order and the Parcel constructor reads them back in that same order, so
 * the two must always be edited together. Collections go out as a size int followed by their
 * elements, and the nullable minimumFare as a 1/0 presence flag followed by the value. CREATOR
 * only delegates to the Parcel constructor.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.LinkedHashMap

data class TicketProposalsDTO(
    val id: String,
    val price: PriceDTO,
    val pricePerPerson: PriceDTO,
    val agentId: Int,
    val flightTerms: Map<String, TicketProposalsFlightTermDTO>,
    val transferTerms: List<List<TransferTermsDTO>>,
    val unifiedPrice: PriceDTO,
    val fromMainAirline: Boolean,
    val minimumFare: MinimumFareDTO?
) : Parcelable {

    /**
     * Derived from price and not a constructor parameter, so it is never written to the parcel.
     */
    val priceValue: Double
        get() = price.value

    val pricePerPersonValue: Double
        get() = pricePerPerson.value

    /**
     * Each argument consumes parcel data in the exact order writeToParcel produced it; one missing
     * or extra read shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        PriceDTO.CREATOR.createFromParcel(parcel),
        PriceDTO.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.let {
            val mapSize = it.readInt()
            // LinkedHashMap restores the keys in the order the write loop iterated them.
            val map = LinkedHashMap<String, TicketProposalsFlightTermDTO>(mapSize)
            repeat(mapSize) {
                val key = parcel.readString()!!
                val value = TicketProposalsFlightTermDTO.CREATOR.createFromParcel(parcel)
                map[key] = value
            }
            map
        },
        parcel.let {
            val size = it.readInt()
            val list = ArrayList<List<TransferTermsDTO>>(size)
            repeat(size) {
                // Each inner list carries its own size, so [[a, b], [c]] arrives as 2, 2, a, b, 1,
                // c.
                val itemCount = parcel.readInt()
                val items = ArrayList<TransferTermsDTO>(itemCount)
                repeat(itemCount) {
                    items.add(TransferTermsDTO.CREATOR.createFromParcel(parcel))
                }
                list.add(items)
            }
            list
        },
        PriceDTO.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt().let {
            when {
                it == 0 -> null
                else -> MinimumFareDTO.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        price.writeToParcel(parcel, flags)
        pricePerPerson.writeToParcel(parcel, flags)
        parcel.writeInt(agentId)
        parcel.let {
            it.writeInt(flightTerms.size)
            // Every entry is written as its key string followed by the value's own fields,
            // matching the read loop.
            flightTerms.forEach { (key, value) ->
                it.writeString(key)
                value.writeToParcel(it, flags)
            }
        }
        parcel.let {
            it.writeInt(transferTerms.size)
            transferTerms.forEach {
                it.let {
                    parcel.writeInt(it.size)
                    it.forEach { transferTermsDTO ->
                        transferTermsDTO.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        unifiedPrice.writeToParcel(parcel, flags)
        // The read side treats any nonzero int as true.
        parcel.writeInt(if (fromMainAirline) 1 else 0)
        minimumFare?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketProposalsDTO> {
        override fun createFromParcel(parcel: Parcel): TicketProposalsDTO {
            return TicketProposalsDTO(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<TicketProposalsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
