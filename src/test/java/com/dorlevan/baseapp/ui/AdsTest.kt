/*
 * Checks the MoPub setup that the app runs at start once a mopub entry is stored. The SDK is
 * initialised, a MoPubView is added to the banner container, and each failed load is logged and
 * retried after a delay while the banner stays hidden. Before each test the database is reset and
 * the application is flagged debuggable, so the debug-build path is the one exercised. Other cases
 * check that no banner is added without a mopub entry. They also drive MopubRewarded, with
 * MoPubRewardedVideos mocked statically, to show that the reward callback runs on completion but
 * not on close.
 */
package com.dorlevan.baseapp.ui

import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlevan.baseapp.TestApp
import com.dorlevan.baseapp.common.admanager.mopub.MopubConfig
import com.dorlevan.baseapp.common.admanager.mopub.MopubRewarded
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.Image
import com.hvmobile.venom.hd.wallpapers.R
import com.mopub.common.MoPub
import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubRewardedVideos
import com.mopub.mobileads.MoPubView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.anyString
import org.mockito.Mockito.mockStatic
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** No MoPub ad server is reachable here, so every load fails as it would offline. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.application.applicationInfo.flags =
            TestApp.application.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
    }

    /**
     * Counts the AdManager log lines that start with the prefix; the retry checks depend only on
     * these counts.
     */
    private fun logs(prefix: String) =
        ShadowLog.getLogsForTag("AdManager").count { it.msg.startsWith(prefix) }

    @Test
    fun startSetsMopubUpAndRetriesAFailedBannerEightTimes() {
        TestApp.storeMopubIds()
        val container = TestApp.start().findViewById<ViewGroup>(R.id.banner)
        // Ad setup finishes asynchronously, so the test waits for the view to appear instead of
        // checking right after start.
        TestApp.waitUntil("the banner") { container.childCount == 1 }
        assertTrue(MoPub.isSdkInitialized())
        // MoPub toasts at start in a debug build while its activities are missing from the manifest.
        assertNull(ShadowToast.getLatestToast())
        val banner = container.getChildAt(0) as MoPubView
        // The asserted unit id differs from the "banner" id that storeMopubIds stores.
        assertEquals("b195f8dd8ded45fe847ad89ed1d016da", banner.getAdUnitId())

        // Each round waits for the next error log, checks that the banner is hidden and that the
        // number of loads equals the number of failures, then advances the main looper by 30 s so
        // that the delayed retry can fire. Nine errors are the first load plus eight retries.
        for (failures in 1..9) {
            TestApp.waitUntil("banner failure $failures") { logs("Mopub - Banner - onError") == failures }
            assertEquals(View.GONE, banner.visibility)
            assertEquals(failures, logs("Mopub - Banner - AdStatus : LOADING"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        }
        // Even after the ninth error and another 30 s, there are still nine loads, so no tenth
        // load starts.
        assertEquals(9, logs("Mopub - Banner - AdStatus : LOADING"))

        // Calling the listener's loaded callback directly shows that a success makes the banner
        // visible.
        banner.bannerAdListener!!.onBannerLoaded(banner)
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun withoutAMopubEntryNoNetworkIsSetUp() {
        // No file exists at this path; the test only needs one row to show up as a sign that the
        // detail screen has loaded.
        TestApp.storeImages(Image("/pictures/sea.png", "sea.png", "A"))
        val activity = TestApp.start()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.waitUntil("the list") { list.childCount == 1 }
        // With no mopub entry stored, nothing is added to the banner container.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.banner).childCount)
    }

    @Test
    fun theRewardComesOnlyOnCompletion() {
        mockStatic(MoPubRewardedVideos::class.java).use { videos ->
            videos.`when`<Boolean> { MoPubRewardedVideos.hasRewardedVideo(anyString()) }.thenReturn(true)
            val rewarded = MopubRewarded(TestApp.application, MopubConfig.Builder().setRewardedId("rewarded"))
            var rewards = 0
            assertTrue(rewarded.show { rewards++ })
            // Closing the video on its own must not grant the reward.
            rewarded.onRewardedVideoClosed("rewarded")
            assertEquals(0, rewards)
            rewarded.onRewardedVideoCompleted(mutableSetOf("rewarded"), MoPubReward.success("coins", 1))
            assertEquals(1, rewards)
        }
    }
}
