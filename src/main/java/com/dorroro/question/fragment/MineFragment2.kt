/*
 * Builds a profile and study-summary screen from the greenDAO session and shared preferences, and
 * routes taps to other screens. initView stores the user DAO and a loading dialog. initData then
 * fills the cache size, user header, answer-progress counts, wrong-problem and collection counts,
 * and the news flipper. initLiveDataBus refreshes the cache size or the user header when bus
 * events arrive. setListener wires the clicks. mDao must be set before updateUser runs: while it
 * is null, the safe-call chain yields no user and the signed-out header is shown. loadingDialog is
 * shared, shown by the clear-cache and update clicks and dismissed by the cache-cleared event or a
 * timer.
 */
package com.dorroro.question.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.AdapterViewFlipper
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.evroren.greendao.ExamTableDao
import com.evroren.greendao.ProblemTableDao
import com.evroren.greendao.SectionTableDao
import com.evroren.greendao.UserDataDao
import com.dorroro.question.R
import com.dorroro.question.data.InfoLeftData
import com.dorroro.question.manager.DBManager
import com.dorroro.question.manager.DataManager
import com.dorroro.question.util.TKUIUtil
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.ixvovex.common.base.BaseFragment
import com.ixvovex.common.data.UserData
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.param.SPKeys
import com.ixvovex.common.user.activity.FeedbackActivity
import com.ixvovex.common.util.ARouterUtil
import com.ixvovex.common.util.FileUtil
import com.ixvovex.common.util.LiveDataBus
import com.ixvovex.common.util.SPUtils
import com.ixvovex.common.util.image.GlideImageLoader

class MineFragment2 : BaseFragment() {

    /**
     * Set in initView and read by updateUser through safe calls, so a null DAO behaves like "no
     * user found".
     */
    private var mDao: UserDataDao? = null
    /**
     * Holds the last result of updateUser; null selects the signed-out header.
     */
    private var mUserData: UserData? = null
    /**
     * A single loading dialog that several handlers show and dismiss, so whichever finishes first
     * hides it for all.
     */
    var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine2
    }

    override fun initView() {
        mDao = ThirdLibManager.greenDaoSession.userDataDao
        loadingDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载")
            .create()
    }

    override fun initData() {
        super.initData()
        setCacheSize()
        updateUser()
        //章节进度
        val chapterDataDao = ThirdLibManager.greenDaoSession.chapterDataDao
        val sectionTableDao = ThirdLibManager.greenDaoSession.sectionTableDao
        val problemTableDao = ThirdLibManager.greenDaoSession.problemTableDao
        var chapterTotal = 0
        var chapterUnanswered = 0
        for (chapter in chapterDataDao.loadAll()) {
            val sections = sectionTableDao.queryBuilder().where(SectionTableDao.Properties.ChapterId.eq(chapter.index)).list()
            for (sec in sections) {
                val problems = problemTableDao.queryBuilder().where(ProblemTableDao.Properties.ExamId.eq(sec.examId)).list()
                val unanswered = problemTableDao.queryBuilder().where(ProblemTableDao.Properties.MyAnswer.eq(""),ProblemTableDao.Properties.ExamId.eq(sec.examId)).list()
                chapterTotal += problems.size
                chapterUnanswered += unanswered.size
            }
        }
        // Shown as answered/total; for example, 120 problems with 30 unanswered gives "90/120",
        // and no chapters give "0/0".
        requireView().findViewById<TextView>(R.id.tvChapterProgress).text = "${chapterTotal-chapterUnanswered}/${chapterTotal}"

        //历年考题进度
        var historyTotal = 0
        var historyUnanswered = 0
        val examTableDao = ThirdLibManager.greenDaoSession.examTableDao
        // Only exams whose Type is "HISTORY" count here, with the same per-exam answered/total
        // tally as the chapter loop.
        for (exam in examTableDao.queryBuilder().where(ExamTableDao.Properties.Type.eq("HISTORY")).list()) {
            val problems = problemTableDao.queryBuilder().where(ProblemTableDao.Properties.ExamId.eq(exam.id)).list()
            val unanswered = problemTableDao.queryBuilder().where(ProblemTableDao.Properties.MyAnswer.eq(""),ProblemTableDao.Properties.ExamId.eq(exam.id)).list()
            historyTotal += problems.size
            historyUnanswered += unanswered.size
        }
        requireView().findViewById<TextView>(R.id.tvHistoryProgress).text = "${historyTotal-historyUnanswered}/${historyTotal}"

        // Shows the size of the list returned by DBManager.getProblemError as the count under
        // tv_coins_count.
        requireView().findViewById<TextView>(R.id.tv_coins_count).text =
            DBManager.getProblemError().size.toString()

        val collectionStr = SPUtils.getString(context, "collection")
        // The empty check matters because splitting an empty string on "," gives one empty
        // element, which would show 1 instead of 0. "3,7,12" shows 3.
        val collectionIds = if (collectionStr.isEmpty()) null else collectionStr.split(",")
        requireView().findViewById<TextView>(R.id.tv_coupon_count).text = (collectionIds?.size?:0).toString()

        allToNews()
    }

    /**
     * Loads the info list and passes it to initSearchKey together with the flipper from the
     * current view.
     */
    private fun allToNews() {
        val context = requireContext()
        val infoList = DataManager.getInfoList(context)

        val flipper = requireView().findViewById<AdapterViewFlipper>(R.id.avf_news_list)

        initSearchKey(context, infoList, flipper)
    }

    fun initSearchKey(
        context: Context, data: List<InfoLeftData>?, flipper: AdapterViewFlipper
    ) {
        // With no data the flipper keeps its previous adapter and animations untouched.
        if (data == null || data.isEmpty()) {
            return
        }

        // Items slide vertically by 18dp: the incoming one moves from +height to 0 and the
        // outgoing one from 0 to -height, each over 1000 ms, on the flipper's translationY.
        val height: Float = TKUIUtil.dp2pxF(18f)
        val fromYIn = ObjectAnimator.ofFloat(flipper, "translationY", height, 0f)
        val fromYOut = ObjectAnimator.ofFloat(flipper, "translationY", 0f, -height)
        fromYIn.setDuration(1 * 1000L)
        fromYOut.setDuration(1 * 1000L)
        flipper.setInAnimation(fromYIn)
        flipper.setOutAnimation(fromYOut)

        // Reuses an existing TagFlipperAdapter by swapping its items instead of building a new
        // one. The cast assumes any adapter already set is that type and throws otherwise.
        if (flipper.adapter == null) {
            val adapter = InfoFragment.TagFlipperAdapter(context)
            adapter.items = data
            flipper.setAdapter(adapter)
        } else {
            (flipper.adapter as InfoFragment.TagFlipperAdapter).items = data
        }

    }


    /**
     * Called on first load and again after the cache-cleared event, so the label reflects the size
     * after clearing.
     */
    private fun setCacheSize() {
        requireView().findViewById<TextView>(R.id.tvCache).text =
            FileUtil.getCacheSize(requireContext())
    }

    private fun updateUser() {
        val context = requireContext()
        // The user id comes from preferences under a key built by SPKeys.getUserInfoKey, and the
        // DAO is queried for the row with that id.
        val id = SPUtils.getLong(context, SPKeys.getUserInfoKey(context))
        // unique() yields the single matching row or null when none matches.
        mUserData = mDao?.queryBuilder()?.where(UserDataDao.Properties.Id.eq(id))?.unique()
        // Signed-out branch: hides the arrow, avatar and name, shows the sign-in text and resets
        // the avatar to the default image.
        if (mUserData == null) {
            requireView().findViewById<ImageView>(R.id.avater_go).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_head).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_user_name).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tv_sign_in).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_head).setImageResource(R.mipmap.default_head)
        } else {
            requireView().findViewById<ImageView>(R.id.avater_go).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_head).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_user_name).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tv_sign_in).visibility = View.GONE
            // The non-null assertion throws if a stored user has a null portrait.
            GlideImageLoader.create(requireView().findViewById<ImageView>(R.id.iv_head))
                .loadCirclePortrait(mUserData?.portrait!!)
            requireView().findViewById<TextView>(R.id.tv_user_name).text =
                mUserData?.userName
        }
    }

    override fun initLiveDataBus() {
        // Each subscription is tied to this fragment as the lifecycle owner. The cache handler
        // closes the loading dialog opened by the clear click, recomputes the size and shows a
        // success tip that a delayed post dismisses after 800 ms.
        LiveDataBus.get()
            .with("key_clear_cache_success", Boolean::class.java)
            .observe(this, Observer {
                loadingDialog?.dismiss()
                setCacheSize()
                val tipDialog = QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("清理成功")
                    .create()
                tipDialog.show()
                Handler().postDelayed({ tipDialog.dismiss() }, 800)
            })

        // Both the login and the profile-edit events rerun updateUser, so the header switches
        // between signed-in and signed-out without reloading the page.
        LiveDataBus.get().with("login_success", Boolean::class.java)
            .observe(this, Observer {
                updateUser()
            })

        LiveDataBus.get().with("edit_userinfo", Boolean::class.java).observe(
            this
        ) { updateUser() }
    }

    override fun setListener() {

        requireView().findViewById<ConstraintLayout>(R.id.clFeedback2).setOnClickListener {
            startActivity(Intent(context, FeedbackActivity::class.java))
        }
        // Only opens the loading dialog and starts clearing; the dialog is closed later by the
        // key_clear_cache_success observer, not here.
        requireView().findViewById<ConstraintLayout>(R.id.clClear2).setOnClickListener {
            loadingDialog?.show()
            FileUtil.clearImageAllCache(requireContext())
        }

        // Shows the loading dialog, and after 1500 ms replaces it with a success tip that closes
        // after another 800 ms; no other work happens in this handler.
        requireView().findViewById<ConstraintLayout>(R.id.clUpdate2).setOnClickListener {
            loadingDialog?.show()
            Handler().postDelayed({
                loadingDialog?.dismiss()
                val tipDialog = QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("已是最新版本")
                    .create()
                tipDialog.show()
                Handler().postDelayed({ tipDialog.dismiss() }, 800)
            }, 1500)
        }

        // The sign-in text, avatar and user name all open the same user-info screen.
        requireView().findViewById<AppCompatTextView>(R.id.tv_sign_in).setOnClickListener {
            val context = requireContext()
            ARouterUtil.toUserInfoActivity(context)
        }

        requireView().findViewById<ImageView>(R.id.iv_head).setOnClickListener {
            val context = requireContext()
            ARouterUtil.toUserInfoActivity(context)
        }

        requireView().findViewById<TextView>(R.id.tv_user_name).setOnClickListener {
            val context = requireContext()
            ARouterUtil.toUserInfoActivity(context)
        }

        // Opens this app's details page through a market: URI. NEW_TASK starts it in its own task,
        // and a failure to start, caught here, shows a toast instead.
        requireView().findViewById<ConstraintLayout>(R.id.clEncourage2).setOnClickListener {
            try {
                val uri = Uri.parse("market://details?id=" + activity?.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(activity, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl12).setOnClickListener {
            ARouterUtil.toChapterActivity()
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl2_2).setOnClickListener {
            ARouterUtil.toHistoryActivity()
        }

        requireView().findViewById<TextView>(R.id.tvAboutUs2).setOnClickListener {
            ARouterUtil.toAboutUsActivity()
        }

        // Count and title views share one handler per statistic, so both areas of each entry
        // behave the same.
        requireView().findViewById<TextView>(R.id.tv_coins_count).setOnClickListener {
            cuotihuigu()
        }
        requireView().findViewById<TextView>(R.id.tv_coins_title).setOnClickListener {
            cuotihuigu()
        }


        requireView().findViewById<TextView>(R.id.tv_coupon_count).setOnClickListener {
            shoucangtiji()
        }

        requireView().findViewById<TextView>(R.id.tv_coupon_title).setOnClickListener {
            shoucangtiji()
        }


        requireView().findViewById<TextView>(R.id.tv_wish_count).setOnClickListener {
            meiriyilian()
        }
        requireView().findViewById<TextView>(R.id.tv_wish_title).setOnClickListener {
            meiriyilian()
        }
    }

    /**
     * cuotihuigu, shoucangtiji and meiriyilian share one shape: if ARouterUtil.isLogin is true
     * they open toDaTiActivity with a title and a type (5, 6 and 0 respectively), otherwise they
     * open the login screen.
     */
    fun cuotihuigu(){
        val context = requireContext()
        if (ARouterUtil.isLogin(context)) {
            ARouterUtil.toDaTiActivity("错题回顾", type = 5)

        } else {
            ARouterUtil.toLoginActivity()
        }
    }

    fun shoucangtiji(){
        val context = requireContext()
        if (ARouterUtil.isLogin(context)) {
            ARouterUtil.toDaTiActivity("收藏题集", type = 6)

        } else {
            ARouterUtil.toLoginActivity()
        }
    }

    fun meiriyilian(){
        val context = requireContext()
        if (ARouterUtil.isLogin(context)) {
            ARouterUtil.toDaTiActivity("每日一练", type = 0)

        } else {
            ARouterUtil.toLoginActivity()
        }
    }
}
