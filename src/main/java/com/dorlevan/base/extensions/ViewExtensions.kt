/*
 * Visibility helpers and a toast shortcut. hide uses GONE, so a hidden view also gives up its
 * layout space.
 */
package com.dorlevan.base.extensions

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * showView and hideView only forward to show and hide.
 */
fun View.showView() = show()

fun View.hideView() = hide()

fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}
