/*
 * Hosts four fragment pages in a ViewPager2 under a MagicIndicator tab strip built from parallel
 * lists indexed by position. Swiping is disabled, so tab clicks are the only way to change page,
 * and each tab swaps between its normal and selected icon and text colour in its selection
 * callbacks. The title, icon and fragment lists must keep the same length and order, because the
 * navigator counts titles while the pager counts fragments.
 */
package com.dorroro.question.activity.main

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorroro.question.R
import com.dorroro.question.fragment.DiscoverFragment
import com.dorroro.question.fragment.HomeFragment
import com.dorroro.question.fragment.InfoFragment
import com.dorroro.question.fragment.MineFragment2
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.base.BaseFragment
import com.ixvovex.common.util.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_main.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 *    desc   : 首页
 */
class MainActivity : BaseActivity() {

    /**
     * Tab labels; their count sets how many tabs the navigator builds, so it must match
     * mFragmentList.
     */
    val mTitleList = listOf("题库", "入门", "资讯", "我的")
    /**
     * Unselected icons, indexed like mTitleList, e.g. index 2 pairs the third title with
     * ic_faxian.
     */
    val mTabNormal =
        listOf(
            R.drawable.ic_tiku,
            R.mipmap.icon_main_navigation_category_unselected,
            R.drawable.ic_faxian,
            R.drawable.ic_wode
        )
    /**
     * Selected icons at the same indices, applied in onSelected and swapped back to mTabNormal in
     * onDeselected.
     */
    val mTabSelect =
        listOf(
            R.drawable.ic_tiku_selected,
            R.mipmap.icon_main_navigation_category_selected,
            R.drawable.ic_faxian_selected,
            R.drawable.ic_wode_selected
        )

    private lateinit var mAdapter: FragmentStateAdapter

    private lateinit var mFragmentList:ArrayList<BaseFragment>


    override fun initLiveDataBus() {
    }

    override fun initView() {
        // The adapter reads mFragmentList only when its methods run, so creating it before the
        // list is assigned works; it is attached to the pager only after the list exists, and
        // attaching it earlier would throw an uninitialized-property error.
        mAdapter = object : FragmentStateAdapter(this@MainActivity){
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Hands back the instance stored at that position rather than building a new one.
                return mFragmentList[position]
            }

        }
        mFragmentList = arrayListOf(
            HomeFragment(),
            InfoFragment(),
            DiscoverFragment(),
            MineFragment2()
        )
        mViewPager2.adapter = mAdapter
        // With swiping off, pages change only from tab clicks; the limit of 4 below exceeds the
        // three other pages, so from page 0, pages 1 to 3 all stay in range.
        mViewPager2.isUserInputEnabled = false
        //设置预加载
        mViewPager2.offscreenPageLimit = 4

        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.mine_bar_color))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true/**设置，并且是否用于等分 TabTitle 的等分模式*/
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            // Builds one tab from item_tab with the title and normal icon at that index; the
            // listener below swaps icon and text colour as the tab gains or loses selection.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val titlePagerView = CommonPagerTitleView(context)
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_tab, null)
                val titleImg = inflate.findViewById<ImageView>(R.id.title_img)
                val titleText = inflate.findViewById<TextView>(R.id.title_text)
                titleText.text = mTitleList[index]
                titleImg.setImageResource(mTabNormal[index])
                titlePagerView.contentView = inflate
                titlePagerView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {

                    override fun onSelected(index: Int, totalCount: Int) {
                        // E.g. index 3 shows ic_wode_selected and colours the text color_1c1c1c;
                        // onDeselected undoes both.
                        titleImg.setImageResource(mTabSelect[index])
                        titleText.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color_1c1c1c))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleImg.setImageResource(mTabNormal[index])
                        titleText.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color_bbbbbb))
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                }
                titlePagerView.setOnClickListener {
                    // Jumps straight to the page without smooth scrolling.
                    mViewPager2.setCurrentItem(index, false)
                }
                return titlePagerView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is drawn, so selection shows only through the icon and colour
                // swaps.
                return null
            }

        }
        mMagicIndicator.navigator = commonNavigator

        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)

    }

    override fun setListener() {
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

}
