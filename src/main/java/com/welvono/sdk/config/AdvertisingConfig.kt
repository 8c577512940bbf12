/*
 * Holds an advertising key and two placement names, all defaulting empty.
 */
package com.welvono.sdk.config

data class AdvertisingConfig(
    val appodealApiKey: String = "",
    val airTicketPlacementInterstitial: String = "",
    val airTicketPlacementBanner: String = ""
)
