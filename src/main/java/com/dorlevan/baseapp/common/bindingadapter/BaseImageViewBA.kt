/*
 * Binding helper that loads a URL into an ImageView with Glide and reports the outcome to an
 * optional callback. ItemDetailImageBinding calls it with no callback, so the JvmOverloads form
 * without one is used there.
 */
package com.dorlevan.baseapp.common.bindingadapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object BaseImageViewBA {

    /** Loads [url] into [view]; [callback] hears true once it shows, false when it failed. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, url: String?, callback: ((Boolean) -> Unit)? = null) {
        // Glide.with(view) ties the request to the lifecycle of the view's host, and into(view)
        // replaces any earlier request on the same view.
        Glide.with(view).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                callback?.invoke(false)
                // Returning false lets Glide go on with its own failure handling for the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                callback?.invoke(true)
                // Returning false again means Glide still sets the drawable on the view itself.
                return false
            }
        }).into(view)
    }
}
