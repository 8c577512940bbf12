/*
 * Lists badge kinds, each paired with a lowercase type string, and parcels a constant by its
 * Kotlin name rather than by that string.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcel
import android.os.Parcelable

enum class BadgeType(val type: String) : Parcelable {
    NONE(""),
    CHEAPEST("cheapest"),
    RECOMMENDED("recommended"),
    CHEAPEST_BAGGAGE("cheapest_baggage"),
    DIRECT_ONE("direct_one"),
    DIRECT_MANY("direct_many"),
    CHEAPEST_DIRECT("cheapest_direct"),
    CHEAPEST_DIRECT_BAGGAGE("cheapest_direct_baggage"),
    FASTEST("fastest"),
    CHEAPEST_CONVENIENT("cheapest_convenient"),
    CHEAPEST_CONVENIENT_BAGGAGE("cheapest_convenient_baggage"),
    CONVENIENT("convenient"),
    DEPARTURE_MORNING_ARRIVAL_EVENING("departure_morning_arrival_evening"),
    DEPARTURE_MORNING("departure_morning"),
    ARRIVAL_EVENING("arrival_evening"),
    POPULAR("popular"),
    POPULAR_DIRECT("popular_direct"),
    POPULAR_ALSO("popular_also");

    companion object CREATOR : Parcelable.Creator<BadgeType> {
        override fun createFromParcel(parcel: Parcel): BadgeType {
            // valueOf expects the constant name that writeToParcel writes, for example "FASTEST"
            // and not "fastest"; an unknown name throws IllegalArgumentException and a null string
            // fails the assertion.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BadgeType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, so a parcel only decodes while a constant with that name
        // exists on the reading side.
        parcel.writeString(name)
    }
}
