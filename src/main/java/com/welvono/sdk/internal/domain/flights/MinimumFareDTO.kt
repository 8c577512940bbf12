/*
 * Carries a fare's optional checked baggage, hand baggage and four return and change tariff blocks
 * between Android components through a Parcel. writeToParcel and Creator.createFromParcel must
 * handle the six fields in the same order: baggage, handbags, returnBeforeFlight,
 * returnAfterFlight, changeBeforeFlight, changeAfterFlight. Each present block is written by the
 * nested type's own writeToParcel and read back by that type's CREATOR, so the two nested types
 * must also read exactly what they wrote.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class MinimumFareDTO(
    val baggage: BaggageDTO?,
    val handbags: BaggageDTO?,
    val returnBeforeFlight: TariffInfoDTO?,
    val returnAfterFlight: TariffInfoDTO?,
    val changeBeforeFlight: TariffInfoDTO?,
    val changeAfterFlight: TariffInfoDTO?
) : Parcelable {

    // Each nullable field is written as a presence flag (0 or 1) followed by its value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (baggage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its fields inline in the same parcel, with no length
            // prefix, so its reader must consume exactly these bytes.
            baggage.writeToParcel(dest, flags)
        }
        if (handbags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            handbags.writeToParcel(dest, flags)
        }
        if (returnBeforeFlight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            returnBeforeFlight.writeToParcel(dest, flags)
        }
        if (returnAfterFlight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            returnAfterFlight.writeToParcel(dest, flags)
        }
        if (changeBeforeFlight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            changeBeforeFlight.writeToParcel(dest, flags)
        }
        if (changeAfterFlight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            changeAfterFlight.writeToParcel(dest, flags)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MinimumFareDTO> {
        override fun createFromParcel(parcel: Parcel): MinimumFareDTO {
            // Kotlin evaluates these arguments left to right, so each flag is read just before its
            // block. For example, if only changeAfterFlight is set, five 0 flags are written, then
            // 1 and the tariff fields, and this yields five nulls and one TariffInfoDTO. Any
            // nonzero flag counts as present.
            return MinimumFareDTO(
                if (parcel.readInt() == 0) null else BaggageDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BaggageDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TariffInfoDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TariffInfoDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TariffInfoDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TariffInfoDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MinimumFareDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinimumFareDTO> = Creator()
    }
}
