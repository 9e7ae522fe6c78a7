/*
 * Shows the image passed in the navigation arguments in a crop view and sets the cropped result as
 * the device wallpaper. initViews binds the image and waits for the first layout to size the crop
 * frame to the view's shape. It then loads the full image and keeps the set button disabled until
 * loading reports success. Tapping the button opens a chooser dialog. The chosen option runs on a
 * background thread that crops to a cache file, decodes it and applies it through
 * WallpaperManager, then goes back to the UI thread for the toast, the ad flag, the analytics
 * event and back navigation.
 */
package com.dorlevan.baseapp.ui.cropper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.hvmobile.venom.hd.wallpapers.R
import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.extensions.hideView
import com.dorlevan.base.extensions.showView
import com.dorlevan.base.extensions.toast
import com.dorlevan.baseapp.common.admanager.AdManager
import com.dorlevan.baseapp.common.analytics.AnalyticsHelper
import com.dorlevan.baseapp.common.base.BaseFragmentNavigation
import com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.CropperFragmentBinding
import java.io.File
import kotlin.concurrent.thread
import timber.log.Timber

@SetLayout(R.layout.cropper_fragment)
class CropperFragment : BaseFragmentNavigation() {

    /**
     * Assigned at the start of initViews, so nothing may touch it before that call.
     */
    private lateinit var binding: CropperFragmentBinding
    private var image: Image? = null
    /**
     * Kept so a second tap cannot open another chooser while one is still showing.
     */
    private var dialog: AlertDialog? = null

    override fun initViews() {
        binding = binding() as CropperFragmentBinding
        val args = arguments?.let { CropperFragmentArgs.fromBundle(it) }
        image = args?.image
        binding.image = image

        // Measured sizes are zero before layout, so the viewport ratio can only be computed once
        // the first global layout pass has run.
        binding.cropView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this body run once; otherwise every relayout
                // would reset the viewport and reload the image.
                binding.cropView.viewTreeObserver.removeOnGlobalLayoutListener(this);
                val height: Float = binding.cropView.measuredHeight.toFloat();
                val width: Float = binding.cropView.measuredWidth.toFloat();
                // For example, a 1080 by 1920 view gives 0.5625, so the crop frame matches the
                // view's shape.
                binding.cropView.setViewportRatio(width / height)
                // Only a successful load re-enables the button; on failure the progress stays
                // visible and cropping cannot start.
                binding.tvSet.isEnabled = false
                binding.progress.showView()
                try {
                    BaseImageViewBA.loadImage(
                        binding.cropView,
                        image?.getImageFullUrl()
                    ) {
                        if (it) {
                            // The load callback may arrive off the main thread, so view changes
                            // are posted to the UI thread.
                            activity?.runOnUiThread {
                                binding.progress.hideView()
                                binding.tvSet.isEnabled = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        })

        binding.tvSet.setOnClickListener {
            if (dialog?.isShowing == true) return@setOnClickListener

            // Uses the fragment's context when activity is null; the !! throws if that is null as
            // well.
            showWallpaperDialog(activity ?: context!!)
        }

    }


    fun showWallpaperDialog(ctx: Context) {
        // The FLAG_SYSTEM and FLAG_LOCK targets need API 24, so older devices get only the home
        // option and always take the plain setBitmap branch.
        val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            arrayOf<String>(
                ctx.getString(R.string.home_screen),
                ctx.getString(R.string.lock_screen),
                ctx.getString(R.string.home_and_lock_screen)
            )
        } else {
            arrayOf<String>(ctx.getString(R.string.home_screen))
        }
        val builder = AlertDialog.Builder(ctx)
        // which is the index into options: 0 is home, 1 is lock and 2 is home and lock.
        builder.setItems(options) { _, which ->
            ctx.toast(R.string.wallpaper_set, Toast.LENGTH_LONG)
            // Cropping, file writes and setBitmap all block, so they run on a separate thread.
            thread {
                try {
                    val imageName = image?.getName()
                    val extension =
                        imageName?.substringAfterLast(".") ?: "jpg" // Get the file extension

                    // The file name is fixed, so each crop overwrites the previous file.
                    val croppedFile = File(ctx.cacheDir, "cropped.$extension")
                    val format =
                        if (extension == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                    // get() blocks this thread until the file is written, and any crop failure is
                    // caught below.
                    binding.cropView.cropHelper().crop().format(format).into(croppedFile).get()

                    val bitmap = BitmapFactory.decodeFile(croppedFile.absolutePath)

                    // A failed decode returns null, which leaves the wallpaper unchanged and shows
                    // no result toast.
                    if (bitmap != null) {
                        val wallpaperManager = WallpaperManager.getInstance(ctx)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Option 2 falls to the else branch and uses the flagless overload;
                            // the null crop hint passes the whole bitmap.
                            when (which) {
                                0 -> {
                                    wallpaperManager?.setBitmap(
                                        bitmap,
                                        null,
                                        true,
                                        WallpaperManager.FLAG_SYSTEM
                                    )
                                }

                                1 -> {
                                    wallpaperManager?.setBitmap(
                                        bitmap,
                                        null,
                                        true,
                                        WallpaperManager.FLAG_LOCK
                                    )
                                }

                                else -> {
                                    wallpaperManager?.setBitmap(bitmap)
                                }
                            }
                        } else {
                            wallpaperManager?.setBitmap(bitmap)
                        }

                        activity?.runOnUiThread {
                            ctx.toast(R.string.wallpaper_set_done)
                            // Raised only after the wallpaper has been applied.
                            AdManager.showInterstitialNext = true
                            AnalyticsHelper.logEvent("image_set_wallpaper") {
                                put("item_name", image?.getName())
                            }
                            activity?.onBackPressed()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from cropping, decoding or setting the wallpaper ends here and
                    // is reported on the UI thread.
                    activity?.runOnUiThread { ctx.toast(R.string.wallpaper_set_error) }
                }
            }
        }

        dialog = builder.create()
        dialog?.show()
    }
}
