/*
 * Scales dp by the system display density: 8dp at density 2.0 is 16px.
 */
package com.dorroro.question.util

import android.content.res.Resources

object TKUIUtil {
    fun dp2pxF(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
