/*
 * Adapts a detail list that mixes Image and AdAdmob models. getItemViewType maps Image to 1 and
 * AdAdmob to 0, and onCreateViewHolder inflates the matching binding for that number. Each holder
 * casts its model by position; image rows forward clicks to the listener, and ad rows ask
 * AdManager to fill a native ad container.
 */
package com.dorlevan.baseapp.ui.detail

import android.view.ViewGroup
import com.hvmobile.venom.hd.wallpapers.R
import com.dorlevan.base.library.recyclerview.RVAdapter
import com.dorlevan.base.library.recyclerview.RVHolder
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.common.admanager.AdManager
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.ItemAdAdmobBinding
import com.dorlevan.baseapp.databinding.ItemDetailImageBinding

class DetailRVA : RVAdapter<RVModel>(null, null) {

    /**
     * Images are equal by name alone, so a changed image with the same name is not rebound; other
     * pairs use the base comparison.
     */
    override fun areContentsTheSame(oldItem: RVModel, newItem: RVModel): Boolean {
        if (oldItem is Image && newItem is Image) {
            return oldItem.getName() == newItem.getName()
        }
        return super.areContentsTheSame(oldItem, newItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RVHolder<RVModel, *> {
        return when (viewType) {
            0 -> {
                AdViewHolder(inflateBinding(parent, R.layout.item_ad_admob))
            }

            1 -> {
                ImageViewHolder(inflateBinding(parent, R.layout.item_detail_image))
            }

            else -> throw IllegalArgumentException("Invalid viewType : $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any other model gives -1, which onCreateViewHolder rejects with
        // IllegalArgumentException.
        return when (getItem(position)) {
            is Image -> {
                1
            }

            is AdAdmob -> {
                0
            }

            else -> -1
        }
    }

    inner class ImageViewHolder(binding: ItemDetailImageBinding) :
        RVHolder<RVModel, ItemDetailImageBinding>(binding) {

        override fun setDataOnView(
            modelList: List<RVModel>,
            position: Int,
            listener: RVListener?
        ) {
            // The cast holds because only Image items receive view type 1 and this holder.
            val image = modelList[position] as Image
            binding.setImage(image)
            binding.imageView.setOnClickListener {
                // The listener gets the item and position captured at bind time, not the current
                // adapter position.
                listener?.onItemClick(modelList[position], position)
            }
        }
    }

    inner class AdViewHolder(binding: ItemAdAdmobBinding) :
        RVHolder<RVModel, ItemAdAdmobBinding>(binding) {

        override fun setDataOnView(
            modelList: List<RVModel>,
            position: Int,
            listener: RVListener?
        ) {
            val adAdmob = modelList[position] as AdAdmob
            binding.setAd(adAdmob)
            val nativeAdContainer = binding.ad
            // Runs on every bind, so each rebind of an ad row requests a new load into its
            // container.
            AdManager.loadNativeAd(nativeAdContainer)
        }
    }
}
