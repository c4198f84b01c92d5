/*
 * Draws the answer sheet: one numbered cell per question, numbered as its position plus one.
 * Before submission a cell only shows whether the question has an answer. After submission blank
 * cells stay normal, and answered ones are marked right or wrong by comparing the stored answers.
 * Changing isSubmit restyles cells only when they are bound again.
 */
package com.dorroro.question.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorroro.question.R
import com.ixvovex.common.data.ProblemTable

class DaTiKaAdapter(val list: MutableList<ProblemTable>, var isSubmit: Boolean = false) :
    BaseQuickAdapter<ProblemTable, BaseViewHolder>(R.layout.item_exam_result, list) {

    override fun convert(helper: BaseViewHolder, item: ProblemTable) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val tvValue = helper.getView<TextView>(R.id.tvValue)
        // Forwards the tap with the item's position found at tap time, not at bind time.
        clItem.setOnClickListener {
            setOnItemClick(clItem, getItemPosition(item))
        }
        val itemPosition = getItemPosition(item)
        tvValue.text = (itemPosition + 1).toString()
        if (!isSubmit) {
            //未提交试卷
            if (TextUtils.isEmpty(item.myAnswer)) {
                tvValue.setBackgroundResource(R.drawable.shape_circle_normal)
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.base_color))
            } else {
                tvValue.setBackgroundResource(R.drawable.shape_circle_select)
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        } else {
          //提交试卷
            val rightAnswer = item.rightAnswer
            val myAnswer = item.myAnswer
            // A null or empty answer counts as unanswered here, just as in the unsubmitted branch.
            if (myAnswer.isNullOrEmpty()){
                //未填写
                tvValue.setBackgroundResource(R.drawable.shape_circle_normal)
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.base_color))
            }else{
                //已填写
                if (rightAnswer.replace(",", "") == item.myAnswer) {
                    //对
                    tvValue.setBackgroundResource(R.drawable.shape_circle_answer_right)
                    tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    //错
                    tvValue.setBackgroundResource(R.drawable.shape_circle_answer_error)
                    tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        }
    }

}
