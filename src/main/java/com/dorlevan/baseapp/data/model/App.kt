/*
 * Room entity for the stored config. Embedded fields are flattened into App's own columns.
 * AdNetworks adds the interstitial and native counts, and each AdNetwork adds its six fields under
 * the admob_, facebook_ or mopub_ prefix, matching the CREATE TABLE in AppDatabase_Impl.
 */
package com.dorlevan.baseapp.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The app's stored config, one row per app key.
 */
@Entity
data class App(
    val adContentRating: String?,
    @Embedded val ads: AdNetworks?,
    @PrimaryKey val appKey: String,
    val appName: String?,
    val demoModeEnabled: Boolean?,
    val imageUrlTemplate: String?,
    val imageEditEnabled: Boolean?,
    val imageSecurityEnabled: Boolean?,
    val privacyPolicyUrl: String?,
    val shuffleEnabled: Boolean?,
    val tabs: List<String>?,
    val updateAvailable: Boolean?,
    val updateToTargetApp: String?
) {
    /**
     * nativeFirst and nativeFrequency decide where DetailFragment puts ad slots in its list.
     */
    data class AdNetworks(
        @Embedded(prefix = "admob_") val admob: AdNetwork?,
        @Embedded(prefix = "facebook_") val facebook: AdNetwork?,
        @Embedded(prefix = "mopub_") val mopub: AdNetwork?,
        @ColumnInfo(name = "interstitial_first") val interstitialFirst: Int?,
        @ColumnInfo(name = "interstitial_frequency") val interstitialFrequency: Int?,
        @ColumnInfo(name = "native_first") val nativeFirst: Int?,
        @ColumnInfo(name = "native_frequency") val nativeFrequency: Int?
    )

    /**
     * Of the three networks, AdManager reads only mopub, for its banner, interstitial and rewarded
     * ids.
     */
    data class AdNetwork(
        val appId: String?,
        val bannerId: String?,
        val interstitialId: String?,
        val nativeId: String?,
        val rewardedId: String?,
        val status: Int?
    )
}
