/*
 * Decides whether two optional locations are distinct. Both must have non-empty names, and their
 * iata, city name and city code must differ, as must each one's city code from the other's iata.
 */
@file:JvmName("LocationInfoKt")

package com.welvono.sdk.internal.domain.flights

/**
 * Two nulls count as different, so missing city data never makes two locations match.
 */
private fun isNotSameValue(from: String?, to: String?): Boolean =
    if (from == null && to == null) true
    else from != to

internal fun LocationInfo?.isNotSameLocation(otherLocation: LocationInfo?): Boolean {
    return if (this?.name.isNullOrEmpty() || otherLocation?.name.isNullOrEmpty())
        false
    else
        this?.iata != otherLocation?.iata
                && isNotSameValue(this?.cityName, otherLocation?.cityName)
                && isNotSameValue(this?.cityCode, otherLocation?.cityCode)
                && isNotSameValue(this?.cityCode, otherLocation?.iata)
                && isNotSameValue(this?.iata, otherLocation?.cityCode)
}
