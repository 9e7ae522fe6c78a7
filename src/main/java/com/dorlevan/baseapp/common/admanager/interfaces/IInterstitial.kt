package com.dorlevan.baseapp.common.admanager.interfaces

import com.dorlevan.baseapp.common.admanager.AdStates

interface IInterstitial {
    fun getMaxRetries(): Int
    fun getState(): AdStates

    /** Shows the ad when one is loaded; false when none is. */
    fun show(): Boolean
}
