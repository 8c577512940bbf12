/*
 * Sends events, user properties and the user ID to Firebase Analytics, and also sends the user ID
 * to Crashlytics. Event names, parameter keys and user-property keys and values are rewritten
 * first. setUserProperties goes through setUserProperty entry by entry, so the same rewriting
 * applies there.
 */
package com.welvono.sdk.internal.analytics

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import app.bundle.toBundle
import timber.log.Timber
import javax.inject.Inject

class FirebaseAnalyticsTracker @Inject constructor() : AnalyticsTracker {

    override val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * Each dot or space becomes an underscore and other characters are kept, so "search
     * results.open" becomes "search_results_open".
     */
    private fun String.toFirebaseEventName(): String {
        return replace("[. ]".toRegex(), "_")
    }

    private val analytics = Firebase.analytics

    override fun setUserId2(userId: String?) {
        analytics.setUserId(userId)
        // Crashlytics gets an empty string for a null userId, while Firebase Analytics receives
        // the null as is.
        FirebaseCrashlytics.getInstance().setUserId(userId.orEmpty())
    }

    override fun trackEvent(event: AnalyticsEvent) {
        analytics.logEvent(
            event.name.toFirebaseEventName(),
            event.params?.mapKeys { it.key.toFirebaseEventName() }.toBundle()
        )
        // The log shows the name and params before rewriting, so they can differ from what was
        // sent.
        Timber.d("Analytics trackEvent ${event.name} ${event.params}")
    }

    override fun setUserProperty(key: String, value: String?) {
        // A null value returns without calling Firebase.
        if (value == null) return
        analytics.setUserProperty(key.toFirebaseEventName(), value.toFirebaseEventName())
    }

    override fun setUserProperties(props: Map<String, String>) {
        props.forEach { setUserProperty(it.key, it.value) }
    }
}
