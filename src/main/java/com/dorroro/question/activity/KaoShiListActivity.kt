/*
 * Lists the simulation exams from the GreenDAO session, each with its answered and total problem
 * counts. initView attaches an empty ExamAdapter, initData fills it, and onResume redraws it.
 * mAdapter is lateinit, so initView must run before the other two.
 */
package com.dorroro.question.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evroren.greendao.ExamTableDao
import com.evroren.greendao.ProblemTableDao
import com.dorroro.question.R
import com.dorroro.question.adapter.ExamAdapter
import com.dorroro.question.data.ChapterBean
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.manager.ThirdLibManager

class KaoShiListActivity : BaseActivity() {

    private var list = mutableListOf<ChapterBean>()
    private lateinit var mAdapter: ExamAdapter

    override fun getLayoutId(): Int {
        return R.layout.layout_base_list
    }

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = "模拟考试"
        mAdapter = ExamAdapter(ArrayList())

        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // Starts from a new list, so rows from an earlier call are not kept.
        list = mutableListOf()
        //考试
        val examTableDao = ThirdLibManager.getGreenDaoSession().examTableDao
        val problemTableDao = ThirdLibManager.getGreenDaoSession().problemTableDao

        val examTables = examTableDao.queryBuilder().where(ExamTableDao.Properties.Type.eq("SIMULATION")).list()

        for (e in examTables){
            val problems = problemTableDao.queryBuilder().where(ProblemTableDao.Properties.ExamId.eq(e.id)).list()
            // An empty-string MyAnswer marks a problem as unanswered, so two queries per exam give
            // the total count and the unanswered count.
            val unanswered = problemTableDao.queryBuilder()
                    .where(ProblemTableDao.Properties.MyAnswer.eq(""), ProblemTableDao.Properties.ExamId.eq(e.id))
                    .list()

            // Answered is total minus unanswered: 50 problems with 12 blank gives ChapterBean(id,
            // title, 38, 50). The Long id is narrowed to Int.
            list.add(ChapterBean(e.id.toInt(), e.title, problems.size - unanswered.size, problems.size))
        }
        mAdapter.setNewData(list)
    }

    override fun initLiveDataBus() {
    }

    override fun onResume() {
        super.onResume()
        // Only redraws the current rows and does not query the database again.
        mAdapter.notifyDataSetChanged()
    }

    override fun setListener() {
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
            finish()
        }
    }
}
