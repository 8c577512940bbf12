/*
 * Holds the settings that TravelSdk stores at init and hands out through its config property. Only
 * marker and apiKey lack defaults, so every caller must supply them.
 */
package com.welvono.sdk.config

data class SdkConfig(
    val icons: IconsType = IconsType.FILLED,
    val cornerType: CornerType = CornerType.DEFAULT,
    val marker: String,
    val apiKey: String,
    val clientDeviceHost: String = "",
    val flightsFavoritesEnabled: Boolean = false,
    val flightsPriceSettingsEnabled: Boolean = false,
    val reviewRequestFrequency: Int = 0,
    val enabledInfoItems: Set<EnabledInfoItems> = emptySet(),
    val appId: String = "",
    val appStoreLink: String = "",
    val appVersion: String = "",
    val email: String = "",
    val feedbackTheme: String = "",
    val advertising: AdvertisingConfig = AdvertisingConfig(),
    val sharingLink: String = "",
    val handlingLink: String = "",
    val appsflyerDevKey: String = "",
)
