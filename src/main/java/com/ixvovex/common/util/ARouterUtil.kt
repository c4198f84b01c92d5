/*
 * Wraps ARouter navigation: each method builds a route path, adds any extras and navigates.
 * toDaTiKaActivity turns the question list into JSON with Gson, so the list travels as one String
 * extra. A stored phone number other than 0 counts as signed in, and toUserInfoActivity checks
 * this before opening the user screen.
 */
package com.ixvovex.common.util

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.ixvovex.common.data.ProblemTable
import com.ixvovex.common.param.SPKeys

/**
 * Opens the app's screens by their route paths.
 */
object ARouterUtil {

    /**
     * Because id has a default, Kotlin callers that leave it out must pass type by name.
     */
    fun toDaTiActivity(title: String, id: Int = 0, type: Int) {
        ARouter.getInstance().build("/app/DaTiActivity")
            .withString("title", title)
            .withInt("id", id)
            .withInt("type", type)
            .navigation()
    }

    fun toDaTiKaActivity(list: List<ProblemTable>, title: String, isKaoShi: Boolean) {
        ARouter.getInstance().build("/app/DaTiKaActivity")
            .withString("data", Gson().toJson(list))
            .withString("title", title)
            .withBoolean("isKaoShi", isKaoShi)
            .navigation()
    }

    fun toLoginActivity() = navigate("/common/login")

    fun toRegisterActivity() = navigate("/common/register")

    fun toMainActivity() = navigate("/app/MainActivity")

    fun toChapterActivity() = navigate("/app/ChapterActivity")

    fun toHistoryActivity() = navigate("/app/HistoryActivity")

    fun toAboutUsActivity() = navigate("/common/aboutUs")

    /**
     * Signed out, the login screen opens instead.
     */
    fun toUserInfoActivity(context: Context) {
        if (isLogin(context)) {
            navigate("/common/userInfo")
        } else {
            toLoginActivity()
        }
    }

    /**
     * 0 is SPUtils.getLong's default for a missing key, so it means no number was stored; after
     * signing in as 15012345678 this returns true.
     */
    fun isLogin(context: Context): Boolean {
        return SPUtils.getLong(context, SPKeys.getUserInfoKey(context)) != 0L
    }

    private fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }
}
