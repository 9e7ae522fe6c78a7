/*
 * Base for view models that need the Application, which AndroidViewModel holds.
 */
package com.dorlevan.base.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseViewModel(application: Application) : AndroidViewModel(application)
