package com.welvono.sdk.internal.analytics

import com.appsflyer.AppsFlyerLib

/**
 * Tracks instrumentation events and user properties.
 */
interface AnalyticsTracker {
    /**
     * Exposed so callers can reach the AppsFlyer singleton directly; this interface wraps none of
     * its calls.
     */
    val appsFlyer: AppsFlyerLib

    /**
     * Tracks the currently logged in user.
     */
    fun setUserId2(userId: String?)

    /**
     * Tracks analytics event.
     */
    fun trackEvent(event: AnalyticsEvent)

    /**
     * Tracks property of the Analytics user.
     */
    fun setUserProperty(key: String, value: String?)

    /**
     * Tracks properties of the Analytics user.
     */
    fun setUserProperties(props: Map<String, String>)
}
