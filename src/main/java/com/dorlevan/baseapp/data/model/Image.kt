package com.dorlevan.baseapp.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorlevan.base.library.recyclerview.RVModel
import java.io.Serializable

/**
 * A stored wallpaper: [path] is where its full picture is.
 */
@Entity
data class Image(
    @PrimaryKey val path: String,
    private val name: String?,
    val category: String?
) : RVModel, Serializable {

    fun getName(): String? = name

    fun getImageFullUrl(): String = path
}
