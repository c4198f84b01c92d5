/*
 * Binds one ChapterBean per row in the same item_chapter layout as ChapterAdapter, but labels
 * progress 真题进度, e.g. 3 of 40 gives 真题进度  （3/40）. Tapping the row calls ARouterUtil.toDaTiActivity
 * with the title, the id and mode 3.
 */
package com.dorroro.question.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorroro.question.R
import com.dorroro.question.data.ChapterBean
import com.ixvovex.common.util.ARouterUtil

class HistoryAdapter(list: MutableList<ChapterBean>) :
    BaseQuickAdapter<ChapterBean, BaseViewHolder>(R.layout.item_chapter, list) {

    override fun convert(helper: BaseViewHolder, item: ChapterBean) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvProgress = helper.getView<TextView>(R.id.tvProgress)
        clItem.setOnClickListener {
            ARouterUtil.toDaTiActivity(item.title, item.id, 3)
        }
        tvTitle.text = item.title
        val s = StringBuilder()
        s.append("真题进度  （")
        s.append(item.finishTopic).append("/").append(item.allTopic)
        s.append("）")
        tvProgress.text = s
    }
}
