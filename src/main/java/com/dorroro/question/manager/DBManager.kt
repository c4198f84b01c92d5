/*
 * Reads question rows through a lazily created DAO session: unanswered rows are drawn at random,
 * answered ones are checked against the right answer, and saved ids are loaded one by one.
 */
package com.dorroro.question.manager

import com.evroren.greendao.ProblemTableDao
import com.ixvovex.common.data.ProblemTable
import com.ixvovex.common.manager.ThirdLibManager

object DBManager {

    private val problemTableDao by lazy {
        ThirdLibManager.getGreenDaoSession().problemTableDao
    }

    /**
     * 随机10题
     */
    fun getProblemRandom(): List<ProblemTable> {
        val list = problemTableDao.queryBuilder()
            .where(ProblemTableDao.Properties.MyAnswer.eq("")).list()
        // The shuffle is done in memory on every unanswered row, and then at most 10 are kept, so
        // fewer rows are returned as they are.
        return list.shuffled().take(10)
    }

    /**
     * 错题
     */
    fun getProblemError(): List<ProblemTable> {
        val list = problemTableDao.queryBuilder()
            .where(ProblemTableDao.Properties.MyAnswer.notEq("")).list()
        return list.filter {
            // Commas are removed from the right answer before comparing, so "A,B" matches a stored
            // "AB" but not "BA".
            it.rightAnswer.replace(",", "") != it.myAnswer
        }
    }

    /**
     * 收藏
     */
    fun getProblemCollection(ids: List<String>?): List<ProblemTable> {
        if (ids == null || ids.isEmpty()) return arrayListOf()
        val list: ArrayList<ProblemTable> = arrayListOf()
        ids.forEach {
            if (it.isNotEmpty()) {
                // Each non-empty id must parse as a Long, or toLong throws.
                list.add(problemTableDao.load(it.toLong()))
            }
        }
        return list
    }

}
