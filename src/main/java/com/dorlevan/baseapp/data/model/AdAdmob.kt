package com.dorlevan.baseapp.data.model

import com.dorlevan.base.library.recyclerview.RVModel

/**
 * A native ad slot of a list.
 */
class AdAdmob : RVModel
