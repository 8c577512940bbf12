/*
 * Carries eight optional TermsInfoDTO terms entries and moves them through an Android Parcel.
 * writeToParcel writes each field in declaration order as an int flag, 0 for null or 1 for
 * present. A present field's flag is followed by that entry's own parcel data. Creator reads the
 * same sequence back, using TermsInfoDTO.CREATOR for each present entry. The two sides share no
 * state, so they stay compatible only while their field order matches.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class MergedTermsInfoDTO(
    val seatAtRegistration: TermsInfoDTO?,
    val seatAtPurchase: TermsInfoDTO?,
    val returnBeforeFlight: TermsInfoDTO?,
    val returnAfterFlight: TermsInfoDTO?,
    val changeBeforeFlight: TermsInfoDTO?,
    val changeAfterFlight: TermsInfoDTO?,
    val baggage: TermsInfoDTO?,
    val handbags: TermsInfoDTO?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in declaration order, and a change on only one side shifts every
        // later read. For example, with only baggage set the parcel holds six 0 ints, then 1 and
        // the baggage data, then 0 for handbags.
        if (seatAtRegistration == null) dest.writeInt(0) else { dest.writeInt(1); seatAtRegistration.writeToParcel(dest, flags) }
        if (seatAtPurchase == null) dest.writeInt(0) else { dest.writeInt(1); seatAtPurchase.writeToParcel(dest, flags) }
        if (returnBeforeFlight == null) dest.writeInt(0) else { dest.writeInt(1); returnBeforeFlight.writeToParcel(dest, flags) }
        if (returnAfterFlight == null) dest.writeInt(0) else { dest.writeInt(1); returnAfterFlight.writeToParcel(dest, flags) }
        if (changeBeforeFlight == null) dest.writeInt(0) else { dest.writeInt(1); changeBeforeFlight.writeToParcel(dest, flags) }
        if (changeAfterFlight == null) dest.writeInt(0) else { dest.writeInt(1); changeAfterFlight.writeToParcel(dest, flags) }
        if (baggage == null) dest.writeInt(0) else { dest.writeInt(1); baggage.writeToParcel(dest, flags) }
        if (handbags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            handbags.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<MergedTermsInfoDTO> {
        /**
         * Kotlin evaluates arguments in the order they are written, so each flag is read just
         * before its entry. This order must mirror writeToParcel, and any nonzero flag counts as
         * present.
         */
        override fun createFromParcel(parcel: Parcel): MergedTermsInfoDTO {
            return MergedTermsInfoDTO(
                seatAtRegistration = if (parcel.readInt() == 0) null else TermsInfoDTO.CREATOR.createFromParcel(parcel),
                seatAtPurchase = if (parcel.readInt() == 0) null else TermsInfoDTO.CREATOR.createFromParcel(parcel),
                returnBeforeFlight = if (parcel.readInt() == 0) null else TermsInfoDTO.CREATOR.createFromParcel(parcel),
                returnAfterFlight = if (parcel.readInt() == 0) null else TermsInfoDTO.CREATOR.createFromParcel(parcel),
                changeBeforeFlight = if (parcel.readInt() == 0) null else TermsInfoDTO.CREATOR.createFromParcel(parcel),
                changeAfterFlight = if (parcel.readInt() == 0) null else TermsInfoDTO.CREATOR.createFromParcel(parcel),
                baggage = if (parcel.readInt() == 0) null else TermsInfoDTO.CREATOR.createFromParcel(parcel),
                handbags = if (parcel.readInt() == 0) null else TermsInfoDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MergedTermsInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MergedTermsInfoDTO> = Creator()
    }
}
