// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves: it keeps the collection switch the app sets and sends nothing anywhere.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor() {
    var collectionEnabled = false
        private set

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /**
         * Ignores the context, from which the library builds its instance.
         */
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context) = instance
    }
}
