package com.ixvovex.common.param

import android.content.Context

object SPKeys {
    /**
     * The key under which the signed-in user's phone number is stored.
     */
    fun getUserInfoKey(context: Context): String = context.packageName + "_user_info"
}
