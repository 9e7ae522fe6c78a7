/*
 * Stores three local pictures as images, starts the app from its launcher intent and checks that
 * it lands on the detail screen with the picture of each visible row loaded. It then draws the
 * whole window into a bitmap and writes it as a PNG under target. TestApp.reset runs before the
 * test and clears the database singleton, so the images go into a newly opened database. The wait
 * runs the main looper, which lets the background query and the picture decoding finish before the
 * checks run.
 */
package com.dorlevan.baseapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorlevan.baseapp.data.model.Image
import com.hvmobile.venom.hd.wallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The app's start, as a tap on its icon: the detail screen shows the stored images with their
 * pictures. It also saves a picture of the screen (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() = TestApp.reset()

    @Test
    fun startShowsTheStoredImagesOnTheDetailScreen() {
        TestApp.storeImages(
            Image(TestApp.picture("sea.png", 600, 400, Color.BLUE), "sea.png", "A"),
            Image(TestApp.picture("sun.png", 600, 400, Color.YELLOW), "sun.png", "A"),
            Image(TestApp.picture("leaf.png", 600, 400, Color.GREEN), "leaf.png", "B")
        )
        val activity = TestApp.start()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        // With no tap at all, the start destination reached must be the detail screen.
        assertEquals(R.id.detailFragment, host.navController.currentDestination!!.id)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.waitUntil("the images with their pictures") {
            // The adapter must hold all three images, but only the rows already laid out are
            // checked: each one needs a drawable, which means its picture has been decoded and
            // set.
            list.adapter!!.itemCount == 3 && list.childCount > 0 && (0 until list.childCount).all {
                list.getChildAt(it).findViewById<ImageView>(R.id.imageView).drawable != null
            }
        }

        // The window is drawn only after the wait, so the saved PNG shows the loaded pictures.
        val root = activity.window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        // The path is relative to the working directory and made absolute only for the printed
        // message.
        val file = File("target/start.png").absoluteFile
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to $file")
    }
}
