/*
 * Loads suggested images for the detail screen from DBDataUseCase inside viewModelScope and
 * publishes them through the images LiveData.
 */
package com.dorlevan.baseapp.ui.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.baseapp.data.db.usecase.DBDataUseCase
import com.dorlevan.baseapp.data.model.Image
import kotlinx.coroutines.launch

class DetailViewModel(application: Application, private val useCase: DBDataUseCase) :
    BaseViewModel(application) {
    /**
     * Observers receive nothing until the first load posts a value.
     */
    var images: MutableLiveData<List<Image>> = MutableLiveData()
    fun loadSuggestedImages(currentPath: String?, category: String?) {
        viewModelScope.launch {
            try {
                // postValue hands the result to the main thread whichever thread the use case
                // resumes on.
                images.postValue(
                    useCase.getSuggestedImages(
                        currentPath,
                        category
                    )
                )
            } catch (e: Exception) {
                // Any failure leaves the list empty
                images.postValue(ArrayList())
            }
        }
    }
}
