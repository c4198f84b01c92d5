/*
 * Shows a screen with a fixed title and a version line filled from the installed package's
 * versionName, which PackageManager looks up by the app's own package name. The title bar's back
 * button finishes the activity.
 */
package com.ixvovex.common.user.activity

import android.widget.TextView
import com.ixvovex.common.R
import com.ixvovex.common.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.centerTextView.text = "关于我们"
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tvVersion).text =
            "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }
}
