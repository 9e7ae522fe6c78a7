/*
 * Sets up MoPub as an ad network: it holds a Builder of ad unit IDs and settings, initializes the
 * SDK, then builds one ad object per configured unit. setup starts SDK initialization
 * asynchronously. Only when the callback reports success does it swap in test IDs in debug and
 * create the banner, the interstitial (only for an Activity context) and the rewarded ad. Each of
 * these starts loading as soon as it is built. The same Builder instance is shared with every ad
 * object, so the ID changes made by setTestIds reach all of them.
 */
package com.dorlevan.baseapp.common.admanager.mopub

import android.app.Activity
import android.content.Context

import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.logging.MoPubLog
import com.mopub.mobileads.MoPubView
import com.dorlevan.baseapp.common.admanager.AdManager
import com.dorlevan.baseapp.common.admanager.interfaces.IBanner
import com.dorlevan.baseapp.common.admanager.interfaces.IInterstitial
import com.dorlevan.baseapp.common.admanager.interfaces.INative
import com.dorlevan.baseapp.common.admanager.interfaces.INetwork
import com.dorlevan.baseapp.common.admanager.interfaces.IRewarded

class MopubConfig(
        private var builder: Builder? = null,
) : INetwork {
    /**
     * Null until the SDK callback runs, then true or false. Callers can therefore tell "not
     * finished" apart from "failed".
     */
    private var initialized: Boolean? = null
    private var banner: IBanner? = null
    private var interstitial: IInterstitial? = null
    private var rewarded: IRewarded? = null
    private var native: INative? = null

    override fun getMaxRetries(): Int {
        // Without a builder this returns -1, the same value as the Builder default.
        return builder?.maxRetries ?: -1
    }

    override fun setup(context: Context) {
        // With no builder, setup does nothing and initialized stays null.
        val builder = builder ?: return

        // The banner ID, or an empty string, is the ad unit passed to the SDK configuration.
        initMopub(context, builder.bannerId ?: "") { initialized ->

            if (!initialized) {
                setInitialized(false)
                return@initMopub
            }

            if (AdManager.isDebug()) {
                // Runs before any ad object is created, so those objects load with the test IDs.
                builder.setTestIds()
            }

            if (builder.bannerId != null) {
                setBanner(MopubBanner(context, builder))
            }
            // MopubInterstitial needs an Activity, so with any other Context no interstitial is
            // created and getInterstitial stays null.
            if (context is Activity) {
                if (builder.interstitialId != null) {
                    setInterstitial(MopubInterstitial(context, builder))
                }
            }
            if (builder.rewardedId != null) {
                setRewarded(MopubRewarded(context, builder))

            }

            // Set last, so a true value means the getters already return every ad object that was
            // built.
            setInitialized(true)
        }
    }

    override fun isInitialized(): Boolean? {
        return initialized
    }

    override fun getBanner(): IBanner? {
        return this.banner
    }

    override fun getInterstitial(): IInterstitial? {
        return this.interstitial
    }

    override fun getRewarded(): IRewarded? {
        return this.rewarded
    }

    override fun getNative(): INative? {
        return this.native
    }

    private fun initMopub(context: Context, adUnitId: String, function: (Boolean) -> Unit) {
        val level = if (AdManager.isDebug()) MoPubLog.LogLevel.DEBUG else MoPubLog.LogLevel.NONE
        MoPub.initializeSdk(context, SdkConfiguration.Builder(adUnitId)
                .withLogLevel(level)
                .withLegitimateInterestAllowed(false)
                .build()) {
            // Reports the SDK's own initialized flag instead of assuming the completion callback
            // means success.
            function(MoPub.isSdkInitialized())
        }
    }

    /**
     * Collects the network settings. Each ID stays null unless configured, and a null ID means
     * that ad type is skipped in setup.
     */
    class Builder {
        var countryCode = "MA"
        var bannerId: String? = null
            /**
             * The ad unit IDs can be changed only through the chaining setters or setTestIds.
             */
            private set
        var interstitialId: String? = null
            private set
        var rewardedId: String? = null
            private set
        var nativeId: String? = null
        var adSize: MoPubView.MoPubAdSize = MoPubView.MoPubAdSize.HEIGHT_90
        var maxRetries = -1

        fun build(): MopubConfig {
            return MopubConfig(this)
        }

        fun setBannerId(id: String?): Builder {
            this.bannerId = id
            return this
        }

        fun setInterstitialId(id: String?): Builder {
            this.interstitialId = id
            return this
        }

        fun setRewardedId(id: String?): Builder {
            this.rewardedId = id
            return this
        }

        /**
         * Passing null keeps the current value, which defaults to -1.
         */
        fun setMaxRetries(maxRetries: Int?): Builder {
            if (maxRetries != null)
                this.maxRetries = maxRetries
            return this
        }

        /**
         * Replaces only the IDs that are already set, so ad types that were not configured stay
         * null and are still skipped.
         */
        fun setTestIds() {
            if (bannerId != null)
                bannerId = "b195f8dd8ded45fe847ad89ed1d016da"
            if (interstitialId != null)
                interstitialId = "24534e1901884e398f1253216226017e"
            if (rewardedId != null)
                rewardedId = "920b6145fb1546cf8b5cf2ac34638bb7"
            if (nativeId != null)
                nativeId = "11a17b188668469fb0412708c3d16813"
        }
    }

    private fun setBanner(banner: IBanner) {
        this.banner = banner
    }

    private fun setInterstitial(interstitial: IInterstitial) {
        this.interstitial = interstitial
    }

    private fun setRewarded(rewarded: IRewarded) {
        this.rewarded = rewarded
    }

    private fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }
}
