/*
 * Holds fixed strings: two event names, HTTP header names, the API domain and path segment, and
 * the parameter keys and fixed values used for click and search requests. Every member is a const
 * val, so each use is inlined at compile time and a changed value reaches callers only when they
 * are recompiled. Because the object is internal, only this module can see these names.
 */
package com.welvono.sdk.internal.utils

internal object ApiConstants {

    const val searchEvent = "search"
    const val clickEvent = "click"

    /* Headers */
    const val accessTokenHeader = "X-Access-token"
    const val applicationHostHeader = "x-application-host"
    const val signatureHeader = "X-signature"
    const val clientTypeHeader = "X-Client-Type"
    const val clientDeviceInfoHeader = "Client-Device-Info"
    const val referrerHeader = "Referrer"

    /* Api */
    const val apiDomain = "partner-api.example"
    const val apiPathName = "tp_api"

    /* Click/Search params */
    const val typeKey = "type"
    const val sourceKey = "source"
    const val applicationKey = "application"
    const val tokenKey = "token"
    const val osKey = "os"
    const val osVersionKey = "os_version"
    const val osApiLevelKey = "os_api_level"
    const val versionKey = "version"
    const val deviceModelKey = "device_model_key"
    const val networkKey = "network"
    const val carrierNameKey = "carrier_name"
    const val mobileCountryCodeKey = "mobile_country_code"
    const val mobileNetworkCodeKey = "mobile_network_code"
    const val hostKey = "host"
    const val deviceIdKey = "device_id"
    const val whitelabelVersionKey = "whitelabel_version"

    const val osAndroid = "android"

    const val typeMobile = "mobile"
}
