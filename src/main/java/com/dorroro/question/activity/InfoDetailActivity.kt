/*
 * Shows one InfoLeftData passed in the intent under the key "info": content goes in the title bar,
 * desc in the body, and the left button closes the screen.
 */
package com.dorroro.question.activity

import android.widget.TextView
import com.dorroro.question.R
import com.dorroro.question.data.InfoLeftData
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.ixvovex.common.base.BaseActivity

class InfoDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return  R.layout.activity_info_detail
    }

    override fun initView() {
        // A missing extra gives null, and the safe calls then leave both texts empty.
        val info = intent.getParcelableExtra<InfoLeftData>("info")

        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)

        titleBar.centerTextView.text = info?.content

        findViewById<TextView>(R.id.type_content).text = info?.desc

        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }
}
