/*
 * Tests the detail screen's list and its view model against three stored images: two in category A
 * and one in B. One test stores an ad config and reads where the adapter puts native ad items
 * among the images. Another calls DetailViewModel.loadSuggestedImages directly and waits on its
 * LiveData for each pair of current path and category. The last taps a row and reads the cropper's
 * navigation arguments to confirm that the tapped image is passed on.
 */
package com.dorlevan.baseapp.ui

import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorlevan.baseapp.TestApp
import com.dorlevan.baseapp.data.db.usecase.DBDataUseCase
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.ui.cropper.CropperFragmentArgs
import com.dorlevan.baseapp.ui.detail.DetailRVA
import com.dorlevan.baseapp.ui.detail.DetailViewModel
import com.hvmobile.venom.hd.wallpapers.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    private val seaA = Image("/pictures/sea.png", "sea.png", "A")
    private val sunA = Image("/pictures/sun.png", "sun.png", "A")
    private val leafB = Image("/pictures/leaf.png", "leaf.png", "B")

    @Before
    fun setUp() {
        TestApp.reset()
        TestApp.storeImages(seaA, sunA, leafB)
    }

    private fun list(activity: MainActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows can be read or tapped only once the adapter has items and at least one child has
        // been laid out.
        TestApp.waitUntil("the list") { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        return list
    }

    @Test
    fun nativeAdSlotsStandWhereTheStoredConfigPlacesThem() {
        // This adds a fourth image. With the two last counters set to 1 and 2, the asserted order
        // becomes image, ad, image, image, ad, image.
        TestApp.storeImages(Image("/pictures/sky.png", "sky.png", "B"))
        val ads = App.AdNetworks(null, null, null, null, null, 1, 2)
        runBlocking {
            TestApp.database().appDao().insertOrReplace(
                App(null, ads, TestApp.application.packageName, null, null, null, null, null, null, null, null, null, null)
            )
        }
        val list = list(TestApp.start())
        val adapter = list.adapter as DetailRVA
        val kinds = (0 until adapter.itemCount).map { adapter.getItem(it) is AdAdmob }
        assertEquals(listOf(false, true, false, false, true, false), kinds)
        // No network offers a native ad: the slot's container is hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.ad).visibility)
    }

    @Test
    fun suggestionsAreTheCategoryLessTheCurrentImageAndAFailureLeavesNone() {
        val viewModel = DetailViewModel(TestApp.application, DBDataUseCase(TestApp.database()))
        fun load(path: String?, category: String?): List<Image>? {
            // Clearing the value first lets the wait tell a new result apart from the previous
            // one.
            viewModel.images.value = null
            viewModel.loadSuggestedImages(path, category)
            TestApp.waitUntil("the suggestions") { viewModel.images.value != null }
            return viewModel.images.value
        }
        // Category A minus the current image sea leaves only sun.
        assertEquals(listOf(sunA), load(seaA.path, "A"))
        assertEquals(listOf(leafB), load(null, "B"))
        // A null category takes the images of every category, still minus sun; they are compared
        // as sets because the order is not checked.
        assertEquals(setOf(seaA, leafB), load(sunA.path, null)!!.toSet())
        // With both arguments null, all three images come back.
        assertEquals(3, load(null, null)!!.size)

        // Once the table is dropped the query fails, and the view model then posts an empty list
        // rather than leaving the value null.
        TestApp.database().openHelper.writableDatabase.execSQL("DROP TABLE Image")
        assertEquals(emptyList<Image>(), load(null, null))
    }

    @Test
    fun tappingTheSecondImageOpensTheCropperWithIt() {
        val activity = TestApp.start()
        val list = list(activity)
        // Item 1 is read before the tap so that it can be compared with the cropper's argument.
        val second = (list.adapter as DetailRVA).getItem(1)
        list.getChildAt(1).findViewById<ImageView>(R.id.imageView).performClick()
        TestApp.waitUntil("the cropper") {
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
            host.navController.currentDestination!!.id == R.id.cropperFragment
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val cropper = host.childFragmentManager.primaryNavigationFragment!!
        // The image is read back from the cropper fragment's arguments bundle, so equality shows
        // that the tapped item was passed on.
        assertEquals(second, CropperFragmentArgs.fromBundle(cropper.requireArguments()).image)
    }
}
