/*
 * Carries a tariff's availability flag and an optional penalty price, written to and read from a
 * Parcel in the same field order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class TariffInfoDTO(
    val available: Boolean,
    val penalty: PriceDTO?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (available) 1 else 0)
        // A 0 or 1 marker comes before the optional penalty so the reader knows whether PriceDTO
        // data follows; when the penalty is null nothing else is written.
        if (penalty == null) {
            writeInt(0)
        } else {
            writeInt(1)
            penalty.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<TariffInfoDTO> {
        override fun createFromParcel(parcel: Parcel): TariffInfoDTO {
            // Reads available first, then the marker; a non-zero marker hands the remaining bytes
            // to PriceDTO.CREATOR.
            return TariffInfoDTO(
                available = parcel.readInt() != 0,
                penalty = if (parcel.readInt() == 0) null else PriceDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TariffInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffInfoDTO> = Creator()
    }
}
