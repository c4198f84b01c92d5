/*
 * Binds one chapter per row: its title and a progress line from finished and total topic counts,
 * e.g. 5 of 20 gives 练习进度  （5/20）. Tapping the row calls ARouterUtil.toDaTiActivity with the
 * chapter's title, its id and mode 1.
 */
package com.dorroro.question.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorroro.question.R
import com.dorroro.question.data.ChapterBean
import com.ixvovex.common.util.ARouterUtil

class ChapterAdapter(list: MutableList<ChapterBean>) :
    BaseQuickAdapter<ChapterBean, BaseViewHolder>(R.layout.item_chapter, list) {

    override fun convert(helper: BaseViewHolder, item: ChapterBean) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvProgress = helper.getView<TextView>(R.id.tvProgress)
        clItem.setOnClickListener {
            ARouterUtil.toDaTiActivity(item.title, item.id, 1)
        }
        tvTitle.text = item.title
        val s = StringBuilder()
        s.append("练习进度  （")
        s.append(item.finishTopic).append("/").append(item.allTopic)
        s.append("）")
        tvProgress.text = s
    }
}
