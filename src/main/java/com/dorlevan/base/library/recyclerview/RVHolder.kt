/*
 * Base holder that keeps an item's binding, whose root becomes the holder's item view; subclasses
 * fill that binding in setDataOnView.
 */
package com.dorlevan.base.library.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RVHolder<M : RVModel, B : ViewDataBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun setDataOnView(modelList: List<M>, position: Int, listener: RVListener?)
}
