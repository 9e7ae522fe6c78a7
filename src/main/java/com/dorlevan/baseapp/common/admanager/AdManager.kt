package com.dorlevan.baseapp.common.admanager

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.dorlevan.base.extensions.hide
import com.dorlevan.base.extensions.show
import com.dorlevan.baseapp.common.admanager.interfaces.INetwork
import com.dorlevan.baseapp.common.admanager.mopub.MopubConfig
import com.dorlevan.baseapp.data.model.App
import timber.log.Timber

/**
 * The app's ads: the network that the stored config names, its banner on the main screen, the
 * interstitial shown after a wallpaper was set, and the native slots of the lists.
 */
object AdManager {
    /** Set when a wallpaper was set; the interstitial is shown once the user is back. */
    var showInterstitialNext = false

    private var debug = false
    private var network: INetwork? = null

    fun isDebug(): Boolean = debug

    /** Goes to the app's log, which is planted in debug builds only. */
    fun log(message: String) {
        Timber.tag("AdManager").d(message)
    }

    /**
     * App start: sets up MoPub from the stored config's mopub ids (none stored: no network) and,
     * once setup has finished, places its banner in [bannerContainer].
     */
    fun setup(activity: Activity, app: App?, bannerContainer: ViewGroup) {
        debug = activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (debug && Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
        val mopub = app?.ads?.mopub
        network = mopub?.let {
            MopubConfig.Builder()
                .setBannerId(it.bannerId)
                .setInterstitialId(it.interstitialId)
                .setRewardedId(it.rewardedId)
                .build()
        }
        network?.let {
            it.setup(activity)
            placeBanner(it, bannerContainer)
        }
    }

    private fun placeBanner(network: INetwork, container: ViewGroup) {
        when (network.isInitialized()) {
            null -> Handler(Looper.getMainLooper()).postDelayed({ placeBanner(network, container) }, 500)
            true -> network.getBanner()?.let { container.addView(it.getView()) }
            false -> log("Setup failed, no banner")
        }
    }

    /** The user is back on the main screen: shows the interstitial once if one is due. */
    fun onMainScreen() {
        if (!showInterstitialNext) return
        showInterstitialNext = false
        network?.getInterstitial()?.show()
    }

    /** Fills [container] with the network's native ad, or hides it when there is none. */
    fun loadNativeAd(container: ViewGroup) {
        container.removeAllViews()
        val native = network?.getNative()
        if (native == null) {
            container.hide()
            return
        }
        container.addView(native.getView())
        container.show()
    }
}
