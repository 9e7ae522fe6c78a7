/*
 * Main screen that lists suggested images with native ad slots and opens the cropper for a tapped
 * image. initViews wires up the adapter, builds a DetailViewModel over DBDataUseCase, and asks it
 * for images suggested for the argument image. Each list the view model emits is merged with ad
 * slots placed by the stored config before it reaches the adapter. Each resume also gives
 * AdManager the chance to show a due interstitial.
 */
package com.dorlevan.baseapp.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.dorlevan.base.annotation.SetLayout
import com.dorlevan.base.library.recyclerview.RVListener
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.common.admanager.AdManager
import com.dorlevan.baseapp.common.base.BaseFragmentNavigation
import com.dorlevan.baseapp.data.db.AppDatabase
import com.dorlevan.baseapp.data.db.usecase.DBDataUseCase
import com.dorlevan.baseapp.data.model.AdAdmob
import com.dorlevan.baseapp.data.model.Image
import com.dorlevan.baseapp.databinding.DetailFragmentBinding
import com.dorlevan.baseapp.ui.cropper.CropperFragmentArgs
import com.hvmobile.venom.hd.wallpapers.R
import kotlinx.coroutines.launch

/**
 * The main screen: the images suggested for the one it was opened with (all stored ones on first
 * start), with native ad slots where the stored config places them.
 */
@SetLayout(R.layout.detail_fragment)
class DetailFragment : BaseFragmentNavigation(), RVListener {

    /**
     * Created together with the fragment, so it outlives a destroyed view; initViews attaches it
     * to each new RecyclerView.
     */
    private val adapter = DetailRVA()

    override fun initViews() {
        val binding = binding() as DetailFragmentBinding
        adapter.listener = this
        binding.recyclerView.adapter = adapter

        val application = requireActivity().application
        val database = AppDatabase.getInstance(application)
        // ViewModelProvider keeps one instance for this fragment, so the factory runs only when no
        // view model exists yet.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DetailViewModel(application, DBDataUseCase(database)) as T
        }).get(DetailViewModel::class.java)

        // Each emission re-reads the config in a coroutine of the view's lifecycle, which is
        // cancelled when the view is destroyed.
        viewModel.images.observe(viewLifecycleOwner) { images ->
            viewLifecycleOwner.lifecycleScope.launch {
                val ads = database.appDao().getByKey(application.packageName)?.ads
                adapter.submitList(withAdSlots(images, ads?.nativeFirst, ads?.nativeFrequency))
            }
        }
        // With no image argument, both filters are null and every stored image is suggested.
        @Suppress("DEPRECATION")
        val image = arguments?.getSerializable("image") as Image?
        viewModel.loadSuggestedImages(image?.path, image?.category)
    }

    override fun onResume() {
        super.onResume()
        AdManager.onMainScreen()
    }

    override fun onItemClick(model: RVModel, position: Int) {
        if (model is Image) {
            NavHostFragment.findNavController(this).navigate(R.id.cropperFragment, CropperFragmentArgs(model).toBundle())
        }
    }

    /** An ad slot stands before image [first], then before every [frequency]-th image after it. */
    private fun withAdSlots(images: List<Image>, first: Int?, frequency: Int?): List<RVModel> {
        val list = ArrayList<RVModel>()
        // Example: with first 2 and frequency 3, six images give 0, 1, ad, 2, 3, 4, ad, 5. A null
        // first adds no slot. A null or non-positive frequency adds only the slot before image
        // first.
        images.forEachIndexed { index, image ->
            if (first != null && index >= first &&
                (index == first || frequency != null && frequency > 0 && (index - first) % frequency == 0)
            ) {
                // Each slot is a new AdAdmob with identity equality, so under RVAdapter's default
                // check no slot matches one from an earlier list.
                list.add(AdAdmob())
            }
            list.add(image)
        }
        return list
    }
}
