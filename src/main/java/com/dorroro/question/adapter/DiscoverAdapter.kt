/*
 * Shows news items in the base adapter's data mode, with cover image, title, content and time on
 * each row. Tapping a row starts DiscoverDetailActivity and passes the whole item as an extra.
 */
package com.dorroro.question.adapter

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorroro.question.R
import com.dorroro.question.activity.discover.DiscoverDetailActivity
import com.dorroro.question.data.NewsBean
import com.evroren.common.base.BaseRecyclerHolder
import com.ixvovex.common.util.image.GlideImageLoader
import com.ixvovex.common.view.RoundCornerImageView

/**
 * Extends BaseRecyclerAdapter of this package. mDatas is inherited from there.
 */
class DiscoverAdapter(private val context: Context) :
    BaseRecyclerAdapter<NewsBean>(context) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_discover
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        // The position indexes mDatas directly, which holds because the placeholder row never
        // reaches onBindView.
        val bean = mDatas[position]
        val clItem = holder.getView<ConstraintLayout>(R.id.clItem)
        val mImageView = holder.getView<RoundCornerImageView>(R.id.mImageView)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvTime = holder.getView<TextView>(R.id.tvTime)

        GlideImageLoader.create(mImageView).loadImageForColorPlaceholder(bean.bannerImage)
        tvTitle.text = bean.title
        tvContent.text = bean.content
        tvTime.text = bean.time

        // The listener captures this bean, so each row opens the item it was last bound to.
        clItem.setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    DiscoverDetailActivity::class.java
                ).apply {
                    // Passing the bean compiles only because NewsBean is Serializable or
                    // Parcelable; the extra key is data.
                    putExtra("data", bean)
                })
        }
    }

}
