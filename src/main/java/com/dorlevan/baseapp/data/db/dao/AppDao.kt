/*
 * Room DAO for App rows keyed by appKey; every method is a suspend function.
 */
package com.dorlevan.baseapp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorlevan.baseapp.data.model.App

@Dao
abstract class AppDao {
    /**
     * IGNORE keeps the existing row with the same appKey, and the returned id is -1 for each
     * skipped app.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAllIgnore(apps: List<@JvmWildcard App>): List<Long>

    /**
     * REPLACE removes the row with the same appKey, then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAllOrReplace(apps: List<@JvmWildcard App>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(app: App): Long

    @Query("DELETE FROM APP")
    abstract suspend fun deleteAll()

    /**
     * A null key matches no row, since = with NULL is never true, so the result is null.
     */
    @Query("SELECT * FROM APP WHERE APPKEY == :key")
    abstract suspend fun getByKey(key: String?): App?
}
