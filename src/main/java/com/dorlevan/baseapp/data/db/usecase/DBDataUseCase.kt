/*
 * Thin layer that DetailFragment hands to DetailViewModel; it forwards the suggested-images query
 * to ImageDao.
 */
package com.dorlevan.baseapp.data.db.usecase

import com.dorlevan.baseapp.data.db.AppDatabase
import com.dorlevan.baseapp.data.model.Image

class DBDataUseCase(private val database: AppDatabase) {

    suspend fun getSuggestedImages(currentPath: String?, category: String?): List<Image> =
        database.imageDao().getSuggestedImages(currentPath, category)
}
