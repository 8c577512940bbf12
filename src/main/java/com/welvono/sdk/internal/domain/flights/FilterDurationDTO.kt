/*
 * Integer bound pair parcelled by hand, so it can go into a Bundle or inside FiltersRequestDTO.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

/**
 * A duration or price bound of a results filter, sent as { min, max }.
 */
data class FilterDurationDTO(
    val min: Int,
    val max: Int
) : Parcelable {
  override fun describeContents() = 0

  /**
   * Written as two ints, min first; createFromParcel reads them in the same order, so swapping
   * either side mixes up the bounds.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(min)
    parcel.writeInt(max)
  }

  companion object CREATOR : Parcelable.Creator<FilterDurationDTO> {
    override fun createFromParcel(parcel: Parcel) = FilterDurationDTO(
      min = parcel.readInt(),
      max = parcel.readInt(),
    )

    override fun newArray(size: Int) = arrayOfNulls<FilterDurationDTO>(size)
  }
}
