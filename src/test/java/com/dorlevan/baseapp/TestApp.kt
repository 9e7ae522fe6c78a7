package com.dorlevan.baseapp

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dorlevan.baseapp.data.db.AppDatabase
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.ui.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** What the tests share: the app's own start, its database, pictures as local files, waiting. */
object TestApp {
    val application: Application get() = RuntimeEnvironment.getApplication()

    /** A fresh app: Robolectric gives each test new files, so the database is opened anew. */
    fun reset() {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Starts the manifest's launcher activity, as a tap on the icon does. */
    fun start(): MainActivity {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get() as MainActivity
    }

    fun database() = AppDatabase.getInstance(application)

    fun storeImages(vararg images: Image) {
        val db = database().openHelper.writableDatabase
        images.forEach {
            db.execSQL("INSERT INTO Image (path, name, category) VALUES (?, ?, ?)", arrayOf(it.path, it.getName(), it.category))
        }
    }

    /** Stores the app's config with a mopub entry of banner, interstitial and rewarded ids. */
    fun storeMopubIds() = runBlocking {
        val mopub = App.AdNetwork("app", "banner", "interstitial", null, "rewarded", 1)
        val ads = App.AdNetworks(null, null, mopub, null, null, null, null)
        database().appDao().insertOrReplace(
            App(null, ads, application.packageName, null, null, null, null, null, null, null, null, null, null)
        )
    }

    /** A PNG picture of the given size in upright bands of [colors], left to right, as a local file. */
    fun picture(name: String, width: Int, height: Int, vararg colors: Int): String {
        val file = File(application.filesDir, name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, colors[x * colors.size / width])
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** Runs the main looper, letting background work finish, until [condition] holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Timed out waiting for $what")
    }
}
