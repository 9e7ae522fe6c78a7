/*
 * Keeps one MoPub interstitial loaded for an Activity and shows it on request. The constructor
 * builds the SDK object and calls load. Callbacks set SUCCESS, or set ERROR and post another load
 * after 15 seconds, for up to eight failures in a row. Dismissal starts a fresh load so that an ad
 * is ready for the next show. show forwards to the SDK only when it reports the ad ready, and
 * returns whether it did.
 */
package com.dorlevan.baseapp.common.admanager.mopub

import android.app.Activity
import android.os.Handler

import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.dorlevan.baseapp.common.admanager.AdManager
import com.dorlevan.baseapp.common.admanager.AdStates
import com.dorlevan.baseapp.common.admanager.interfaces.IInterstitial

class MopubInterstitial(
        private val activity: Activity,
        private val builder: MopubConfig.Builder,
) : IInterstitial, MoPubInterstitial.InterstitialAdListener {
    /**
     * The ID is read once, here. MopubConfig calls setTestIds before constructing this object, so
     * debug test IDs are already in place.
     */
    private val interstitial: MoPubInterstitial = MoPubInterstitial(activity, builder.interstitialId ?: "")
    private var state: AdStates = AdStates.LOADING
    private var retryCount = 0

    init {
        load();
    }

    private fun retry() {
        load()
    }

    override fun getMaxRetries(): Int {
        return builder.maxRetries
    }

    private fun load() {
        setState(AdStates.LOADING)

        // The listener is attached again on each load, before load is called, so that callbacks
        // for the request reach this object.
        interstitial.setInterstitialAdListener(this)

        interstitial.load()
    }

    private fun setState(newState: AdStates) {
        state = newState
        AdManager.log("Mopub - Interstitial - AdStatus : $newState")
    }

    override fun getState(): AdStates {
        return state
    }


    override fun onInterstitialClicked(mopubInterstitial: MoPubInterstitial?) {
    }

    override fun onInterstitialDismissed(mopubInterstitial: MoPubInterstitial?) {
        AdManager.log("Mopub - Interstitial - dismissed")
        // Each shown ad is used up, so a reload starts right away. State returns to LOADING and
        // retryCount is left as it is.
        load()
    }

    override fun onInterstitialFailed(mopubInterstitial: MoPubInterstitial?, code: MoPubErrorCode?) {
        AdManager.log("Mopub - Interstitial - onError : $code")
        setState(AdStates.ERROR)

        // Stops after eight consecutive failures. A successful load resets the count to 0.
        if (retryCount >= 8)
            return
        retryCount++
        Handler().postDelayed(object : Runnable {
            override fun run() {
                retry()
            }
        }, 15 * 1000)
    }

    override fun onInterstitialLoaded(mopubInterstitial: MoPubInterstitial?) {
        AdManager.log("Mopub - Interstitial - onAdLoaded")
        setState(AdStates.SUCCESS)
        retryCount = 0
    }

    override fun onInterstitialShown(mopubInterstitial: MoPubInterstitial?) {
    }

    override fun show(): Boolean {

        // When the ad is not ready, nothing is shown and false tells the caller no ad appeared.
        if (interstitial.isReady) {
            AdManager.log("Mopub - Interstitial - isLoaded (show)")
            interstitial.show()
            return true
        }
        AdManager.log("Mopub - Interstitial - isNotLoaded (show)")

        return false
    }

}
