package com.dorlevan.base.library.recyclerview

/**
 * An item of an [RVAdapter] list.
 */
interface RVModel
