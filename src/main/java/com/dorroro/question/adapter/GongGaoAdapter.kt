/*
 * Binds each announcement row by writing the item's title and time into two text views and setting
 * a click listener on the row container. The listener captures the item from that bind, so a
 * reused row opens whichever announcement was bound to it last.
 */
package com.dorroro.question.adapter

import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorroro.question.R
import com.dorroro.question.activity.gonggao.GongGaoDetailActivity
import com.dorroro.question.data.GongGaoBean

/**
 * The home tab's announcements; a tap opens the announcement's detail.
 */
class GongGaoAdapter(list: MutableList<GongGaoBean>) :
    BaseQuickAdapter<GongGaoBean, BaseViewHolder>(R.layout.item_gonggao, list) {

    override fun convert(helper: BaseViewHolder, item: GongGaoBean) {
        helper.getView<TextView>(R.id.tvTitle).text = item.title
        helper.getView<TextView>(R.id.tvTime).text = item.time
        helper.getView<ConstraintLayout>(R.id.clItem).setOnClickListener {
            context.startActivity(Intent(context, GongGaoDetailActivity::class.java).putExtra("data", item))
        }
    }
}
