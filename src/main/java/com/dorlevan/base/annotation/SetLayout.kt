package com.dorlevan.base.annotation

import androidx.annotation.LayoutRes

/**
 * The layout a screen inflates its binding from.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SetLayout(@LayoutRes val value: Int)
