package com.evroren.common.util

object RegularUtil {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    fun isMobile(mobile: String): Boolean = MOBILE.matches(mobile)
}
