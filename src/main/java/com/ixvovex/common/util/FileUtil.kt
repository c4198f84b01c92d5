package com.ixvovex.common.util

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

object FileUtil {

    /**
     * The size of the app's cache directories, e.g. "1.25MB".
     */
    fun getCacheSize(context: Context): String {
        val size = folderSize(context.cacheDir) + folderSize(context.externalCacheDir)
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
            else -> String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0)
        }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    /**
     * Clears Glide's memory cache here and its disk cache on a worker thread, then posts true on
     * "key_clear_cache_success".
     */
    fun clearImageAllCache(context: Context) {
        Glide.get(context).clearMemory()
        Thread {
            Glide.get(context).clearDiskCache()
            LiveDataBus.get().with("key_clear_cache_success", Boolean::class.java).postValue(true)
        }.start()
    }
}
