/*
 * Reads the display width in pixels and sets a view's height. Reassigning layoutParams makes the
 * view request a new layout.
 */
package com.ixvovex.common.util

import android.content.Context
import android.view.View

object ScreenUtil {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
