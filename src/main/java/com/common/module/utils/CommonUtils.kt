package com.common.module.utils

import android.content.Context

/** Screen width in pixels; dialogs take 90 % of it. Filled at app start. */
var SCREEN_WIDTH: Int = 0

fun setBaseWindowDimensions(context: Context) {
    SCREEN_WIDTH = context.resources.displayMetrics.widthPixels
}
