/*
 * Holds one flight segment's filter choices as nullable lists and sends them through an Android
 * Parcel. writeToParcel and createFromParcel must match field for field. Both handle the three
 * string lists first. Each object list then follows as a 0/1 presence flag, a count, and its
 * elements, which are written by each element's own parcel code. Changing the order in one method
 * but not the other would misread every field after it.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class FilterSegmentDTO(
    val airportsArrival: List<String>?,
    val airportsDeparture: List<String>?,
    val arrivalDate: List<String>?,
    val arrivalTime: List<FilterTimeDTO>?,
    val departureTime: List<FilterTimeDTO>?,
    val tripDuration: List<FilterDurationDTO>?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(airportsArrival)
    parcel.writeStringList(airportsDeparture)
    parcel.writeStringList(arrivalDate)
    // A 0 flag makes createFromParcel return null, not an empty list, while an empty list writes 1
    // then a size of 0.
    if (arrivalTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(arrivalTime.size)
      arrivalTime.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    if (departureTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(departureTime.size)
      departureTime.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    if (tripDuration == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(tripDuration.size)
      tripDuration.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<FilterSegmentDTO> {

    /**
     * Reads in the same order the writer used. For example, two arrival time ranges are read as
     * flag 1, size 2, then two FilterTimeDTO records, before the departureTime flag.
     */
    override fun createFromParcel(parcel: Parcel) = FilterSegmentDTO(
      airportsArrival = parcel.createStringArrayList(),
      airportsDeparture = parcel.createStringArrayList(),
      arrivalDate = parcel.createStringArrayList(),
      arrivalTime = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        ArrayList<FilterTimeDTO>(size).apply {
          repeat(size) {
            add(FilterTimeDTO.CREATOR.createFromParcel(parcel))
          }
        }
      },
      departureTime = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        ArrayList<FilterTimeDTO>(size).apply {
          repeat(size) {
            add(FilterTimeDTO.CREATOR.createFromParcel(parcel))
          }
        }
      },
      tripDuration = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        ArrayList<FilterDurationDTO>(size).apply {
          repeat(size) {
            add(FilterDurationDTO.CREATOR.createFromParcel(parcel))
          }
        }
      },
    )

    override fun newArray(size: Int) = arrayOfNulls<FilterSegmentDTO>(size)
  }
}
