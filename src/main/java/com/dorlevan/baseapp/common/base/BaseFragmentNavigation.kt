package com.dorlevan.baseapp.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dorlevan.base.annotation.SetLayout

/**
 * A screen of the navigation host: its binding is inflated from the layout that its [SetLayout]
 * names, and [initViews] runs once the view exists.
 */
abstract class BaseFragmentNavigation : Fragment() {
    private var binding: ViewDataBinding? = null

    abstract fun initViews()

    fun binding(): ViewDataBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = javaClass.getAnnotation(SetLayout::class.java)!!.value
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, false)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
