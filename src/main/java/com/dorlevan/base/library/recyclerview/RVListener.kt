/*
 * Click callback that RVAdapter passes to each holder when binding it.
 */
package com.dorlevan.base.library.recyclerview

interface RVListener {
    fun onItemClick(model: RVModel, position: Int)
}
