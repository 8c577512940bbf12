/*
 * Groups optional refund and change tariff details, each split into before and after the flight.
 */
package com.welvono.sdk.internal.domain.flights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalTariffInfoDTO(
    val returnBeforeFlight: TariffInfoDTO?,
    val returnAfterFlight: TariffInfoDTO?,
    val changeBeforeFlight: TariffInfoDTO?,
    val changeAfterFlight: TariffInfoDTO?,
) : Parcelable
