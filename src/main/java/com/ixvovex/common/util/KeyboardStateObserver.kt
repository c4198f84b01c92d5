/*
 * Watches global layouts on the activity's first content child. Each pass measures the window's
 * visible frame and, if its height changed since the last pass, reports show or hide by how much
 * of the root view is covered. The listener is set after construction, so a change before that is
 * measured and recorded but reported to no one.
 */
package com.ixvovex.common.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Tells when the soft keyboard shows or hides, from how much of the content view stays visible.
 */
class KeyboardStateObserver private constructor(activity: Activity) {

    /**
     * The activity's layout must already be set, or getChildAt(0) returns null and the non-null
     * property throws.
     */
    private val content: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private var listener: OnKeyboardVisibilityListener? = null
    private var lastVisibleHeight = 0

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener { onLayout() }
    }

    companion object {
        fun getKeyboardStateObserver(activity: Activity) = KeyboardStateObserver(activity)
    }

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener) {
        this.listener = listener
    }

    private fun onLayout() {
        val rect = Rect()
        content.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom - rect.top
        // Skipping unchanged heights keeps repeated layouts from firing the same callback. The
        // first pass is reported because lastVisibleHeight starts at 0.
        if (visibleHeight == lastVisibleHeight) return
        lastVisibleHeight = visibleHeight
        // Example: with a root of 2000 px, a visible height of 1200 hides 800 > 500, so show; a
        // visible height of 1900 hides 100, so hide.
        val totalHeight = content.rootView.height
        // A keyboard covers more than a quarter of the window.
        if (totalHeight - visibleHeight > totalHeight / 4) {
            listener?.onKeyboardShow()
        } else {
            listener?.onKeyboardHide()
        }
    }

    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow()

        fun onKeyboardHide()
    }
}
