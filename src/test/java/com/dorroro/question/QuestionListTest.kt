/*
 * Checks the three question lists reached from home shortcuts: chapter practice, past papers and
 * mock exams. Each test goes through open(), which signs in first because the shortcuts lead to
 * login otherwise. It then reads every list row as the joined text of its text views and taps a
 * row to check the intent and first page of the answering screen.
 */
package com.dorroro.question

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dorroro.question.activity.KaoShiListActivity
import com.dorroro.question.activity.ZhangJieListActivity
import com.dorroro.question.activity.ZhenTiListActivity
import com.dorroro.question.activity.dati.DaTiActivity
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class QuestionListTest : AppTestBase() {

    /**
     * The texts of a row are joined with one space in view order. Any wider spacing in the
     * expected strings is part of the row's own text.
     */
    private fun rows(list: Activity): List<String> =
        rows(list.findViewById<RecyclerView>(R.id.mRecyclerView)).map { texts(it).joinToString(" ") }

    private fun tapRow(list: Activity, position: Int): DaTiActivity {
        click(rows(list.findViewById<RecyclerView>(R.id.mRecyclerView))[position].findViewById(R.id.clItem))
        return next(DaTiActivity::class.java)
    }

    /**
     * signIn() runs first, then a fresh launch builds the home screen a signed-in user sees. Any
     * shortcut not named here maps to the mock exam list.
     */
    private fun open(shortcut: Int): Activity {
        signIn()
        click(launch().findViewById(shortcut))
        return next(when (shortcut) {
            R.id.tvLianXi -> ZhangJieListActivity::class.java
            R.id.tvZhenTi -> ZhenTiListActivity::class.java
            else -> KaoShiListActivity::class.java
        })
    }

    @Test
    fun chapterListShowsEachChapterWithItsProgressAndOpensItsQuestions() {
        val list = open(R.id.tvLianXi)
        assertEquals(listOf("第一章 期货市场概述 练习进度  （0/11）", "第二章 期货合约与交易制度 练习进度  （0/6）",
            "第三章 套期保值与基差 练习进度  （0/10）"), rows(list))
        val pager = tapRow(list, 1)
        assertEquals("第二章 期货合约与交易制度", pager.intent.getStringExtra("title"))
        // Tapping position 1 passes chapter id 2, which is the position plus one in this data.
        assertEquals(2, pager.intent.getIntExtra("id", 0))
        assertEquals(DaTiActivity.TYPE_ZHANGJIE, pager.intent.getIntExtra("type", -1))
        // The pager opens on the first of the chapter's 6 questions.
        assertEquals("1/6", pager.text(R.id.tvPage))
    }

    @Test
    fun pastPapersListShowsHistoryExamsAndOpensOne() {
        val list = open(R.id.tvZhenTi)
        assertEquals(listOf("2019年期货基础知识真题 真题进度  （0/5）", "2020年期货基础知识真题 真题进度  （0/6）"), rows(list))
        val pager = tapRow(list, 0)
        assertEquals(DaTiActivity.TYPE_ZHENTI, pager.intent.getIntExtra("type", -1))
        assertEquals("1/5", pager.text(R.id.tvPage))
    }

    @Test
    fun mockExamListShowsCountsAndLastScoreAndOpensExamMode() {
        // The last score is read from preferences under a key built from the exam's name. Storing
        // it before open() makes the second row show it, while the first row, which has no score,
        // shows its empty label.
        SPUtils.put(app, "exam_result_模拟考试二", "2.5分")
        val list = open(R.id.tvKaoShi)
        assertEquals(listOf("模拟考试一 历史成绩：暂无 共6题", "模拟考试二 上次成绩：2.5分 共6题"), rows(list))
        val pager = tapRow(list, 0)
        assertEquals(DaTiActivity.TYPE_KAOSHI, pager.intent.getIntExtra("type", -1))
        assertEquals("答题卡", pager.text(R.id.tvDaTiKa))
    }

    @Test
    fun listsCountAnsweredQuestionsAsDone() {
        val dao = ThirdLibManager.getGreenDaoSession().problemTableDao
        val exam5 = dao.queryBuilder().where(com.evroren.greendao.ProblemTableDao.Properties.ExamId.eq(5)).list()
        // Saving an answer on two questions of exam 5 must raise the first chapter's count from
        // 0/11 to 2/11. The test therefore expects that chapter to count exam 5's questions and to
        // treat any stored answer as done.
        exam5.take(2).forEach { it.myAnswer = "A"; dao.update(it) }
        val list = open(R.id.tvLianXi)
        assertEquals("第一章 期货市场概述 练习进度  （2/11）", rows(list)[0])
    }
}
