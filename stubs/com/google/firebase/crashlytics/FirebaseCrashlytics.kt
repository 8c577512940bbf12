// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no public
// registry serves: only the members the SDK calls. The user id is kept in memory and sent nowhere.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    var userId: String = ""
        private set

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
