/*
 * Navigation arguments of the cropper screen: the chosen Image travels in a Bundle as a
 * Serializable under the key "image".
 */
package com.dorlevan.baseapp.ui.cropper

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorlevan.baseapp.data.model.Image

data class CropperFragmentArgs(
    val image: Image
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("image", this.image)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CropperFragmentArgs {
            // Setting the class loader lets the Bundle deserialize Image with the app's classes.
            bundle.setClassLoader(CropperFragmentArgs::class.java.classLoader)
            // A missing or null image throws IllegalArgumentException, so the cropper cannot be
            // opened without one.
            val image = bundle.getSerializable("image") as Image?
                ?: throw IllegalArgumentException("Required argument \"image\" is missing")
            return CropperFragmentArgs(image)
        }
    }
}
