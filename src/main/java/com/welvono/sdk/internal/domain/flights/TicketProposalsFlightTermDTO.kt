/*
 * Holds the fare terms for one flight and makes them Parcelable by hand. Fields are written in
 * declaration order, and every nullable field is preceded by an int presence flag: 1 means its
 * data follows, 0 means nothing follows. The Parcel constructor mirrors that order exactly, so any
 * field change must be made on both sides. FlightType and most nested DTOs are read through their
 * CREATOR. AdditionalTariffInfoDTO is read through kotlinx.parcelize's parcelableCreator.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TicketProposalsFlightTermDTO(
    val fareCode: String,
    val tripClass: FlightType,
    val seatsAvailable: Int?,
    val marketingCarrierDesignator: MarketingCarrierDesignatorDTO?,
    val baggage: BaggageDTO?,
    val handbags: BaggageDTO?,
    val additionalTariffInfo: AdditionalTariffInfoDTO?,
    val isCharter: Boolean,
    val mergedTermsInfo: MergedTermsInfoDTO?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        FlightType.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            when {
                it == 0 -> null
                else -> MarketingCarrierDesignatorDTO.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            when {
                it == 0 -> null
                else -> BaggageDTO.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            // baggage and handbags share a type, so only their position tells them apart.
            when {
                it == 0 -> null
                else -> BaggageDTO.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            when {
                it == 0 -> null
                else -> parcelableCreator<AdditionalTariffInfoDTO>().createFromParcel(parcel)
            }
        },
        parcel.readInt() != 0,
        parcel.readInt().let {
            when {
                it == 0 -> null
                else -> MergedTermsInfoDTO.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fareCode)
        tripClass.writeToParcel(parcel, flags)
        // The flag precedes the value so the reader knows whether to read another int.
        seatsAvailable?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        marketingCarrierDesignator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        baggage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        handbags?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        additionalTariffInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Written between additionalTariffInfo and mergedTermsInfo, which is where the constructor
        // expects it.
        parcel.writeInt(if (isCharter) 1 else 0)
        mergedTermsInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketProposalsFlightTermDTO> {
        override fun createFromParcel(parcel: Parcel): TicketProposalsFlightTermDTO {
            return TicketProposalsFlightTermDTO(parcel)
        }

        override fun newArray(size: Int): Array<TicketProposalsFlightTermDTO?> {
            return arrayOfNulls(size)
        }
    }
}
