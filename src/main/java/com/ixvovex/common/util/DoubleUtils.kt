package com.ixvovex.common.util

object DoubleUtils {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    /**
     * True when called again within 500 ms of the last call.
     */
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val fast = time - lastClickTime < MIN_INTERVAL
        lastClickTime = time
        return fast
    }
}
