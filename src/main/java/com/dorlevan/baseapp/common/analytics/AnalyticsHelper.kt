package com.dorlevan.baseapp.common.analytics

import android.util.Log

/**
 * No analytics SDK is served here: each event is recorded with its parameters in the app's log.
 */
object AnalyticsHelper {
    private const val TAG = "Analytics"

    fun logEvent(name: String, params: MutableMap<String, Any?>.() -> Unit = {}) {
        val values = LinkedHashMap<String, Any?>().apply(params)
        Log.i(TAG, "$name $values")
    }
}
