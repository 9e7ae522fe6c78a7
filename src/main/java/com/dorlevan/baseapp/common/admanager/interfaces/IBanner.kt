/*
 * A banner ad: the view to add to a layout, plus its load state.
 */
package com.dorlevan.baseapp.common.admanager.interfaces

import android.view.View
import com.dorlevan.baseapp.common.admanager.AdStates

interface IBanner {
    fun getMaxRetries(): Int
    fun getView(): View
    fun getState(): AdStates
}
