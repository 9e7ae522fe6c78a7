/*
 * Loads and shows a MoPub rewarded video through the SDK's static MoPubRewardedVideos calls, keyed
 * by the builder's rewardedId. The constructor loads at once. Load callbacks set SUCCESS, or set
 * ERROR and retry after 15 seconds, for up to eight consecutive failures. show stores the caller's
 * callback and plays the video when one is available. Completion invokes the stored callback, and
 * closing the video posts a reload after one second.
 */
package com.dorlevan.baseapp.common.admanager.mopub

import android.content.Context
import android.os.Handler

import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedVideoListener
import com.mopub.mobileads.MoPubRewardedVideos
import com.dorlevan.baseapp.common.admanager.AdManager
import com.dorlevan.baseapp.common.admanager.AdStates
import com.dorlevan.baseapp.common.admanager.interfaces.IRewarded

class MopubRewarded(
        context: Context,
        private val builder: MopubConfig.Builder,
) : IRewarded, MoPubRewardedVideoListener {

    private var state: AdStates = AdStates.LOADING
    private var retryCount = 0

    /**
     * Holds the callback from the last successful show. It is replaced on each show and not
     * cleared after it runs.
     */
    private var onSuccess: (() -> Unit)? = null

    init {
        load()
    }

    private fun retry() {
        load()
    }

    override fun getMaxRetries(): Int {
        return builder.maxRetries
    }

    override fun show(success: () -> Unit): Boolean {
        // The ID is read on each call, so it reflects any test ID set by MopubConfig. A null ID
        // becomes an empty string.
        if (MoPubRewardedVideos.hasRewardedVideo(builder.rewardedId ?: "")) {
            AdManager.log("Mopub - Rewarded - isLoaded (show)")
            // Stored before the video starts, so the completion callback can find it.
            onSuccess = success
            MoPubRewardedVideos.showRewardedVideo(builder.rewardedId ?: "")
            return true
        }

        AdManager.log("Mopub - Rewarded - isNotLoaded (show)")
        return false
    }

    private fun load() {
        setState(AdStates.LOADING)

        // Registers this object as the listener before each load request.
        MoPubRewardedVideos.setRewardedVideoListener(this)

        MoPubRewardedVideos.loadRewardedVideo(builder.rewardedId ?: "")
    }

    private fun setState(newState: AdStates) {
        state = newState
        AdManager.log("Mopub - Rewarded - AdStatus : $newState")
    }

    override fun getState(): AdStates {
        return state
    }

    override fun onRewardedVideoClicked(adUnitId: String) {
    }

    override fun onRewardedVideoClosed(adUnitId: String) {
        AdManager.log("Mopub - Rewarded - closed")
        // Reloads one second after the video closes. retryCount is not changed here.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                retry()
            }
        }, 1 * 1000)
    }

    override fun onRewardedVideoCompleted(adUnitIds: MutableSet<String>, reward: MoPubReward) {
        // Does nothing if no show has stored a callback yet.
        onSuccess?.invoke()
        AdManager.log("Mopub - Rewarded - completed")
    }

    override fun onRewardedVideoLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
        AdManager.log("Mopub - Rewarded - onError : $errorCode")
        setState(AdStates.ERROR)

        // Eight consecutive failures end retrying. A successful load resets the count to 0.
        if (retryCount >= 8)
            return
        retryCount++

        Handler().postDelayed(object : Runnable {
            override fun run() {
                retry()
            }
        }, 15 * 1000)
    }

    override fun onRewardedVideoLoadSuccess(adUnitId: String) {
        AdManager.log("Mopub - Rewarded - onAdLoaded")
        setState(AdStates.SUCCESS)
        retryCount = 0
    }

    override fun onRewardedVideoPlaybackError(adUnitId: String, errorCode: MoPubErrorCode) {
    }

    override fun onRewardedVideoStarted(adUnitId: String) {
    }

}
