/*
 * Robolectric tests for the question screens. Each test opens DaTiActivity through
 * ARouterUtil.toDaTiActivity or an entry on the main screen. It finds the current page's fragment
 * by the "f"+position tag that ViewPager2's FragmentStateAdapter gives it, and clicks option rows
 * by their first text. The tests read state back from three stores: myAnswer on ProblemTable rows
 * in greenDAO, the favourites string under "collection", and per-exam or per-day entries in
 * SharedPreferences.
 */
package com.dorroro.question

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorroro.question.activity.dati.DaTiActivity
import com.dorroro.question.activity.datika.DaTiKaActivity
import com.evroren.greendao.ProblemTableDao
import com.ixvovex.common.data.ProblemTable
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.util.ARouterUtil
import com.ixvovex.common.util.SPUtils
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AnswerTest : AppTestBase() {
    /**
     * A getter, so each use takes the session's current DAO rather than one captured when the test
     * object was built.
     */
    private val dao get() = ThirdLibManager.getGreenDaoSession().problemTableDao

    private fun open(title: String, type: Int, id: Int = 0): DaTiActivity {
        ARouterUtil.toDaTiActivity(title, id, type)
        // idle() lets any posted work run before next() looks for the started activity.
        idle()
        return next(DaTiActivity::class.java)
    }

    private val DaTiActivity.pager get() = findViewById<ViewPager2>(R.id.mViewPager2)

    /**
     * This needs the current page's fragment to be created and attached, which is why the tests
     * call idle() after each setCurrentItem.
     */
    private fun DaTiActivity.options(): RecyclerView =
        supportFragmentManager.findFragmentByTag("f" + pager.currentItem)!!.requireView().findViewById(R.id.mRecyclerView)

    private fun DaTiActivity.choose(vararg letters: String) {
        val options = options()
        for (letter in letters) {
            // A row's first text is its letter, e.g. "A"; first throws if no visible row has that
            // letter.
            val row = (0 until options.childCount).map { options.getChildAt(it) }.first { texts(it)[0] == letter }
            click(row.findViewById(R.id.clItem))
        }
    }

    private fun DaTiActivity.marker(letter: String): Int {
        val options = options()
        val row = (0 until options.childCount).map { options.getChildAt(it) }.first { texts(it)[0] == letter }
        // The letter's background resource shows how the choice was marked: right, error or
        // neutral select.
        return shadowOf(row.findViewById<View>(R.id.tvValue).background).createdFromResId
    }

    /** Leaves by the title bar's back button; the system then destroys the screen. */
    private fun DaTiActivity.leave() {
        click(findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton)
        // The later read of myAnswer expects the screen to have stored the answer by the time it
        // is destroyed.
        destroy(this)
    }

    /**
     * The tests treat position n of this query as the nth page of that exam.
     */
    private fun question(exam: Long, position: Int): ProblemTable =
        dao.queryBuilder().where(ProblemTableDao.Properties.ExamId.eq(exam)).list()[position]

    @Test
    fun answeringMarksStoresTimesExplainsFavouritesAndKeepsThePosition() {
        signIn()
        var pager = open("2019年期货基础知识真题", DaTiActivity.TYPE_ZHENTI, 1)
        val first = question(1, 0)
        assertEquals(first.type, pager.text(R.id.tvType))
        // Exam 1 has five questions, so the counter reads 1/5.
        assertEquals("1/5", pager.text(R.id.tvPage))
        // A wrong letter: B when the right answer is A, otherwise A.
        val wrong = if (first.rightAnswer == "A") "B" else "A"
        pager.choose(wrong)
        // In practice mode a wrong choice is marked as an error at once, and choosing the right
        // letter afterwards is still accepted and marked right.
        assertEquals(R.drawable.shape_circle_answer_error, pager.marker(wrong))
        pager.choose(first.rightAnswer)
        assertEquals(R.drawable.shape_circle_answer_right, pager.marker(first.rightAnswer))
        // Parses the mm:ss timer into seconds, e.g. "01:05" gives 65.
        val seconds = { pager.text(R.id.tvShiJian).split(":").let { it[0].toInt() * 60 + it[1].toInt() } }
        val started = seconds()
        after(2000)
        // After 2 s of scheduled time the timer has moved exactly 2 s, so it runs on the scheduled
        // clock.
        assertEquals(started + 2, seconds())

        // In practice mode this button opens a dialog with the right answer, not the answer sheet.
        click(pager.findViewById(R.id.tvDaTiKa))
        assertTrue(dialogText().contains("答案：" + first.rightAnswer))
        click(pager.findViewById(R.id.tvShouChang))
        assertTrue(pager.findViewById<View>(R.id.tvShouChang).isSelected)
        // The first favourite makes the string that single id, with no comma.
        assertEquals(first.id.toString(), SPUtils.getString(app, "collection"))

        // This button moves to the next page, and the star follows the new question, which is not
        // a favourite.
        click(pager.findViewById(R.id.tvSheZhi))
        assertEquals("2/5", pager.text(R.id.tvPage))
        assertFalse(pager.findViewById<View>(R.id.tvShouChang).isSelected)
        pager.leave()
        // detachAll clears greenDAO's identity scope, so load reads the stored row and not the
        // cached object the screen changed.
        dao.detachAll()
        assertEquals(first.rightAnswer, dao.load(first.id).myAnswer)

        pager = open("2019年期货基础知识真题", DaTiActivity.TYPE_ZHENTI, 1)
        // Reopening the same exam resumes on the page that was left, index 1.
        assertEquals(1, pager.pager.currentItem)
    }

    @Test
    fun examModeMarksNeutrallyAndTheAnswerSheetCountsJumpsAndScores() {
        signIn()
        // Exam mode on exam 3, which has six questions.
        val pager = open("模拟考试一", DaTiActivity.TYPE_KAOSHI, 3)
        val questions = dao.queryBuilder().where(ProblemTableDao.Properties.ExamId.eq(3)).list()
        val single = questions.indexOfFirst { it.type == "单选题" }
        val multi = questions.indexOfFirst { it.type == "多选题" }
        pager.pager.setCurrentItem(single, false)
        idle()
        pager.choose(questions[single].rightAnswer)
        // In exam mode a choice gets a neutral mark, round for single choice and square for
        // multiple choice, and right or wrong is not shown.
        assertEquals(R.drawable.shape_circle_select, pager.marker(questions[single].rightAnswer))
        pager.pager.setCurrentItem(multi, false)
        idle()
        // Multiple-choice right answers are comma-separated letters, e.g. "A,C", and each letter
        // is clicked in turn.
        val letters = questions[multi].rightAnswer.split(",")
        pager.choose(*letters.toTypedArray())
        assertEquals(R.drawable.shape_square_select, pager.marker(letters[0]))

        click(pager.findViewById(R.id.tvDaTiKa))
        val sheet = next(DaTiKaActivity::class.java)
        // Two of the six questions are answered and four are not; the row for correct answers
        // stays hidden until submission.
        assertEquals("已答2题", sheet.text(R.id.tvYiDa))
        assertEquals("未答4题", sheet.text(R.id.tvWeiDa))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.llDaDui).visibility)
        val grid = sheet.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The sheet grid lists 1 to 6 in order, so a cell's index matches its question's index.
        assertEquals((1..6).map { it.toString() }, (0 until grid.childCount).map { texts(grid.getChildAt(it))[0] })
        val cell = { i: Int -> shadowOf(grid.getChildAt(i).findViewById<View>(R.id.tvValue).background).createdFromResId }
        assertEquals(R.drawable.shape_circle_select, cell(single))
        assertEquals(R.drawable.shape_circle_normal, cell((0..5).first { it != single && it != multi }))

        click(sheet.findViewById(R.id.tvCommit))
        // Submitting asks for confirmation, and the result shows after the 1.5 s wait.
        clickDialogAction("交卷")
        after(1500)
        assertEquals(R.drawable.shape_circle_answer_right, cell(single))
        // Both answers were right: 0.5 for the single choice plus 1 for the multiple choice gives
        // 1.5, which is below 60 and fails. The score is also stored under exam_result_ followed
        // by the title.
        assertEquals("成绩不及格（1.5分） 不要气馁，再接再厉哦~", sheet.text(R.id.tvCommit))
        assertEquals("1.5分", SPUtils.getString(app, "exam_result_模拟考试一"))

        // Tapping a cell after submission closes the sheet and moves the pager to that question,
        // index 4, where the button now offers the explanation.
        click(grid.getChildAt(4).findViewById(R.id.clItem))
        assertTrue(sheet.isFinishing)
        assertEquals(4, pager.pager.currentItem)
        assertEquals("解析", pager.text(R.id.tvDaTiKa))
        click(pager.findViewById(R.id.tvDaTiKa))
        assertTrue(dialogText().contains("解析："))
    }

    /** The score counts 0.5 a single-choice or judge question and 1 any other, rated at 60 and 80. */
    @Test
    fun scoreAndRatingFollowTheQuestionTypesAndThresholds() {
        // Single-choice and judge rows repeat the same letter twice. Correct multi rows pair "A,C"
        // with "AC", and wrong rows pair "A,C" with "CA". The expected scores show that "AC"
        // counts as right and "CA" as wrong, so the order of letters matters.
        fun submit(single: Int, judge: Int, multi: Int, wrong: Int): String {
            val list = List(single) { ProblemTable(it.toLong(), 3, "", "单选题", "A", "A", "") } +
                List(judge) { ProblemTable(it.toLong(), 3, "", "判断题", "B", "B", "") } +
                List(multi) { ProblemTable(it.toLong(), 3, "", "多选题", "A,C", "AC", "") } +
                List(wrong) { ProblemTable(it.toLong(), 3, "", "多选题", "A,C", "CA", "") }
            ARouterUtil.toDaTiKaActivity(list, "模拟考试二", true)
            idle()
            val sheet = next(DaTiKaActivity::class.java)
            click(sheet.findViewById(R.id.tvCommit))
            clickDialogAction("交卷")
            after(1500)
            return sheet.text(R.id.tvCommit)
        }
        // 100 × 0.5 + 20 × 0.5 + 20 × 1 = 80.0, exactly at the 80 line, so excellent; the 5 wrong
        // rows add nothing.
        assertEquals("成绩优秀（80.0分） 棒棒哒~", submit(100, 20, 20, 5))
        // 99 × 0.5 + 10 + 20 = 79.5, just under 80, so a pass.
        assertEquals("成绩及格（79.5分） 你可以做的更好~", submit(99, 20, 20, 0))
        // 60 multi rows at 1 each give exactly 60.0, a pass.
        assertEquals("成绩及格（60.0分） 你可以做的更好~", submit(0, 0, 60, 0))
        // 0.5 + 59 = 59.5, just under 60, so a fail; the 9 wrong rows add nothing.
        assertEquals("成绩不及格（59.5分） 不要气馁，再接再厉哦~", submit(1, 0, 59, 9))
    }

    @Test
    fun dailyPracticeKeepsTheDaysSetOfUnansweredQuestionsAndResumes() {
        // Marking the first 45 rows answered leaves only five unanswered, so the day's set holds
        // those five.
        dao.loadAll().take(45).forEach { it.myAnswer = "A"; dao.update(it) }
        signIn()
        click(launch().findViewById(R.id.tvMeiRi))
        var pager = next(DaTiActivity::class.java)
        assertEquals("1/5", pager.text(R.id.tvPage))
        // Clearing every answer afterwards does not change the set, because it was saved for the
        // day when it was first built.
        dao.loadAll().forEach { it.myAnswer = ""; dao.update(it) }
        click(pager.findViewById(R.id.tvSheZhi))
        // The ids after the first 45 are the ones expected in the saved set.
        val ids = dao.loadAll().drop(45).map { it.id }
        pager.leave()

        pager = open("每日一练", DaTiActivity.TYPE_MEIRI)
        // Reopening resumes at page 2, where the next button left it.
        assertEquals("2/5", pager.text(R.id.tvPage))
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        // The day's set is stored as JSON under the date key, and each id is checked by its
        // "id":N, fragment.
        assertTrue(ids.all { SPUtils.getString(app, today).contains("\"id\":$it,") })
    }

    @Test
    fun dailyPracticeStartsANewSetOnANewDay() {
        signIn()
        // A set and a position saved under yesterday's keys (the date, and DaTi_0_0_ plus the
        // date) are ignored, so today starts a fresh set of ten on page 1.
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis() - 86_400_000))
        SPUtils.put(app, yesterday, "[]")
        SPUtils.put(app, "DaTi_0_0_$yesterday", 3)
        val pager = open("每日一练", DaTiActivity.TYPE_MEIRI)
        assertEquals("1/10", pager.text(R.id.tvPage))
    }

    @Test
    fun wrongAnswersAndFavouritesListTheirQuestionsOrSayThereAreNone() {
        signIn()
        val main = launch()
        click(main.findViewById(R.id.tvCuoTi))
        // With no wrong answers and no favourites, both lists show their empty text.
        assertEquals("无错题, 不错哟~", next(DaTiActivity::class.java).text(R.id.tvEmpty))
        click(main.findViewById(R.id.tvShouChang))
        assertEquals("无收藏, 请收藏题库哟~", next(DaTiActivity::class.java).text(R.id.tvEmpty))

        val pager = open("2019年期货基础知识真题", DaTiActivity.TYPE_ZHENTI, 1)
        val first = question(1, 0)
        // One wrong answer and one favourite on the same question make each list hold just that
        // question, so the counter reads 1/1.
        pager.choose(if (first.rightAnswer == "A") "B" else "A")
        click(pager.findViewById(R.id.tvShouChang))
        pager.leave()
        click(main.findViewById(R.id.tvCuoTi))
        var list = next(DaTiActivity::class.java)
        assertEquals("1/1", list.text(R.id.tvPage))
        assertEquals(first.title, texts(list.pager).first { it == first.title })
        click(main.findViewById(R.id.tvShouChang))
        list = next(DaTiActivity::class.java)
        assertEquals("1/1", list.text(R.id.tvPage))
        assertTrue(texts(list.pager).contains(first.title))
    }

    /** Favourites are kept as one comma-separated string of question ids. */
    @Test
    fun favouriteStringAddsRemovesAndEmpties() {
        signIn()
        val pager = open("2019年期货基础知识真题", DaTiActivity.TYPE_ZHENTI, 1)
        val star = pager.findViewById<View>(R.id.tvShouChang)
        // Favouriting question 1, moving on and favouriting question 2 joins their ids with a
        // comma in click order.
        click(star)
        click(pager.findViewById(R.id.tvSheZhi))
        click(star)
        assertEquals("${question(1, 0).id},${question(1, 1).id}", SPUtils.getString(app, "collection"))
        pager.pager.setCurrentItem(0, false)
        idle()
        assertTrue(star.isSelected)
        // Removing the first id drops it together with its comma.
        click(star)
        assertEquals("${question(1, 1).id}", SPUtils.getString(app, "collection"))
        pager.pager.setCurrentItem(1, false)
        idle()
        // Removing the last id leaves an empty string, and the favourites screen then shows its
        // empty text.
        click(star)
        assertEquals("", SPUtils.getString(app, "collection"))
        assertEquals("无收藏, 请收藏题库哟~", open("收藏题集", DaTiActivity.TYPE_SHOUCHANG).text(R.id.tvEmpty))
    }
}
