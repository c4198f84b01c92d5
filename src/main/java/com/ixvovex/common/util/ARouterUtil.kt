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

    fun toLoginActivity() {
        ARouter.getInstance().build("/common/login").navigation()
    }

    fun toRegisterActivity() {
        ARouter.getInstance().build("/common/register").navigation()
    }

    fun toMainActivity() {
        ARouter.getInstance().build("/app/MainActivity").navigation()
    }

    fun toChapterActivity() {
        ARouter.getInstance().build("/app/ChapterActivity").navigation()
    }

    fun toHistoryActivity() {
        ARouter.getInstance().build("/app/HistoryActivity").navigation()
    }

    fun toAboutUsActivity() {
        ARouter.getInstance().build("/common/aboutUs").navigation()
    }

    /**
     * Signed out, the login screen opens instead.
     */
    fun toUserInfoActivity(context: Context) {
        if (isLogin(context)) {
            ARouter.getInstance().build("/common/userInfo").navigation()
        } else {
            toLoginActivity()
        }
    }

    fun isLogin(context: Context): Boolean {
        return SPUtils.getLong(context, SPKeys.getUserInfoKey(context)) != 0L
    }
}
