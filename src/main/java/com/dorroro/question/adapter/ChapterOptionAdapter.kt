/*
 * Styles one answer option per row by question type and selection state. Single-choice and 判断题
 * items get circle shapes, and all other types get square ones. A selected option shows a neutral
 * selected shape when isKaoShi is true, otherwise a right or wrong shape chosen by isRight.
 * Unselected options fall back to the normal shape. Taps are forwarded to the adapter's own
 * item-click handling.
 */
package com.dorroro.question.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorroro.question.R
import com.dorroro.question.data.OptionData

class ChapterOptionAdapter(list: MutableList<OptionData>, private val isKaoShi: Boolean) :
    BaseQuickAdapter<OptionData, BaseViewHolder>(R.layout.item_chapter_option, list) {

    override fun convert(helper: BaseViewHolder, item: OptionData) {
        val clItem = helper.getView<ConstraintLayout>(R.id.clItem)
        val tvValue = helper.getView<TextView>(R.id.tvValue)
        val tvAnswer = helper.getView<TextView>(R.id.tvAnswer)
        clItem.setOnClickListener {
            // The position is looked up at tap time, so it stays current if rows shift after
            // binding.
            setOnItemClick(clItem, getItemPosition(item))
        }
        // 单选题 must match the type exactly, while 判断题 only has to appear somewhere in the type
        // text.
        if (item.type == "单选题" || item.type.contains("判断题")) {
            if (item.isSelect) {
                if (isKaoShi) {
                    tvValue.setBackgroundResource(R.drawable.shape_circle_select)
                } else {
                    tvValue.setBackgroundResource(if (item.isRight) R.drawable.shape_circle_answer_right else R.drawable.shape_circle_answer_error)
                }
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                // Every branch sets both background and text colour, since a recycled view keeps
                // whatever the previous option left on it.
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_1c1c1c))
                tvValue.setBackgroundResource(R.drawable.shape_circle_normal)
            }
        } else {
            if (item.isSelect) {
                if (isKaoShi) {
                    tvValue.setBackgroundResource(R.drawable.shape_square_select)
                } else {
                    tvValue.setBackgroundResource(if (item.isRight) R.drawable.shape_square_answer_right else R.drawable.shape_square_answer_error)
                }
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.color_1c1c1c))
                tvValue.setBackgroundResource(R.drawable.shape_square_normal)
            }
        }
        tvValue.text = item.value
        tvAnswer.text = item.answer
    }
}
