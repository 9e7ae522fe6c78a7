/*
 * Drives the cropper screen from start to finish. A stored image is opened from the detail list
 * and its picture loads into the CropView. Tapping Set opens a dialog with three wallpaper
 * targets, and picking one writes a crop file to the cache and sets the wallpaper through the
 * shadow WallpaperManager before the app returns to the detail screen. openCropper has to run
 * before setWallpaper, because it starts the activity that the other helpers read. The cases cover
 * the lock screen with a PNG, the home screen with a JPEG, a crop file that cannot be written, and
 * a picture that fails to load.
 */
package com.dorlevan.baseapp.ui

import android.app.WallpaperManager
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.cropview.CropView
import com.dorlevan.baseapp.TestApp
import com.dorlevan.baseapp.data.model.Image
import com.hvmobile.venom.hd.wallpapers.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CropperTest {

    @Before
    fun setUp() = TestApp.reset()

    /**
     * openCropper assigns this; destination and setWallpaper throw if they run before it is set.
     */
    private lateinit var activity: MainActivity

    private fun destination(): Int {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    /** From the detail screen, taps the only stored image and waits for its picture's load to end. */
    private fun openCropper(image: Image): CropView {
        TestApp.storeImages(image)
        activity = TestApp.start()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.waitUntil("the image") { list.childCount == 1 }
        list.getChildAt(0).findViewById<ImageView>(R.id.imageView).performClick()
        TestApp.waitUntil("the cropper") { destination() == R.id.cropperFragment }
        val cropView = activity.findViewById<CropView>(R.id.cropView)
        // The picture loader keeps its request in the view's tag. The load has ended, whether it
        // succeeded or failed, once that request is no longer running.
        TestApp.waitUntil("the picture's load") {
            val request = cropView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?
            request != null && !request.isRunning
        }
        return cropView
    }

    /** Taps Set, checks the three choices, and picks [which]. */
    private fun setWallpaper(which: Int) {
        val set = activity.findViewById<View>(R.id.tvSet)
        set.performClick()
        // The two taps still give a single dialog, so a second tap while the dialog is showing
        // opens no second one.
        set.performClick()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val listView: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val choices = (0 until listView.adapter.count).map { listView.adapter.getItem(it) }
        assertEquals(listOf("Home screen", "Lock screen", "Home and lock screen"), choices)
        // which is the row index in the asserted order: 0 is home, 1 is lock and 2 is both.
        listView.performItemClick(null, which, which.toLong())
        TestApp.waitUntil("the return to the detail screen") { destination() == R.id.detailFragment }
    }

    private fun assertAllGreen(bitmap: Bitmap) {
        // Checks nine pixels (the corners, the edge midpoints and the centre) rather than every
        // pixel.
        for (x in listOf(0, bitmap.width / 2, bitmap.width - 1)) for (y in listOf(0, bitmap.height / 2, bitmap.height - 1)) {
            assertEquals("pixel $x, $y", Color.GREEN, bitmap.getPixel(x, y))
        }
    }

    private fun wallpaper(which: Int) =
        shadowOf(WallpaperManager.getInstance(TestApp.application)).getBitmap(which)!!

    @Test
    fun setsTheLockWallpaperToTheViewportCropAndGoesBackToAnInterstitial() {
        TestApp.application.applicationInfo.flags =
            TestApp.application.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        TestApp.storeMopubIds()
        // The crop view is upright, so it shows only the middle band; the picture's sides differ.
        val picture = TestApp.picture("sea.png", 900, 300, Color.RED, Color.GREEN, Color.BLUE)
        val cropView = openCropper(Image(picture, "sea.png", "A"))
        assertTrue(activity.findViewById<View>(R.id.tvSet).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
        val shown = Bitmap.createBitmap(cropView.width, cropView.height, Bitmap.Config.ARGB_8888)
        cropView.draw(Canvas(shown))
        assertAllGreen(shown)
        val viewRatio = cropView.width.toFloat() / cropView.height

        setWallpaper(1)

        val lock = wallpaper(WallpaperManager.FLAG_LOCK)
        // The lock wallpaper keeps the view's width-to-height ratio within 0.01 and is at least
        // the view's size; being all green shows the crop came from the shown area.
        assertEquals(viewRatio, lock.width.toFloat() / lock.height, 0.01f)
        assertTrue(lock.width >= cropView.width && lock.height >= cropView.height)
        assertAllGreen(lock)
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "image_set_wallpaper {item_name=sea.png}" })
        TestApp.waitUntil("the interstitial") {
            // The interstitial is counted by AdManager log lines that end in "(show)", and exactly
            // one such line is expected.
            ShadowLog.getLogsForTag("AdManager").count { it.msg.endsWith("(show)") } == 1
        }
        val png = File(TestApp.application.cacheDir, "cropped.png").readBytes()
        // A PNG file starts with 0x89 followed by 'P', so a .png image name gave a PNG crop.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte()), png.copyOf(2))
    }

    @Test
    fun aJpgImageIsCroppedToJpegForTheHomeScreen() {
        // The file is named "sun" with no extension, so the image name "sun.jpg" is what yields
        // cropped.jpg.
        openCropper(Image(TestApp.picture("sun", 600, 400, Color.YELLOW), "sun.jpg", "A"))

        setWallpaper(0)

        assertEquals(Color.YELLOW, wallpaper(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0))
        val jpeg = File(TestApp.application.cacheDir, "cropped.jpg").readBytes()
        // A JPEG file starts with the bytes 0xFF 0xD8.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), jpeg.copyOf(2))
    }

    @Test
    fun aCropThatCannotBeWrittenShowsTheErrorToast() {
        openCropper(Image(TestApp.picture("sun", 600, 400, Color.YELLOW), "sun.jpg", "A"))
        // A directory at the crop's path makes opening that path for writing fail.
        File(TestApp.application.cacheDir, "cropped.jpg").mkdirs()
        // Picks row 0 (home screen) straight away, without the checks that setWallpaper makes.
        activity.findViewById<View>(R.id.tvSet).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        TestApp.waitUntil("the error toast") {
            ShadowToast.getTextOfLatestToast() == "The wallpaper could not be set"
        }
        // After the failure the app stays on the cropper instead of returning to the detail
        // screen.
        assertEquals(R.id.cropperFragment, destination())
    }

    @Test
    fun aPictureThatFailsToLoadLeavesSetDisabled() {
        // No file exists at this path, so the load fails; openCropper still returns because its
        // wait ends on any finished request.
        openCropper(Image("/missing/picture.png", "picture.png", "A"))
        // After the failed load, Set stays disabled and the progress indicator stays visible.
        assertFalse(activity.findViewById<View>(R.id.tvSet).isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress).visibility)
    }
}
