/*
 * Extension helpers on Context and Activity that read device, network, location, permission and
 * app-version facts from Android system services, and that style the status and navigation bars.
 * buildDeviceParams gathers its data by calling getNetworkOperatorCodes, getCarrierName and
 * getAppVersionName, adds config values, and flattens the result into one parameter string through
 * joinParams. Location reads need a location permission granted beforehand, which
 * isLocationPermissionGranted can check. Every helper queries the system again on each call;
 * nothing is cached here.
 */
package com.welvono.sdk.internal.ui.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.WindowCompat
import com.welvono.sdk.R
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.internal.utils.encodeAppName
import com.welvono.sdk.internal.utils.joinParams
import timber.log.Timber

/**
 * Asks each enabled provider for its cached fix and keeps the one with the smallest accuracy
 * radius, so fixes of 50 m and 20 m yield the 20 m one, and on a tie the earlier fix stays.
 * Returns null when the service is missing, no provider is enabled, or no provider has a fix.
 */
@RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
internal fun Context.getLastKnownLocation(): Location? =
    getSystemService<LocationManager>()?.let { locationManager ->
        locationManager.getProviders(true)
            .mapNotNull { p -> locationManager.getLastKnownLocation(p) }
            .fold(null) { minLoc: Location?, loc: Location ->
                when {
                    minLoc == null -> loc
                    loc.accuracy < minLoc.accuracy -> loc
                    else -> minLoc
                }
            }
    }

/**
 * Splits the operator's numeric MCC+MNC string: the first three digits are the country code and
 * the rest is the network code, so "25001" gives ("250", "01"). An empty or null string gives a
 * pair of nulls.
 */
internal fun Context.getNetworkOperatorCodes(): Pair<String?, String?> {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val networkOperator = telephonyManager.networkOperator

    return if (!TextUtils.isEmpty(networkOperator)) {
        Pair(networkOperator.substring(0, 3), networkOperator.substring(3))
    } else {
        Pair(null, null)
    }
}

/**
 * Builds one parameter string describing the device, OS, carrier and app; search picks the source
 * value, and hotelInfo swaps the host built from the SDK string and config for a fixed host.
 */
@SuppressLint("HardwareIds")
internal fun Context.buildDeviceParams(
    search: Boolean = true,
    deviceId: String,
    hotelInfo: Boolean = false
): String {

    val source = if (search) "search" else "click"
    val application = encodeAppName()
    val token = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    val sdkInt = Build.VERSION.SDK_INT
    // RELEASE_OR_CODENAME exists only from API 30 (R), so older devices fall back to RELEASE.
    val version = if (sdkInt >= Build.VERSION_CODES.R) {
        Build.VERSION.RELEASE_OR_CODENAME
    } else {
        Build.VERSION.RELEASE
    }
    val osLevel = sdkInt.toString()
    val wlSdkStr = getString(R.string.wlsdk)
    val (mobileCountryCode, mobileNetworkCode) = getNetworkOperatorCodes()
    val network = null
    val phoneModel = Build.MODEL
    val whitelabelVersion = "1.6.1"

    val hostValue = if (hotelInfo) {
        "android.phone.wlapp"
    } else {
        wlSdkStr + ":" + TravelSdk.config.clientDeviceHost
    }

    val deviceParams = mapOf(
        "type" to "mobile",
        "source" to source,
        "application" to application,
        "token" to token,
        "os" to "android",
        "os_version" to version,
        "os_api_level" to osLevel,
        "device_model_key" to phoneModel,
        "network" to network,
        "carrier_name" to getCarrierName(),
        "mobile_country_code" to mobileCountryCode,
        "mobile_network_code" to mobileNetworkCode,
        "host" to hostValue,
        "device_id" to deviceId,
        "version" to getAppVersionName(),
        "whitelabel_version" to whitelabelVersion
    )

    return deviceParams.joinParams()
}

internal fun Context.isLocationPermissionGranted(): Boolean =
    isCoarseLocationPermissionGranted() || isFineLocationPermissionGranted()

internal fun Context.isFineLocationPermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

internal fun Context.isCoarseLocationPermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Returns WIFI, ETHERNET or a cellular generation for the active network, "-" when there is no
 * active network or its capabilities are unavailable, and "?" for any other transport or radio
 * type.
 */
@SuppressLint("MissingPermission")
internal fun Context.getNetworkType(): String {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val network = connectivityManager.activeNetwork ?: return "-"
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return "-"
    // Transports are checked in this order, so a network that reports both Wi-Fi and cellular
    // comes back as WIFI.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
            val telephonyManager =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The generation comes from the data radio type, grouped into 2G, 3G, 4G and 5G.
            when (telephonyManager.dataNetworkType) {
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_GSM -> "2G"

                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"

                TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_IWLAN,
                19 /* LTE carrier aggregation, hidden constant */ -> "4G"
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                else -> "?"
            }
        }
        else -> "?"
    }
}

/**
 * Returns null when the service is not a TelephonyManager or the SIM operator name is empty.
 */
internal fun Context.getCarrierName() =
    (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
        ?.simOperatorName
        ?.takeIf { it.isNotEmpty() }

/**
 * Reads a boolean resource, so the answer follows whichever resource qualifier matches the current
 * configuration.
 */
internal fun Context.isRightToLeft(): Boolean {
    return resources.getBoolean(R.bool.is_right_to_left)
}

/**
 * Any Throwable from the package lookup is logged and replaced by "0.0", so callers always receive
 * a string.
 */
internal fun Context.getAppVersionName(): String {
    return try {
        packageManager.getPackageInfo(packageName, 0).versionName.toString()
    } catch (e: Throwable) {
        Timber.e(e)
        "0.0"
    }
}

/**
 * A light appearance makes the system draw dark status-bar icons, which suits light backgrounds.
 */
internal fun Activity.setLightStatusBars(lightStatusBars: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightStatusBars = lightStatusBars
    }
}

internal fun Activity.setLightNavigationBars(lightNavigationBars: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightNavigationBars = lightNavigationBars
    }
}
