/*
 * Loads a MoPub banner into a view created at construction, reports its load state, and keeps
 * retrying after failures. The constructor calls load at once. load sets LOADING, copies the
 * shared builder's bannerId and adSize into the view, registers this object as listener and
 * requests an ad. The SDK callbacks then set SUCCESS and show the view, or set ERROR, hide it and
 * post another load 30 seconds later.
 */
package com.dorlevan.baseapp.common.admanager.mopub

import android.content.Context
import android.os.Handler

import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import com.dorlevan.base.extensions.hide
import com.dorlevan.base.extensions.show
import com.dorlevan.baseapp.common.admanager.AdManager
import com.dorlevan.baseapp.common.admanager.AdStates
import com.dorlevan.baseapp.common.admanager.interfaces.IBanner

class MopubBanner(
        private val context: Context,
        private val builder: MopubConfig.Builder,
) : IBanner, MoPubView.BannerAdListener {

    private val view: MoPubView = MoPubView(context)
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

    override fun getView(): MoPubView {
        return view
    }

    private fun load() {
        setState(AdStates.LOADING)

        // A null bannerId becomes an empty string. The builder is read on every load, so a later
        // change to it is picked up by the next retry.
        view.setAdUnitId(builder.bannerId ?: "")
        view.setAdSize(builder.adSize)
        // The listener is registered before loadAd so that the load result reaches this instance.
        view.bannerAdListener = this

        view.loadAd()
    }

    private fun setState(newState: AdStates) {
        state = newState
        AdManager.log("Mopub - Banner - AdStatus : $newState")
    }

    override fun getState(): AdStates {
        return state
    }

    override fun onBannerClicked(bannerView: MoPubView?) {
    }

    override fun onBannerCollapsed(bannerView: MoPubView?) {
    }

    override fun onBannerExpanded(bannerView: MoPubView?) {
    }

    override fun onBannerFailed(bannerView: MoPubView?, code: MoPubErrorCode?) {
        AdManager.log("Mopub - Banner - onError : $code")
        setState(AdStates.ERROR)
        view.hide()

        // retryCount counts consecutive failures. After the eighth failure in a row it is already
        // 8, so no retry is posted and loading stops.
        if (retryCount >= 8)
            return
        retryCount++

        Handler().postDelayed(object : Runnable {
            override fun run() {
                // Runs on the Looper of the thread that created the Handler, 30 * 1000 ms (30 s)
                // after the failure.
                retry()
            }
        }, 30 * 1000)
    }

    override fun onBannerLoaded(banner: MoPubView) {
        AdManager.log("Mopub - Banner - onAdLoaded")
        setState(AdStates.SUCCESS)
        view.show()
        // Reset on success so that a later failure streak gets the full eight retries again.
        retryCount = 0
    }

}
