/*
 * Drives the home screen from a fresh launch, as a user would. Each test calls launch() from
 * AppTestBase, which resolves the manifest's launcher activity and shows its window, then reads
 * and clicks real views. Screens the app opens are not started by themselves: nextIntent() reads
 * the intent the app sent, and next() also starts its target so that its views can be checked. The
 * first test covers start-up work and tab switching, and the second covers the home tab's banner,
 * countdown, notice list and shortcut buttons.
 */
package com.dorroro.question

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dorroro.question.activity.ZhangJieListActivity
import com.dorroro.question.activity.discover.DiscoverDetailActivity
import com.dorroro.question.activity.gonggao.GongGaoDetailActivity
import com.dorroro.question.data.NewsBean
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.user.activity.LoginActivity
import com.youth.banner.Banner
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class HomeTest : AppTestBase() {

    @Test
    fun startCopiesTheDatabaseFindsRoutesAndSwitchesTabs() {
        // Launching alone must leave the database file in place and readable through the DAO
        // session, holding three chapter rows.
        val main = launch()
        assertTrue(app.getDatabasePath("qh.sqlite3").exists())
        assertEquals(3, ThirdLibManager.getGreenDaoSession().chapterDataDao.loadAll().size)
        // LogisticsCenter.completion fills the postcard's destination from the route tables
        // ARouter loaded without starting anything, so the path can be checked against its class.
        val postcard = ARouter.getInstance().build("/app/ChapterActivity")
        LogisticsCenter.completion(postcard)
        assertEquals(ZhangJieListActivity::class.java, postcard.destination)

        val indicator = main.findViewById<MagicIndicator>(R.id.mMagicIndicator)
        // views() walks the tree depth first, so titles and icons come out in the order of the tab
        // cells and index 3 is the last tab in both lists.
        val titles = views(indicator).filter { it.id == R.id.title_text }.map { it as TextView }
        val icons = views(indicator).filter { it.id == R.id.title_img }.map { it as ImageView }
        assertEquals(listOf("题库", "入门", "资讯", "我的"), titles.map { it.text.toString() })
        // The click goes to the title's grandparent, the tab cell, and not to the text view
        // itself.
        click(titles[3].parent.parent as android.view.View)
        assertEquals(3, main.findViewById<ViewPager2>(R.id.mViewPager2).currentItem)
        // The selected tab must take the dark colour and its selected icon, while the first tab
        // falls back to grey and its plain icon.
        assertEquals(ContextCompat.getColor(app, R.color.color_1c1c1c), titles[3].currentTextColor)
        assertEquals(ContextCompat.getColor(app, R.color.color_bbbbbb), titles[0].currentTextColor)
        // createdFromResId reports which drawable resource the icon was loaded from, so the icon
        // swap is checked by resource and not by pixels.
        assertEquals(R.drawable.ic_wode_selected, shadowOf(icons[3].drawable).createdFromResId)
        assertEquals(R.drawable.ic_tiku, shadowOf(icons[0].drawable).createdFromResId)
    }

    @Test
    fun homeShowsBannerExamDaysAndAnnouncementsAndGatesShortcuts() {
        val main = launch()
        val banner = main.findViewById<Banner>(R.id.mBanner)
        // The first banner page links out of the app: clicking it sends an ACTION_VIEW intent for
        // a web page instead of starting a screen.
        assertTrue(texts(banner).contains("2020期货从业人员资格考试报名入口"))
        click(banner)
        val web = nextIntent()
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("http://cfa.ata.net.cn/Portal/", web.dataString)
        // Four seconds of looper time let the banner turn to its next page, and clicking that page
        // opens the news detail screen. The news passed in the intent must be the item the banner
        // now shows.
        after(4000)
        click(banner)
        val detail = next(DiscoverDetailActivity::class.java)
        val news = detail.intent.getSerializableExtra("data") as NewsBean
        assertTrue(texts(banner).contains(news.title))

        // The countdown is the number of whole days from today to a fixed exam date, so the
        // expected text is computed when the test runs.
        val days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2020, 7, 18))
        assertEquals(days.toString(), main.text(R.id.tvKaoShiTime))

        val notices = main.findViewById<RecyclerView>(R.id.rvGongGao)
        // The first notice row opens the detail screen, which must repeat that row's title and
        // show a fixed source.
        assertEquals(4, notices.adapter!!.itemCount)
        click(notices.getChildAt(0).findViewById(R.id.clItem))
        val notice = next(GongGaoDetailActivity::class.java)
        assertEquals("中国期货业协会", notice.text(R.id.tvOrigin))
        assertEquals((notices.getChildAt(0).findViewById<TextView>(R.id.tvTitle)).text, notice.text(R.id.tvTitle))

        // No test here signs in, so each of the eight shortcuts must send the login screen instead
        // of its own screen.
        for (id in listOf(R.id.tvMeiRi, R.id.tvLianXi, R.id.tvZhenTi, R.id.tvKaoShi, R.id.tvDaKa, R.id.tvCuoTi, R.id.tvShouChang, R.id.tvPingGu)) {
            click(main.findViewById(id))
            assertEquals(LoginActivity::class.java.name, nextIntent().component!!.className)
        }
    }
}
