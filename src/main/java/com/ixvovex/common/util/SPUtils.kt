/*
 * Reads and writes one private SharedPreferences file. put picks the typed setter from the value's
 * runtime class and saves with apply(), which updates memory at once and writes to disk later.
 * Each getter returns a fixed default ("", 0 or 0L) when the key is missing.
 */
package com.ixvovex.common.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store in SharedPreferences.
 */
object SPUtils {
    private const val FILE_NAME = "share_data"

    /**
     * A null context throws here through !!.
     */
    private fun sp(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Stores a String, an Int or a Long under key.
     */
    fun put(context: Context?, key: String, value: Any) {
        val editor = sp(context).edit()
        // Any other type, such as a Boolean, throws before anything is written, and the editor is
        // never applied.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("unsupported type: " + value.javaClass)
        }
        editor.apply()
    }

    fun getString(context: Context?, key: String): String = sp(context).getString(key, "") ?: ""

    fun getInt(context: Context?, key: String): Int = sp(context).getInt(key, 0)

    fun getLong(context: Context?, key: String): Long = sp(context).getLong(key, 0L)
}
