/*
 * Lists exams with title, question count and the last saved score. Tapping a row calls
 * ARouterUtil.toDaTiActivity with the exam's title, its id and mode 4.
 */
package com.dorroro.question.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorroro.question.R
import com.dorroro.question.data.ChapterBean
import com.ixvovex.common.util.ARouterUtil
import com.ixvovex.common.util.SPUtils

class ExamAdapter(list: MutableList<ChapterBean>) :
    BaseQuickAdapter<ChapterBean, BaseViewHolder>(R.layout.item_exam, list) {

    override fun convert(helper: BaseViewHolder, item: ChapterBean) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvMark = helper.getView<TextView>(R.id.tvMark)
        val tvAll = helper.getView<TextView>(R.id.tvAll)
        clItem.setOnClickListener {
            ARouterUtil.toDaTiActivity(item.title, item.id, 4)
        }
        tvTitle.text = item.title
        // The score is stored per title under exam_result_ plus the title, so exams sharing a
        // title share a score.
        val s = SPUtils.getString(context, "exam_result_" + item.title)
        // A null or empty value shows 历史成绩：暂无; any stored text is shown after 上次成绩：.
        if (TextUtils.isEmpty(s)){
            val sb = StringBuilder()
            sb.append("历史成绩：")
            sb.append("暂无")
            tvMark.text = sb
        }else{
            val sb = StringBuilder()
            sb.append("上次成绩：")
            sb.append(s)
            tvMark.text = sb
        }
        // Example: allTopic 30 gives 共30题.
        tvAll.text = "共" + item.allTopic + "题"
    }
}
