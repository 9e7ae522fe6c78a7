package com.dorlevan.baseapp.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.dorlevan.baseapp.data.model.Image

@Dao
abstract class ImageDao {
    /** The images of [category] other than [currentPath]; a null argument filters nothing. */
    @Query("SELECT * FROM Image WHERE (:category IS NULL OR category = :category) AND (:currentPath IS NULL OR path != :currentPath)")
    abstract suspend fun getSuggestedImages(currentPath: String?, category: String?): List<Image>
}
