/*
 * Builds the home screen. It sizes and fills an image banner, shows a day count, lists GongGao
 * entries, and routes each shortcut either to its screen or to login. The banner's entry list
 * starts with one fixed entry, followed by items read into the news field. The banner click
 * handler indexes news by position minus one, so its mapping depends on initData having filled the
 * list. Banner autoplay follows the fragment's onStart and onStop callbacks.
 */
package com.dorroro.question.fragment

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorroro.question.R
import com.dorroro.question.activity.KaoShiListActivity
import com.dorroro.question.activity.ZhangJieListActivity
import com.dorroro.question.activity.ZhenTiListActivity
import com.dorroro.question.activity.discover.DiscoverDetailActivity
import com.dorroro.question.adapter.GongGaoAdapter
import com.dorroro.question.data.NewsBean
import com.dorroro.question.manager.DataManager
import com.dorroro.question.util.HomeBannerImageLoader
import com.youth.banner.Banner
import com.ixvovex.common.base.BaseFragment
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.util.ARouterUtil
import com.ixvovex.common.util.ScreenUtil
import java.text.SimpleDateFormat

class HomeFragment : BaseFragment() {
    /**
     * Holds the news items shown after the fixed first banner entry; empty until initData assigns
     * it.
     */
    private var news = listOf<NewsBean>()
    override fun initView() {
        // Makes the banner half as tall as the screen is wide, e.g. 540 px on a 1080 px wide
        // screen.
        val height = ScreenUtil.getScreenWidth(requireContext()) / 2
        ScreenUtil.setViewHeight(requireView().findViewById(R.id.mBanner), height)
        requireView().findViewById<Banner>(R.id.mBanner).setImageLoader(HomeBannerImageLoader())
        requireView().findViewById<Banner>(R.id.mBanner).setBannerStyle(3)
    }

    override fun initData() {
        super.initData()
        // Both dates go through the same day-only pattern, so each becomes a midnight timestamp.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val date = format.parse("2020-07-18")
        val time = date.time
        // Formats the current time to a day string and parses it back, which drops the time of day
        // so the difference is in whole days.
        val currentTime=format.parse(format.format(System.currentTimeMillis())).time
        // days left until the exam date
        val day=((time-currentTime)/(1000* 60 * 60 * 24)).toString()
        requireView().findViewById<TextView>(R.id.tvKaoShiTime).text=day
        // Loads every stored chapter row only to log its title.
        val chapterList=ThirdLibManager.getGreenDaoSession().chapterDataDao.loadAll()
        for (item in chapterList){
            Log.d("xyw",item.title)
        }
        //banner
        val images = arrayListOf<String>()
        val titles = arrayListOf<String>()
        images.add("http://fj.offcn.com/dl/2020/0323/20200323034256190.jpg")
        titles.add("2020期货从业人员资格考试报名入口")
        // Takes the first four items and only shuffles their order, so the same four appear each
        // time. Fewer items give fewer banner pages.
        news = DataManager.getNewsList(requireContext()).take(4).shuffled()
        for (item in news) {
            images.add(item.bannerImage)
            titles.add(item.title)
        }
        requireView().findViewById<Banner>(R.id.mBanner).setImages(images)
        requireView().findViewById<Banner>(R.id.mBanner).setBannerTitles(titles)
        requireView().findViewById<Banner>(R.id.mBanner).start()
        initGongGao()
    }

    private fun initGongGao() {
        val rvGongGao = requireView().findViewById<RecyclerView>(R.id.rvGongGao)
        // Copies the returned list into a new ArrayList before handing it to the adapter.
        val list = ArrayList(DataManager.getGongGaoList(requireContext()))
        val adapter = GongGaoAdapter(list)
        rvGongGao.adapter = adapter
    }

    override fun setListener() {
        // The listener gets the banner position. Position 0 is the fixed entry and opens a browser
        // view of a fixed address. Position n opens the detail screen with news[n-1], matching the
        // order built in initData.
        requireView().findViewById<Banner>(R.id.mBanner).setOnBannerListener {
            if (it == 0) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("http://cfa.ata.net.cn/Portal/")
                requireActivity().startActivity(intent)
            } else {
                val intent = Intent(context, DiscoverDetailActivity::class.java)
                // Passes the news item under the "data" extra key.
                intent.putExtra("data",news[it-1])
                requireActivity().startActivity(intent)
            }
        }
        requireView().findViewById<TextView>(R.id.tvMeiRi).setOnClickListener {
            // Each shortcut below checks login first and sends a logged-out user to the login
            // screen.
            if (ARouterUtil.isLogin(requireContext())){
                ARouterUtil.toDaTiActivity("每日一练",0,0)
            }else{
                ARouterUtil.toLoginActivity()
            }
        }
        requireView().findViewById<TextView>(R.id.tvLianXi).setOnClickListener {
            if (ARouterUtil.isLogin(requireContext())){
                startActivity(Intent(activity, ZhangJieListActivity::class.java))
            }else{
                ARouterUtil.toLoginActivity()
            }
        }
        requireView().findViewById<TextView>(R.id.tvZhenTi).setOnClickListener {
            if (ARouterUtil.isLogin(requireContext())){
                startActivity(Intent(activity, ZhenTiListActivity::class.java))
            }else{
                ARouterUtil.toLoginActivity()
            }
        }
        requireView().findViewById<TextView>(R.id.tvKaoShi).setOnClickListener {
            if (ARouterUtil.isLogin(requireContext())){
                startActivity(Intent(activity, KaoShiListActivity::class.java))
            }else{
                ARouterUtil.toLoginActivity()
            }
        }
        requireView().findViewById<TextView>(R.id.tvDaKa).setOnClickListener {
            if (!ARouterUtil.isLogin(requireContext())){
                ARouterUtil.toLoginActivity()
            }
        }
        requireView().findViewById<TextView>(R.id.tvCuoTi).setOnClickListener {
            if (ARouterUtil.isLogin(requireContext())){
                // Same screen as the daily practice shortcut, with a different title and last
                // argument.
                ARouterUtil.toDaTiActivity("错题回顾",0, 5)
            }else{
                ARouterUtil.toLoginActivity()
            }
        }
        requireView().findViewById<TextView>(R.id.tvShouChang).setOnClickListener {
            if (ARouterUtil.isLogin(requireContext())){
                ARouterUtil.toDaTiActivity("收藏题集", 0,6)
            }else{
                ARouterUtil.toLoginActivity()
            }
        }
        requireView().findViewById<TextView>(R.id.tvPingGu).setOnClickListener {
            if (!ARouterUtil.isLogin(requireContext())){
                ARouterUtil.toLoginActivity()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Autoplay starts each time the fragment becomes visible; the 4000 ms delay is set right
        // after.
        requireView().findViewById<Banner>(R.id.mBanner).startAutoPlay()
        requireView().findViewById<Banner>(R.id.mBanner).setDelayTime(4000)
    }

    override fun onStop() {
        super.onStop()
        // Stops paging while the fragment is not visible; onStart restarts it.
        requireView().findViewById<Banner>(R.id.mBanner).stopAutoPlay()
    }

    override fun getLayoutId() =R.layout.fragment_home
}
