package com.dorlevan.baseapp.common.admanager.interfaces

import com.dorlevan.baseapp.common.admanager.AdStates

interface IRewarded {
    fun getMaxRetries(): Int
    fun getState(): AdStates

    /** Shows the ad when one is loaded; [success] runs once the user earned the reward. */
    fun show(success: () -> Unit): Boolean
}
