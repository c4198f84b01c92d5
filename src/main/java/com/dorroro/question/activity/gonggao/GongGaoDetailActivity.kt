/*
 * Shows one announcement: a GongGaoBean from the "data" extra fills the title, content, time and
 * origin views, and the back button finishes the activity.
 */
package com.dorroro.question.activity.gonggao

import com.dorroro.question.R
import com.dorroro.question.data.GongGaoBean
import com.ixvovex.common.base.BaseActivity
import kotlinx.android.synthetic.main.activity_gonggao_detail.*

//公告详情页面
class GongGaoDetailActivity : BaseActivity() {
    override fun initView() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // The cast throws when the extra is absent or holds another type.
        val bean = intent.getSerializableExtra("data") as GongGaoBean
        tvTitle.text =bean.title
        tvContent.text = bean.content
        tvTime.text = bean.time
        tvOrigin.text = bean.origin
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gonggao_detail
    }
}
