/*
 * Checks rules that sit below the screens: that each ARouter path reaches its activity, how
 * DBManager filters wrong, favourite and random questions, when LiveDataBus delivers, and how the
 * data-binding mapper handles layout tags. These tests use public calls and start no screen;
 * navigation is read back through nextIntent().
 */
package com.dorroro.question

import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.dorroro.question.activity.ZhangJieListActivity
import com.dorroro.question.activity.ZhenTiListActivity
import com.dorroro.question.activity.dati.DaTiActivity
import com.dorroro.question.activity.datika.DaTiKaActivity
import com.dorroro.question.activity.main.MainActivity
import com.dorroro.question.databinding.ItemNewsBindingImpl
import com.dorroro.question.manager.DBManager
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.user.activity.AboutUsActivity
import com.ixvovex.common.user.activity.LoginActivity
import com.ixvovex.common.user.activity.RegisterActivity
import com.ixvovex.common.user.activity.UserInfoActivity
import com.ixvovex.common.util.LiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest : AppTestBase() {
    /**
     * This is a getter, not a stored value, so each use asks ThirdLibManager for its session at
     * that moment.
     */
    private val dao get() = ThirdLibManager.getGreenDaoSession().problemTableDao

    @Test
    fun everyRoutePathOpensItsActivity() {
        val routes = mapOf(
            "/app/ChapterActivity" to ZhangJieListActivity::class.java,
            "/app/DaTiActivity" to DaTiActivity::class.java,
            "/app/DaTiKaActivity" to DaTiKaActivity::class.java,
            "/app/HistoryActivity" to ZhenTiListActivity::class.java,
            "/app/MainActivity" to MainActivity::class.java,
            "/common/aboutUs" to AboutUsActivity::class.java,
            "/common/login" to LoginActivity::class.java,
            "/common/register" to RegisterActivity::class.java,
            "/common/userInfo" to UserInfoActivity::class.java)
        for ((path, type) in routes) {
            // The string extra put on the postcard must arrive in the started intent, which shows
            // that navigation carries the bundle as well as the target.
            ARouter.getInstance().build(path).withString("k", path).navigation()
            idle()
            val intent = nextIntent()
            assertEquals(type.name, intent.component!!.className)
            assertEquals(path, intent.getStringExtra("k"))
        }
    }

    /** Wrong means answered and, commas dropped, not equal to the right answer. */
    @Test
    fun wrongAnswerFilterAndFavouritesList() {
        // Question 1 gets its exact right answer, 3 gets a multi-choice answer with the commas
        // removed, 9 gets only the first character of its answer, and 5 stays unanswered. For
        // example, a right answer of A,B answered as AB is equal once commas are dropped, so only
        // 9 counts as wrong.
        val (single, multi, partial, unanswered) = listOf(1L, 3L, 9L, 5L).map { dao.load(it) }
        single.myAnswer = single.rightAnswer
        multi.myAnswer = multi.rightAnswer.replace(",", "")
        partial.myAnswer = partial.rightAnswer.substring(0, 1)
        listOf(single, multi, partial).forEach { dao.update(it) }
        // This guards the multi case: without a comma in the right answer, question 3 would test
        // nothing beyond question 1.
        assertTrue(multi.rightAnswer.contains(","))
        assertEquals(listOf(9L), DBManager.getProblemError().map { it.id })
        // The unanswered question is kept out of the wrong list even though it differs from its
        // right answer.
        assertEquals("", unanswered.myAnswer)

        // Favourite ids arrive as strings. The empty entry is skipped, results follow the order of
        // the list, and a null list gives an empty result.
        assertEquals(listOf(3L, 5L), DBManager.getProblemCollection(listOf("3", "", "5")).map { it.id })
        assertTrue(DBManager.getProblemCollection(null).isEmpty())

        // The random set must hold ten distinct questions, and none of the three answered above
        // may appear in it.
        val random = DBManager.getProblemRandom()
        assertEquals(10, random.map { it.id }.distinct().size)
        assertTrue(random.none { it.id in listOf(1L, 3L, 9L) })
    }

    @Test
    fun liveDataBusDeliversOnlyWhatIsPostedAfterObserving() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // LiveData delivers only to owners that are at least started; RESUMED makes the observer
        // active at once.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val bus = LiveDataBus.get().with("exam_skip", Int::class.java)
        // with() returns the same channel for the same key, so the later post and observe calls
        // all reach one object.
        assertSame(bus, LiveDataBus.get().with("exam_skip", Int::class.java))
        bus.postValue(3)
        idle()
        val seen = mutableListOf<Int>()
        LiveDataBus.get().with("exam_skip", Int::class.java).observe(owner) { seen.add(it) }
        LiveDataBus.get().with("submit_paper", Boolean::class.java).postValue(true)
        idle()
        // The value posted before observe() must not be replayed to the new observer, and a post
        // under another key must not reach it either.
        assertEquals(emptyList<Int>(), seen)
        bus.postValue(5)
        idle()
        // Only the value posted after observing arrives.
        assertEquals(listOf(5), seen)
    }

    @Test
    fun bindingMapperChecksTheLayoutTag() {
        // The mapper chooses a binding by layout id and then checks the view's tag. A tag with
        // suffix _0 gives the binding, another suffix throws IllegalArgumentException, a missing
        // tag throws, and a layout with no binding returns null.
        val mapper = DataBinderMapperImpl()
        val view = { tag: String? -> LinearLayout(app).apply { this.tag = tag } }
        assertTrue(mapper.getDataBinder(null, view("layout/item_news_0"), R.layout.item_news) is ItemNewsBindingImpl)
        assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, view("layout/item_news_1"), R.layout.item_news)
        }
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view(null), R.layout.item_news) }
        assertNull(mapper.getDataBinder(null, view("layout/item_news_0"), R.layout.item_empty))
        // getLayoutId maps a tag back to its layout id and returns 0 for a null tag.
        // convertBrIdToString gives the name of a binding variable id.
        assertEquals(R.layout.vv_item_base_load_more, mapper.getLayoutId("layout/vv_item_base_load_more_0"))
        assertEquals(0, mapper.getLayoutId(null))
        assertEquals("module", mapper.convertBrIdToString(BR.module))
    }
}
