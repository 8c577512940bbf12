/*
 * Holds optional departure and return lists of DatetimeDTO and parcels them so that null and empty
 * lists stay distinct. Each list is written as a flag (0 for null, 1 otherwise), then its size and
 * elements. The creator reads the flags and counts in the same order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class ScheduleDTO(
    val departure: List<DatetimeDTO>?,
    val returns: List<DatetimeDTO>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (departure == null) {
            parcel.writeInt(0)
        } else {
            // For example, an empty list writes 1 and then 0, while null writes only 0. The
            // reader's first int therefore decides whether a size follows.
            parcel.writeInt(1)
            parcel.writeInt(departure.size)
            departure.forEach { it.writeToParcel(parcel, flags) }
        }

        if (returns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(returns.size)
            returns.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleDTO> {
            override fun createFromParcel(parcel: Parcel): ScheduleDTO {
                // Any flag other than 0 counts as present, and the next int gives how many
                // DatetimeDTO entries to read.
                val departure: MutableList<DatetimeDTO>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<DatetimeDTO>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(DatetimeDTO.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val returns: MutableList<DatetimeDTO>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<DatetimeDTO>().also { list ->
                        repeat(parcel.readInt()) {
                            list.add(DatetimeDTO.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

                return ScheduleDTO(departure, returns)
            }

            override fun newArray(size: Int): Array<ScheduleDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
