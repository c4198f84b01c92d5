/*
 * Lists the past-paper exams. initView attaches an empty HistoryAdapter. initData then selects
 * exams whose Type is HISTORY, counts each exam's problems and those with a blank MyAnswer, and
 * passes one ChapterBean per exam to the adapter. Unlike the simulation list, nothing here redraws
 * on resume.
 */
package com.dorroro.question.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evroren.greendao.ExamTableDao
import com.evroren.greendao.ProblemTableDao
import com.dorroro.question.R
import com.dorroro.question.adapter.HistoryAdapter
import com.dorroro.question.data.ChapterBean
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.manager.ThirdLibManager

class ZhenTiListActivity : BaseActivity() {

    private val list: MutableList<ChapterBean> = mutableListOf()
    private lateinit var mAdapter: HistoryAdapter

    override fun getLayoutId(): Int {
        return R.layout.layout_base_list
    }

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "历年真题"
        mAdapter = HistoryAdapter(ArrayList())
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        //考试
        val examTableDao = ThirdLibManager.getGreenDaoSession().examTableDao
        val problemTableDao = ThirdLibManager.getGreenDaoSession().problemTableDao

        // This is the same query as in the simulation list, except for the type value.
        val examTables = examTableDao.queryBuilder().where(ExamTableDao.Properties.Type.eq("HISTORY")).list()

        for (e in examTables){
            val problems = problemTableDao.queryBuilder().where(ProblemTableDao.Properties.ExamId.eq(e.id)).list()
            val unanswered = problemTableDao.queryBuilder()
                    .where(ProblemTableDao.Properties.MyAnswer.eq(""), ProblemTableDao.Properties.ExamId.eq(e.id))
                    .list()
            // Done is total minus blank answers: 40 problems that are all blank show 0 of 40, and
            // an exam with no problems shows 0 of 0.
            list.add(ChapterBean(e.id.toInt(), e.title, problems.size - unanswered.size, problems.size))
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
