package com.dorlevan.baseapp.common.admanager.interfaces

import android.content.Context

interface INetwork {
    fun getMaxRetries(): Int
    fun setup(context: Context)

    /** Null until setup has finished; then whether the network's SDK started. */
    fun isInitialized(): Boolean?
    fun getBanner(): IBanner?
    fun getInterstitial(): IInterstitial?
    fun getRewarded(): IRewarded?
    fun getNative(): INative?
}
