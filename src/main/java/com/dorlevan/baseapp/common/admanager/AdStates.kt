/*
 * Load states that banner, interstitial, rewarded and native ads report through getState.
 */
package com.dorlevan.baseapp.common.admanager

enum class AdStates {
    LOADING,
    SUCCESS,
    ERROR
}
