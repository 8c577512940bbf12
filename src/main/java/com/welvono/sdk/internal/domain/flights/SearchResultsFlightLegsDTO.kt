/*
 * Moves one flight leg through a Parcel: the origin and destination strings, local and Unix times,
 * carrier, equipment, technical stops and a signature. writeToParcel lays the fields out in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order. The carrier, the
 * equipment and each stop are handed to their own parcel code inline. Nothing labels the fields,
 * so a change to one side must be mirrored on the other, or every later read shifts.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

public data class SearchResultsFlightLegsDTO(
    val origin: String,
    val destination: String,
    val localDepartureDateTime: String,
    val localArrivalDateTime: String,
    val departureUnixTimestamp: Long,
    val arrivalUnixTimestamp: Long,
    val operatingCarrierDesignator: OperatingCarrierDesignatorDTO,
    val equipment: EquipmentDTO,
    val technicalStops: List<TechnicalStopsDTO>,
    val signature: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All four strings are non-null properties, so they are never written as null, and the
        // matching reads assert non-null with !!.
        dest.writeString(origin)
        dest.writeString(destination)
        dest.writeString(localDepartureDateTime)
        dest.writeString(localArrivalDateTime)
        dest.writeLong(departureUnixTimestamp)
        dest.writeLong(arrivalUnixTimestamp)
        // Nested objects write their fields inline with no length or type marker, so their readers
        // must consume exactly what these writers produce.
        operatingCarrierDesignator.writeToParcel(dest, flags)
        equipment.writeToParcel(dest, flags)
        // Stops are written as a count followed by each stop's own parcel data
        dest.writeInt(technicalStops.size)
        for (stop in technicalStops) {
            stop.writeToParcel(dest, flags)
        }
        dest.writeString(signature)
    }

    public companion object CREATOR : Parcelable.Creator<SearchResultsFlightLegsDTO> {
        override fun createFromParcel(parcel: Parcel): SearchResultsFlightLegsDTO {
            val origin = parcel.readString()!!
            val destination = parcel.readString()!!
            val localDepartureDateTime = parcel.readString()!!
            val localArrivalDateTime = parcel.readString()!!
            val departureUnixTimestamp = parcel.readLong()
            val arrivalUnixTimestamp = parcel.readLong()
            val operatingCarrierDesignator = OperatingCarrierDesignatorDTO.CREATOR.createFromParcel(parcel)
            val equipment = EquipmentDTO.CREATOR.createFromParcel(parcel)
            val stopCount = parcel.readInt()
            // The stop count also sets the list's initial capacity. A count of 2 reads stop one
            // and then stop two, while 0 yields an empty list and goes straight to the signature.
            val technicalStops = ArrayList<TechnicalStopsDTO>(stopCount)
            for (i in 0 until stopCount) {
                technicalStops.add(TechnicalStopsDTO.CREATOR.createFromParcel(parcel))
            }
            // The signature is read last because it was written after the stops, so the loop must
            // consume every stop first.
            val signature = parcel.readString()!!
            return SearchResultsFlightLegsDTO(
                origin = origin,
                destination = destination,
                localDepartureDateTime = localDepartureDateTime,
                localArrivalDateTime = localArrivalDateTime,
                departureUnixTimestamp = departureUnixTimestamp,
                arrivalUnixTimestamp = arrivalUnixTimestamp,
                operatingCarrierDesignator = operatingCarrierDesignator,
                equipment = equipment,
                technicalStops = technicalStops,
                signature = signature,
            )
        }

        override fun newArray(size: Int): Array<SearchResultsFlightLegsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
