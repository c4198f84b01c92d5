/*
 * Shows an answer sheet for a question list passed in as JSON, counts answered, correct, wrong and
 * unanswered items, and lets the user jump to a question or hand in the paper. initView decodes
 * the intent extras into list and builds a six-column grid, and initData then tallies that list,
 * so it needs initView to have run first. Tapping a cell sends its position on the "exam_skip" bus
 * channel and closes the screen. Confirming submission posts "submit_paper", marks the adapter as
 * submitted, scores the list and saves the score under a key built from title.
 */
package com.dorroro.question.activity.datika

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dorroro.question.R
import com.dorroro.question.adapter.DaTiKaAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.data.ProblemTable
import com.ixvovex.common.util.LiveDataBus
import com.ixvovex.common.util.SPUtils
import kotlinx.android.synthetic.main.activity_datika.*

class DaTiKaActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_datika
    }

    override fun initView() {
        list.addAll(
            Gson().fromJson(
                intent.getStringExtra("data"),
                object : TypeToken<ArrayList<ProblemTable>>() {}.type
            )
        )
        title = intent.getStringExtra("title")
        titleBar.centerTextView.text = title
        isKaoShi = intent.getBooleanExtra("isKaoShi", false)
        // The adapter starts with its submitted flag off; it is switched on only after a confirmed
        // submission, in the delayed block below.
        mAdapter = DaTiKaAdapter(list, false)

        mRecyclerView.layoutManager = GridLayoutManager(this, 6)
        mRecyclerView.adapter = mAdapter

        loadingDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("交卷中...")
            .create()
    }

    override fun initData() {
        var daDui = 0
        var daCuo = 0
        var weiDa = 0
        for (problemTable in list) {
            val myAnswer = problemTable.myAnswer
            // A null or empty answer counts as unanswered and is never compared with the right
            // answer.
            if (myAnswer.isNullOrEmpty()) {
                weiDa++
            } else {//已答
                val rightAnswer = problemTable.rightAnswer
                // Commas are stripped from the right answer before comparing, so "A,C" matches a
                // stored "AC", but "CA" counts as wrong because order matters.
                if (rightAnswer.replace(",", "") == problemTable.myAnswer) {//回答正确
                    daDui++
                } else {//回答错误
                    daCuo++
                }
            }
        }

        // In exam mode only the answered and unanswered counts show; otherwise the correct and
        // wrong counts replace the answered count. The unanswered count shows in both modes.
        if (isKaoShi) {
            llDaCuo.visibility = View.GONE
            llDaDui.visibility = View.GONE
            tvYiDa.text = "已答" + (list.size - weiDa) + "题"
        } else {
            llYiDa.visibility = View.GONE
            tvDaCuo.text = "答错" + daCuo + "题"
            tvDaDui.text = "答对" + daDui + "题"
        }
        tvWeiDa.text = "未答" + weiDa + "题"
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            LiveDataBus.get().with("exam_skip",Int::class.java).postValue(position)
            finish()
        }
        tvCommit.setOnClickListener {
            // Once a submission is confirmed, later taps do nothing, so the score text set below
            // stays in place.
            if (isSubmit) {
                return@setOnClickListener
            }
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("确认交卷？")
                .addAction("取消") { dialog, index ->
                    dialog.dismiss()
                }
                .addAction("交卷") { dialog, index ->
                    dialog.dismiss()
                    // Set on confirming, so the paper cannot be submitted again during the delay.
                    isSubmit = true
                    loadingDialog?.show()
                    // The scoring runs 1500 ms later on the thread that created this Handler,
                    // while the loading dialog is showing.
                    Handler().postDelayed({
                        LiveDataBus.get().with("submit_paper",Boolean::class.java).postValue(true)
                        loadingDialog?.dismiss()
                        mAdapter.isSubmit = true
                        mAdapter.notifyDataSetChanged()

                        var totalScore = 0f

                        for (problemTable in list) {
                            val rightAnswer = problemTable.rightAnswer
                            // This is the same match rule as in initData, so unanswered questions
                            // never earn points.
                            if (rightAnswer.replace(",", "") == problemTable.myAnswer) {//回答正确
                                // Single-choice questions and any type containing 判断题 earn 0.5,
                                // and every other type earns 1. For example, 40 correct
                                // single-choice answers plus 60 correct answers of another type
                                // give 20 + 60 = 80.
                                val score = when {
                                    problemTable.type == "单选题" -> {
                                        0.5f
                                    }
                                    problemTable.type.contains("判断题") -> {
                                        0.5f
                                    }
                                    else -> {
                                        1f
                                    }
                                }
                                totalScore += score
                            }
                        }

                        // The score is saved as text with the 分 suffix, e.g. "80.0分", under a key
                        // that includes the sheet title.
                        SPUtils.put(this, "exam_result_" + title, totalScore.toString() + "分")
                        tvCommit.textSize = 12f
                        // The bands are 80 and above, 60 up to below 80, and below 60. The example
                        // score of 80 lands in the top band.
                        when {
                            totalScore >= 80 -> {
                                tvCommit.text = "成绩优秀（" + totalScore + "分） 棒棒哒~"
                            }
                            totalScore >= 60 -> {
                                tvCommit.text = "成绩及格（" + totalScore + "分） 你可以做的更好~"
                            }
                            else -> {
                                tvCommit.text = "成绩不及格（" + totalScore + "分） 不要气馁，再接再厉哦~"
                            }
                        }
                    }, 1500)

                }
                .create().show()
        }
    }

    private lateinit var mAdapter: DaTiKaAdapter

    private var isSubmit = false
    private var isKaoShi = false

    private var loadingDialog: QMUITipDialog? = null
    override fun initLiveDataBus() {
    }

    private var list: MutableList<ProblemTable> = mutableListOf()
    private var title: String = ""
}
