/*
 * Builds the chapter-practice list. For every chapter it finds the sections whose ChapterId equals
 * the chapter's index, follows each section's examId to its problems, and sums total and answered
 * counts into one ChapterBean per chapter for ChapterAdapter. initView must create mAdapter before
 * initData uses it.
 */
package com.dorroro.question.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evroren.greendao.ProblemTableDao
import com.evroren.greendao.SectionTableDao
import com.dorroro.question.R
import com.dorroro.question.adapter.ChapterAdapter
import com.dorroro.question.data.ChapterBean
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.manager.ThirdLibManager

/**
 * Description   : 章节列表
 */
class ZhangJieListActivity : BaseActivity() {

    private val list: MutableList<ChapterBean> = mutableListOf()
    private lateinit var mAdapter: ChapterAdapter

    override fun getLayoutId(): Int {
        return  R.layout.layout_base_list
    }

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "章节练习"
        mAdapter = ChapterAdapter(ArrayList())
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {

        val chapterDataDao = ThirdLibManager.getGreenDaoSession().chapterDataDao
        //章-->节
        val sectionTableDao = ThirdLibManager.getGreenDaoSession().sectionTableDao
        //节-->题
        val problemTableDao = ThirdLibManager.getGreenDaoSession().problemTableDao

        val chapterList = chapterDataDao.loadAll()
        for (e in chapterList){
            //该章下的所有题个数
            var totalSum = 0
            var doneSum = 0
            // A chapter with no sections gets a row showing 0 done of 0.
            val sections = sectionTableDao.queryBuilder().where(SectionTableDao.Properties.ChapterId.eq(e.index)).list()
            for (s in sections){
                val problems = problemTableDao.queryBuilder().where(ProblemTableDao.Properties.ExamId.eq(s.examId)).list()
                // Problems whose MyAnswer is the empty string count as unanswered.
                val unanswered = problemTableDao.queryBuilder()
                        .where(ProblemTableDao.Properties.MyAnswer.eq(""), ProblemTableDao.Properties.ExamId.eq(s.examId))
                        .list()
                totalSum += problems.size
                // Sums over all sections: one with 20 problems (5 blank) and one with 30 problems
                // (30 blank) give doneSum 15 and totalSum 50.
                doneSum += problems.size - unanswered.size
            }
            list.add(ChapterBean(e.index, e.title, doneSum, totalSum ))
        }
        mAdapter.setNewData(list)
    }

    override fun initLiveDataBus() {

    }

    override fun setListener() {
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
            finish()
        }
    }
}
