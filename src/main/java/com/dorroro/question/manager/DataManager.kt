/*
 * Loads bundled JSON assets with one shared Gson into in-memory lists, filling each list on the
 * first call that finds it empty and reusing it afterwards. Base info takes two passes: the index
 * file lists the entries, then each entry's own file supplies its desc text. News and notices come
 * back as fresh copies sorted newest first, while the cached lists keep file order.
 */
package com.dorroro.question.manager

import android.content.Context
import com.dorroro.question.data.GongGaoBean
import com.dorroro.question.data.InfoLeftData
import com.dorroro.question.data.InfoRightData
import com.dorroro.question.data.NewsBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader

object DataManager {

    private val gson by lazy {
        Gson()
    }

    /**
     * 新闻
     */
    private val newsList = mutableListOf<NewsBean>()

    /**
     * 公告
     */
    private val gongGaoList = mutableListOf<GongGaoBean>()

    /**
     * 基础资料
     */
    private val infoList = mutableListOf<InfoLeftData>()

    fun getInfoList(context: Context): List<InfoLeftData> {
        // An asset that parses to an empty list leaves the cache empty, so the files are read
        // again on the next call.
        if (infoList.isEmpty()) {
            val type = object : TypeToken<ArrayList<InfoLeftData>>() {}.type
            val tmp = InputStreamReader(
                context.assets.open("baseinfo/base.json")
            ).use { gson.fromJson<List<InfoLeftData>>(it, type) }

            infoList.addAll(tmp)
            // Each listed id needs a matching baseinfo/<id>.json asset, or open throws.
            infoList.forEach {
                val data = InputStreamReader(
                    context.assets.open("baseinfo/${it.id}.json")
                ).use { reader -> gson.fromJson(reader, InfoRightData::class.java) }
                it.desc = data.content
            }
        }
        // Returns the cached list object itself, in index-file order.
        return infoList
    }

    fun getNewsList(context: Context): List<NewsBean> {
        if (newsList.isEmpty()) {
            val type = object : TypeToken<ArrayList<NewsBean>>() {}.type
            val tmp: List<NewsBean> = InputStreamReader(
                context.assets.open("news.json")
            ).use { gson.fromJson(it, type) }
            newsList.addAll(tmp)
        }
        // sortedByDescending builds a new list on each call and is stable, so items with equal
        // time keep their file order.
        return newsList.sortedByDescending { it.time }
    }

    @Throws(IOException::class)
    fun getGongGaoList(context: Context): List<GongGaoBean> {
        if (gongGaoList.isEmpty()) {
            val type = object : TypeToken<ArrayList<GongGaoBean>>() {}.type
            val tmp: List<GongGaoBean> = InputStreamReader(
                context.assets.open("gonggao.json")
            ).use { gson.fromJson(it, type) }
            gongGaoList.addAll(tmp)
        }

        return gongGaoList.sortedByDescending { it.time }
    }


}
