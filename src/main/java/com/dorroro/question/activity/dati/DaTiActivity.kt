/*
 * Shows a set of problems as swipeable pages, with one ChapterFragment per problem, and adds a
 * footer for favourites, answers and moving to the next page. The intent's type extra picks the
 * source: greenDAO queries, DBManager helpers, or a per-day JSON snapshot kept in
 * SharedPreferences. initView reads the extras and attaches an adapter over mFragmentList.
 * initData then fills list, builds the fragments and restores the saved page, so initView must run
 * first. setListener keeps currPosition in step with the pager and saves it when the title bar's
 * back button is pressed, while a one-second timer shows elapsed time.
 */
package com.dorroro.question.activity.dati

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evroren.greendao.ProblemTableDao
import com.evroren.greendao.SectionTableDao
import com.dorroro.question.R
import com.dorroro.question.fragment.ChapterFragment
import com.dorroro.question.manager.DBManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.base.BaseFragment
import com.ixvovex.common.data.ProblemTable
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.util.ARouterUtil
import com.ixvovex.common.util.LiveDataBus
import com.ixvovex.common.util.SPUtils
import kotlinx.android.synthetic.main.activity_chapter_exercise.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DaTiActivity : BaseActivity() {

    /**
     * Problems in page order; index i here matches mFragmentList[i] and pager page i, and is
     * filled once by one loader.
     */
    private val list = mutableListOf<ProblemTable>()

    /**
     * Selects the loader and forms part of the progress key; a type not listed in initData loads
     * nothing and ends in the empty view.
     */
    private var type: Int = 0
    /**
     * Chapter id for TYPE_ZHANGJIE, exam id for TYPE_ZHENTI and TYPE_KAOSHI; ignored by the other
     * loaders except in progress keys.
     */
    private var id: Int = 0

    /**
     * Page restored on load, replaced on every page selection, and written back to preferences on
     * back press.
     */
    private var currPosition: Int = 0
    private var title: String = ""

    // 用来计时钟
    private var countDownTimer: CountDownTimer? = null
    /**
     * Elapsed time built up by the timer in 1000 ms steps, not read from a clock.
     */
    private var timeMillis = 0L
    /**
     * Becomes true once an exam_skip event arrives, after which the footer button shows the
     * explanation instead of opening the answer card.
     */
    private var isReview: Boolean = false
    /**
     * UTC keeps the elapsed milliseconds from shifting by the device offset, e.g. 125000 formats
     * as "02:05"; as only mm:ss is shown, 3600000 shows "00:00" again.
     */
    private val dateFormat = SimpleDateFormat("mm:ss", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Whether the current page's problem id appears in collectionStr; drives the selected state of
     * the favourite button.
     */
    private var isCollection: Boolean = false
    /**
     * Copy of the "collection" preference: problem ids joined by commas, e.g. "12,40,7".
     */
    private var collectionStr = ""

    private lateinit var mFragmentList: ArrayList<BaseFragment>
    private lateinit var mAdapter: FragmentStateAdapter

    companion object {
        const val TYPE_MEIRI = 0
        const val TYPE_ZHANGJIE = 1
        const val TYPE_ZHENTI = 3
        const val TYPE_KAOSHI = 4
        const val TYPE_CUOTI = 5
        const val TYPE_SHOUCHANG = 6
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chapter_exercise
    }

    override fun initView() {

        // The !! throws if the starting intent has no "title" extra.
        title = intent.getStringExtra("title")!!
        type = intent.getIntExtra("type", 0)
        id = intent.getIntExtra("id", 0)

        titleBar.centerTextView.text = title

        // 初始化ViewPager2
        mFragmentList = ArrayList()
        // Hands out the prebuilt fragments by index, so getItemCount tracks whatever initData has
        // added to mFragmentList.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }
        }
        mViewPager2.adapter = mAdapter
        // Keeps up to four pages on each side of the current one alive.
        mViewPager2.offscreenPageLimit = 4

        initFooterView()
    }

    private fun initFooterView() {

        // 考试模式下显示答题卡, 不展示解析
        if (type == TYPE_KAOSHI) {
            tvDaTiKa.text = "答题卡"
        } else {
            tvDaTiKa.text = "解析"
        }

        tvShouChang.setOnClickListener {
            if (isCollection) {
                // 取消收藏
                val currentId = list[mViewPager2.currentItem].id.toString()
                collectionStr =
                    collectionStr.split(",").filter { it != currentId }.joinToString(",")
                // Written at once so the change survives leaving the screen.
                SPUtils.put(this@DaTiActivity, "collection", collectionStr)
                isCollection = false
                tvShouChang.isSelected = false

                val tipDialog = QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("取消收藏")
                    .create()
                tipDialog.show()
                // The tip closes itself after 800 ms.
                Handler().postDelayed({ tipDialog.dismiss() }, 800)

            } else {
                // 添加收藏
                collectionStr += if (collectionStr.isEmpty()) {
                    list[mViewPager2.currentItem].id.toString()
                } else {
                    "," + list[mViewPager2.currentItem].id
                }
                SPUtils.put(this@DaTiActivity, "collection", collectionStr)
                isCollection = true
                tvShouChang.isSelected = true

                val tipDialog = QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("收藏成功")
                    .create()
                tipDialog.show()
                Handler().postDelayed({ tipDialog.dismiss() }, 800)
            }
        }

        tvDaTiKa.setOnClickListener {
            // In exam mode before review, opens the answer card with the full list; otherwise
            // shows the current page's answer and explanation in a dialog.
            if (type == TYPE_KAOSHI && !isReview) {
                ARouterUtil.toDaTiKaActivity(list, title, type == TYPE_KAOSHI)
            } else {
                val sb = StringBuilder()
                sb.append("答案：")
                    .append(list[mViewPager2.currentItem].rightAnswer)
                    .append("\n\n")
                    .append("解析：")
                    .append(list[mViewPager2.currentItem].explain)
                QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(sb)
                    .create().show()
            }
        }

        tvSheZhi.setOnClickListener {
            // On the last page ViewPager2 keeps the current item at the last index.
            mViewPager2.setCurrentItem(mViewPager2.currentItem + 1, true)
        }

        // 开始计时
        startCountDownTimer()
    }

    // 初始化收藏状态图标样式
    private fun initCollection() {

        // Read again on each page change so the icon reflects the stored value, not only the
        // cached copy.
        collectionStr = SPUtils.getString(this@DaTiActivity, "collection")

        // Matches whole tokens after the split, so id 4 is not found in "40".
        isCollection = collectionStr.split(",").contains(
            list[mViewPager2.currentItem].id.toString()
        )

        tvShouChang.isSelected = isCollection
    }

    override fun initData() {

        when (type) {
            TYPE_MEIRI -> {
                loadDataMeiRi()
            }
            TYPE_ZHANGJIE -> {
                loadDataZhangJie()
            }
            TYPE_ZHENTI -> {
                loadDataZhenTi()
            }
            TYPE_KAOSHI -> {
                loadDataKaoShi()
            }
            TYPE_CUOTI -> {
                loadDataCuoTi()
            }
            TYPE_SHOUCHANG -> {
                loadDataShouChang()
            }
        }

        // Hides the question area and footer; only the wrong-answer and favourite modes replace
        // the layout's empty text.
        if (list.isEmpty()) {
            clTop.visibility = View.GONE
            clFooter.visibility = View.GONE
            tvEmpty.visibility = View.VISIBLE

            when (type) {
                TYPE_CUOTI -> {
                    tvEmpty.text = "无错题, 不错哟~"
                }
                TYPE_SHOUCHANG -> {
                    tvEmpty.text = "无收藏, 请收藏题库哟~"
                }
            }
            return
        }

        // Each fragment gets its problem and whether the exam mode applies.
        for (page in list) {
            val fragment = ChapterFragment()
            fragment.init(page, type == TYPE_KAOSHI)
            mFragmentList.add(fragment)
        }

        // 跳转到上次做到的位置
        mViewPager2.setCurrentItem(currPosition, false)

        // Labels are set here directly for the restored page rather than waiting for the page
        // callback.
        tvType.text = list[currPosition].type
        tvPage.text = "${currPosition + 1}/${list.size}"

        initCollection()
    }

    /**
     * Gathers every section of the chapter and adds the problems of each section's exam in section
     * order.
     */
    private fun loadDataZhangJie() {

        val sectionTableDao =
            ThirdLibManager.greenDaoSession.sectionTableDao
        val problemTableDao =
            ThirdLibManager.greenDaoSession.problemTableDao

        val sectionBeans = sectionTableDao.queryBuilder()
            .where(SectionTableDao.Properties.ChapterId.eq(id)).list()

        for (section in sectionBeans) {
            val problems = problemTableDao.queryBuilder()
                .where(ProblemTableDao.Properties.ExamId.eq(section.examId)).list()
            list.addAll(problems)
        }

        // Progress key such as "DaTi_1_7" for type 1 and chapter 7.
        currPosition = SPUtils.getInt(this, "DaTi_${type}_$id")
    }

    /**
     * Fixes the day's random set by storing it under today's yyyy-MM-dd string, so reopening the
     * same day shows the same problems.
     */
    private fun loadDataMeiRi() {
        // 每日一练基于日期, 保存下来防止变

        val date = dateFormatYYYYMMDD.format(Date())
        val data = SPUtils.getString(this@DaTiActivity, date)
        // An empty stored value means the first visit today: draw a random set, store it as JSON,
        // and start at page 0.
        if (data.isEmpty()) {
            val randomList = DBManager.getProblemRandom()
            val jsonString = Gson().toJson(randomList)
            SPUtils.put(this@DaTiActivity, date, jsonString)
            list.addAll(randomList)

            currPosition = 0
        } else {
            // A TypeToken is needed so Gson builds ProblemTable items instead of generic maps.
            val json = Gson().fromJson<ArrayList<ProblemTable>>(
                data,
                object : TypeToken<ArrayList<ProblemTable>>() {}.type
            )
            list.addAll(json)

            // Daily progress also carries the date, so each day starts its own position.
            currPosition = SPUtils.getInt(this, "DaTi_${type}_${id}_${date}")
        }
    }

    private fun loadDataZhenTi() {

        val problemTableDao =
            ThirdLibManager.greenDaoSession.problemTableDao
        val problems = problemTableDao.queryBuilder()
            .where(ProblemTableDao.Properties.ExamId.eq(id)).list()
        list.addAll(problems)

        currPosition = SPUtils.getInt(this, "DaTi_${type}_$id")
    }

    /**
     * Same query as past papers; exam mode differs only in the fragment flag and footer behaviour.
     */
    private fun loadDataKaoShi() {
        val problemTableDao =
            ThirdLibManager.greenDaoSession.problemTableDao
        val problems = problemTableDao.queryBuilder()
            .where(ProblemTableDao.Properties.ExamId.eq(id)).list()
        list.addAll(problems)

        currPosition = SPUtils.getInt(this, "DaTi_${type}_$id")
    }

    /**
     * Wrong-answer review always starts at the first page.
     */
    private fun loadDataCuoTi() {
        list.addAll(DBManager.getProblemError())
        currPosition = 0
    }

    /**
     * An empty favourites string is passed on as null instead of a list holding one empty token.
     */
    private fun loadDataShouChang() {
        val collection = SPUtils.getString(this, "collection")
        list.addAll(
            DBManager.getProblemCollection(
                collection.let {
                    if (it.isEmpty()) null else it.split(",")
                }
            )
        )

        currPosition = 0
    }

    override fun initLiveDataBus() {
        // The answer card posts a page index; jumping there also switches into review mode.
        LiveDataBus.get().with("exam_skip", Int::class.java)
            .observe(this, Observer { position ->
                isReview = true
                tvDaTiKa.text = "解析"
                mViewPager2.setCurrentItem(position, false)
            })
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener {

            // Progress is saved only for a non-empty list and only through this button, under the
            // same key its loader reads.
            if (list.isNotEmpty()) {
                // 每日一练按日期保存进度
                if (type == TYPE_MEIRI) {
                    val date = dateFormatYYYYMMDD.format(Date())
                    SPUtils.put(
                        this@DaTiActivity,
                        "DaTi_${type}_${id}_${date}",
                        currPosition
                    )
                } else {
                    SPUtils.put(
                        this@DaTiActivity,
                        "DaTi_${type}_$id",
                        currPosition
                    )
                }
            }
            finish()
        }

        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Refreshes the counter, type label and favourite state for the new page, then records
            // it as the position to save.
            override fun onPageSelected(position: Int) {
                tvType.text = list[position].type
                tvPage.text = "${position + 1}/${list.size}"
                initCollection()
                currPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the ticks so they no longer update views after destruction.
        countDownTimer?.cancel()
    }

    /**
     * Built only when first used for the daily key.
     */
    private val dateFormatYYYYMMDD by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }

    /**
     * Used as a count-up clock: a Long.MAX_VALUE duration never runs out in practice, and each
     * 1000 ms tick adds one second to timeMillis.
     */
    private fun startCountDownTimer() {
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timeMillis += 1000
                tvShiJian.text = dateFormat.format(timeMillis)
            }

            override fun onFinish() {
            }
        }.start()
    }
}
