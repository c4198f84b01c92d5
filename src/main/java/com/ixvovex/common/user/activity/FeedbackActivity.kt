/*
 * A feedback form that only checks its input. Submit shows a toast asking for content when the
 * trimmed text is empty. Otherwise it thanks the user and finishes, and the text is not stored or
 * sent anywhere.
 */
package com.ixvovex.common.user.activity

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.ixvovex.common.R
import com.ixvovex.common.base.BaseActivity
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

/**
 * 意见反馈
 */
class FeedbackActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.centerTextView.text = "意见反馈"
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    override fun setListener() {
        findViewById<TextView>(R.id.btnSubmit).setOnClickListener {
            // trim() makes input of only spaces count as empty, so "   " shows the prompt and the
            // screen stays open.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edtContent).text.toString().trim())) {
                AppToastMgr.shortToast(this, "请输入反馈内容！")
            } else {
                AppToastMgr.shortToast(this, "感谢您的反馈！")
                finish()
            }
        }
    }
}
