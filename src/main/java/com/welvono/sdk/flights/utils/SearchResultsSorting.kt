/*
 * Lists the sort orders for search results, each pairing a title string resource with a sortId.
 * The enum is made Parcelable by writing only its constant name.
 */
package com.welvono.sdk.flights.utils

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.welvono.sdk.R

enum class SearchResultsSorting (@StringRes val sortName: Int, val sortId: String) : Parcelable {
    BEST(R.string.ta_sorting_filters_recommend, "best"),
    CHEAPEST(R.string.ta_sorting_filters_price, "cheapest"),
    DEPARTURE_TIME(R.string.ta_sorting_filters_depart, "departure_time"),
    ARRIVAL_TIME(R.string.ta_sorting_filters_return, "arrival_time"),
    TRANSFER_DURATION(R.string.ta_sorting_filters_transfer_time, "transfer_duration"),
    TRIP_DURATION(R.string.ta_sorting_filters_flight_time, "trip_duration"),
    POPULARITY(R.string.ta_sorting_filters_popularity, "popularity");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsSorting> = Creator()
    }

    class Creator : Parcelable.Creator<SearchResultsSorting> {
        override fun createFromParcel(parcel: Parcel): SearchResultsSorting {
            // Throws if the parcel holds no string or a name that matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchResultsSorting?> = arrayOfNulls(size)
    }
}
