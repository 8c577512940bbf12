// Stand-in for the Kotlin extension of Firebase Analytics (firebase-analytics-ktx), which no public
// registry serves: Firebase.analytics gives the one in-memory FirebaseAnalytics of this process.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
