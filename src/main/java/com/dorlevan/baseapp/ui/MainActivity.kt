package com.dorlevan.baseapp.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorlevan.baseapp.common.admanager.AdManager
import com.dorlevan.baseapp.data.db.AppDatabase
import com.hvmobile.venom.hd.wallpapers.R
import kotlinx.coroutines.launch

/**
 * The launcher: the navigation host (detail screen, then cropper) above the banner, and the ads
 * set up from the app's stored config.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        lifecycleScope.launch {
            val app = AppDatabase.getInstance(this@MainActivity).appDao().getByKey(packageName)
            AdManager.setup(this@MainActivity, app, findViewById(R.id.banner))
        }
    }
}
