/*
 * Holds a min/max string pair for a time filter and parcels it as two strings, which are read back
 * in the same order.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

data class FilterTimeDTO(
    val min: String,
    val max: String
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(min)
    parcel.writeString(max)
  }

  companion object CREATOR : Parcelable.Creator<FilterTimeDTO> {

    /**
     * The !! relies on both strings having been written as non-null values.
     */
    override fun createFromParcel(parcel: Parcel) = FilterTimeDTO(
      min = parcel.readString()!!,
      max = parcel.readString()!!,
    )

    override fun newArray(size: Int) = arrayOfNulls<FilterTimeDTO>(size)
  }
}
