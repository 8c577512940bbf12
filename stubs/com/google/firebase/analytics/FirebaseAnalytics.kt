// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no public
// registry serves: only the members the SDK calls. Events, the user id and user properties are
// kept in memory in this process and sent nowhere.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {

    /** Logged events in order: name and parameters as passed. */
    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()
    val userProperties: MutableMap<String, String?> = mutableMapOf()
    var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params) }
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    /**
     * Here the instance is reached only through Firebase.analytics. The public class is obtained
     * with getInstance(context), which this stub lacks.
     */
    internal companion object {
        val instance: FirebaseAnalytics by lazy { FirebaseAnalytics() }
    }
}
