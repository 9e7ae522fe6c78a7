/*
 * Base RecyclerView adapter whose list lives in an AsyncListDiffer. submitList hands each new list
 * to the differ, which compares it with the current one off the main thread and then dispatches
 * the item changes to this adapter. getItem, getItemCount and onBindViewHolder all read the
 * differ's current list, and each holder fills its own views.
 */
package com.dorlevan.base.library.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that diffs each submitted list with [areItemsTheSame] / [areContentsTheSame] and
 * binds every item through its holder's [RVHolder.setDataOnView] with [listener].
 */
abstract class RVAdapter<M : RVModel>(list: List<M>?, var listener: RVListener?) :
    RecyclerView.Adapter<RVHolder<M, *>>() {

    /**
     * The callback forwards to the adapter's open methods, so a subclass can override the identity
     * and content checks.
     */
    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<M>() {
        override fun areItemsTheSame(oldItem: M, newItem: M) =
            this@RVAdapter.areItemsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: M, newItem: M) =
            this@RVAdapter.areContentsTheSame(oldItem, newItem)
    })

    /**
     * The constructor list is submitted right away; a null list leaves the adapter empty.
     */
    init {
        submitList(list)
    }

    fun submitList(list: List<M>?) = differ.submitList(list)

    /**
     * Both checks default to equals. Under that default, a changed data-class item counts as a
     * different item and is removed and inserted rather than updated.
     */
    open fun areItemsTheSame(oldItem: M, newItem: M): Boolean = oldItem == newItem

    open fun areContentsTheSame(oldItem: M, newItem: M): Boolean = oldItem == newItem

    fun getItem(position: Int): M = differ.currentList[position]

    override fun getItemCount() = differ.currentList.size

    /**
     * The view is inflated without being attached to parent, because RecyclerView attaches holder
     * views itself.
     */
    fun <B : ViewDataBinding> inflateBinding(parent: ViewGroup, @LayoutRes layoutId: Int): B =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)

    override fun onBindViewHolder(holder: RVHolder<M, *>, position: Int) {
        // The holder gets the whole current list plus the position rather than a single item.
        holder.setDataOnView(differ.currentList, position, listener)
    }
}
