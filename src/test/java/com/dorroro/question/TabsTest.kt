/*
 * Exercises the other home tabs after launch: the info tab's category list, detail screen and
 * rotating headline; the discover tab's news list and pull-to-refresh; and the mine tab's user
 * data, progress and settings rows. The about and feedback screens are covered too. Tabs are
 * switched through the pager without animation, so each test starts on the right page at once.
 * Time moves only through after(), which runs the main looper's clock forward, except where a real
 * sleep is used.
 */
package com.dorroro.question

import android.os.Looper
import android.widget.AdapterViewFlipper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorroro.question.activity.InfoDetailActivity
import com.dorroro.question.activity.ZhangJieListActivity
import com.dorroro.question.activity.ZhenTiListActivity
import com.dorroro.question.activity.dati.DaTiActivity
import com.dorroro.question.activity.discover.DiscoverDetailActivity
import com.dorroro.question.activity.main.MainActivity
import com.dorroro.question.adapter.DiscoverAdapter
import com.dorroro.question.data.InfoLeftData
import com.dorroro.question.manager.DataManager
import com.ixvovex.common.user.activity.AboutUsActivity
import com.ixvovex.common.user.activity.FeedbackActivity
import com.ixvovex.common.user.activity.LoginActivity
import com.ixvovex.common.util.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class TabsTest : AppTestBase() {

    /**
     * With smooth scroll off, setCurrentItem jumps straight to the page, and idle() runs the
     * queued layout so the page's views exist before they are looked up.
     */
    private fun MainActivity.tab(index: Int) {
        findViewById<ViewPager2>(R.id.mViewPager2).setCurrentItem(index, false)
        idle()
    }

    @Test
    fun infoTabHighlightsCategoriesOpensEntriesAndCyclesTheFlipper() {
        val main = launch()
        main.tab(1)
        val left = main.findViewById<RecyclerView>(R.id.left_recyclerview)
        // The first text view in row i is the category label, and its paint's fake-bold flag marks
        // the selected category.
        val leftText = { i: Int -> views(rows(left)[i]).filterIsInstance<TextView>().first() }
        assertEquals("交易制度", leftText(0).text.toString())
        assertTrue(leftText(0).paint.isFakeBoldText)
        // Selecting the third category must move the bold mark to it and clear it from the first.
        click(rows(left)[2].findViewById(R.id.category_type_rela))
        assertTrue(leftText(2).paint.isFakeBoldText)
        assertFalse(leftText(0).paint.isFakeBoldText)

        val right = main.findViewById<RecyclerView>(R.id.right_recyclerview)
        assertEquals(listOf("交易制度", "保证金制度"), rows(right).take(2).map { texts(it).first() })
        click(rows(right)[1])
        // Clicking the second entry on the right opens its detail screen, whose title bar and body
        // must match that entry.
        val detail = next(InfoDetailActivity::class.java)
        assertEquals("保证金制度", detail.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text.toString())
        assertTrue(detail.text(R.id.type_content).contains("保证金"))

        val flipper = main.findViewById<AdapterViewFlipper>(R.id.home_search_flipper_view)
        val shown = flipper.displayedChild
        after(3000)
        // After three seconds of looper time the flipper must have moved one step, wrapping over
        // six children: a shown index of 5 becomes 0.
        assertEquals((shown + 1) % 6, flipper.displayedChild)
        // A real down and up touch is used instead of performClick, so the entry opens through the
        // same touch dispatch a finger would take. The entry opened must be the one at the
        // displayed index of DataManager's info list.
        tap(flipper)
        val entry = next(InfoDetailActivity::class.java).intent.getParcelableExtra<InfoLeftData>("info")!!
        assertEquals(DataManager.getInfoList(app)[flipper.displayedChild], entry)
    }

    @Test
    fun discoverTabRefreshesNewsNewestFirstAndOpensOne() {
        val main = launch()
        main.tab(2)
        // Two seconds let the first load finish before the rows are read.
        after(2000)
        val list = main.findViewById<RecyclerView>(R.id.mRecyclerView)
        val times = rows(list).map { it.findViewById<TextView>(R.id.tvTime).text.toString() }
        assertEquals(6, list.adapter!!.itemCount)
        // The times are compared as text, so descending text order stands for newest first. This
        // holds while every time string has the same fixed-width form.
        assertEquals(times.sortedDescending(), times)
        val adapter = list.adapter as DiscoverAdapter
        val news = adapter.getDatas().toList()
        adapter.updateData(emptyList())
        adapter.addAll(news)
        idle()
        // Emptying the adapter and adding its items back must keep the adapter usable and leave
        // the rows in the same order.
        assertEquals(times, rows(list).map { it.findViewById<TextView>(R.id.tvTime).text.toString() })
        val title = rows(list)[0].findViewById<TextView>(R.id.tvTitle).text.toString()
        click(rows(list)[0].findViewById(R.id.clItem))
        val detail = next(DiscoverDetailActivity::class.java)
        assertEquals(title, detail.findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text.toString())
        assertEquals(times[0], detail.text(R.id.tvTime))
        assertTrue(detail.text(R.id.tvContent).isNotEmpty())

        // A pull, and the screen left before the list is replaced.
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        refresh.autoRefresh()
        // autoRefresh starts through posted tasks. Running one task at a time, up to 500, stops as
        // soon as the layout reaches Refreshing, so the refresh is still pending when the screen
        // is finished.
        repeat(500) { if (refresh.state != RefreshState.Refreshing) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(RefreshState.Refreshing, refresh.state)
        main.finish()
        // The screen is finished and destroyed while that refresh is pending. One second of looper
        // time then lets its result arrive after the screen is gone, and the test only needs
        // nothing to throw.
        destroy(main)
        after(1000)
    }

    @Test
    fun mineTabShowsTheUserTheProgressAndOpensItsEntries() {
        // A 2048-byte file in the image disk cache folder makes the shown cache size non-zero, so
        // clearing it must change the text.
        File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("x").writeBytes(ByteArray(2048))
        var main = launch()
        // Before sign-in the sign-in label is visible, and the wish entry leads to login.
        assertEquals(android.view.View.VISIBLE, main.findViewById<android.view.View>(R.id.tv_sign_in).visibility)
        click(main.findViewById(R.id.tv_wish_title))
        assertEquals(LoginActivity::class.java.name, nextIntent().component!!.className)
        signIn()
        // Favourites are stored as comma-joined ids, and the launch after signIn() builds a home
        // screen for the signed-in user.
        SPUtils.put(app, "collection", "3,7")
        main = launch()
        main.tab(3)
        assertEquals(android.view.View.GONE, main.findViewById<android.view.View>(R.id.tv_sign_in).visibility)
        assertEquals("测试账号", main.text(R.id.tv_user_name))
        // No question has been answered yet. The chapter total of 27 is the 11+6+10 of the three
        // chapters, and the past-paper total of 11 is the 5+6 of the two papers.
        assertEquals("0/27", main.text(R.id.tvChapterProgress))
        assertEquals("0/11", main.text(R.id.tvHistoryProgress))
        assertEquals("0", main.text(R.id.tv_coins_count))
        // The expected 2 matches the two ids stored under collection above.
        assertEquals("2", main.text(R.id.tv_coupon_count))
        assertEquals(6, main.findViewById<AdapterViewFlipper>(R.id.avf_news_list).adapter.count)
        assertEquals(1000L, main.findViewById<AdapterViewFlipper>(R.id.avf_news_list).inAnimation.duration)

        // Each entry opens the answering screen with its own type value: 5, 6 and 0 in turn.
        for ((id, type) in listOf(R.id.tv_coins_title to 5, R.id.tv_coupon_count to 6, R.id.tv_wish_count to 0)) {
            click(main.findViewById(id))
            assertEquals(type, next(DaTiActivity::class.java).intent.getIntExtra("type", -1))
        }
        click(main.findViewById(R.id.cl12))
        next(ZhangJieListActivity::class.java)
        click(main.findViewById(R.id.cl2_2))
        next(ZhenTiListActivity::class.java)

        val size = main.text(R.id.tvCache)
        click(main.findViewById(R.id.clClear2))
        // A real half-second sleep gives any work not on the main looper time to finish before
        // idle() runs what it posted.
        Thread.sleep(500)
        idle()
        assertTrue(dialogText().contains("清理成功"))
        assertNotEquals(size, main.text(R.id.tvCache))

        click(main.findViewById(R.id.clUpdate2))
        // The update check answers after a delay, so 1.5 seconds pass before its dialog is read.
        after(1500)
        assertTrue(dialogText().contains("已是最新版本"))

        click(main.findViewById(R.id.clEncourage2))
        assertEquals("market://details?id=com.dorroro.question", nextIntent().dataString)
        // Once checkActivities is on, Robolectric reports that no activity can handle the market
        // intent, so the second click must show a toast instead of sending the intent.
        shadowOf(app).checkActivities(true)
        click(main.findViewById(R.id.clEncourage2))
        assertEquals("您的手机没有安装Android应用市场", toast())
    }

    @Test
    fun aboutUsAndFeedbackOpenWithTheirContentAndGoBack() {
        val main = launch()
        click(main.findViewById(R.id.tvAboutUs2))
        val about = next(AboutUsActivity::class.java)
        assertEquals("版本 1.0", about.text(R.id.tvVersion))
        click(about.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton)
        // The title bar's back button must finish the about screen.
        assertTrue(about.isFinishing)

        click(main.findViewById(R.id.clFeedback2))
        val feedback = next(FeedbackActivity::class.java)
        click(feedback.findViewById(R.id.btnSubmit))
        // An empty submit shows a prompt and keeps the screen open; the submit with text thanks
        // the user and finishes the screen.
        assertEquals("请输入反馈内容！", toast())
        assertFalse(feedback.isFinishing)
        feedback.findViewById<TextView>(R.id.edtContent).text = "题目再多一些"
        click(feedback.findViewById(R.id.btnSubmit))
        assertEquals("感谢您的反馈！", toast())
        assertTrue(feedback.isFinishing)
    }
}
