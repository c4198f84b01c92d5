/*
 * Shows one news item: a NewsBean read from the "data" extra fills the banner image, content, time
 * and title bar, and the back button finishes the activity.
 */
package com.dorroro.question.activity.discover

import com.dorroro.question.R
import com.dorroro.question.data.NewsBean
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.util.image.GlideImageLoader
import kotlinx.android.synthetic.main.activity_discover_detail.*

class DiscoverDetailActivity:BaseActivity(){
    override fun initView() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // The cast throws if the extra is missing or is not a NewsBean.
        val bean = intent.getSerializableExtra("data") as NewsBean
        GlideImageLoader.create(mImageView)
            .loadImageForColorPlaceholder(bean.bannerImage)
        tvContent.text = bean.content
        tvTime.text = bean.time
        titleBar.centerTextView.text = bean.title
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_discover_detail
    }
}
