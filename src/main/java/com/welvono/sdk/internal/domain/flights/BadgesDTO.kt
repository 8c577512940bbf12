/*
 * Pairs a BadgeType with its BadgesMetaDTO and parcels them by handing off to each part's own
 * writer and CREATOR, with no length or marker between them.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class BadgesDTO(
    val type: BadgeType,
    val meta: BadgesMetaDTO
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BadgesDTO> {
        override fun createFromParcel(parcel: Parcel): BadgesDTO {
            // Reads the type first and then meta, matching writeToParcel; swapping either order
            // misaligns every later read.
            return BadgesDTO(
                BadgeType.createFromParcel(parcel),
                BadgesMetaDTO.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BadgesDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        meta.writeToParcel(parcel, flags)
    }
}
