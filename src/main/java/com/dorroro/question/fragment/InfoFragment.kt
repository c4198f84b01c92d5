/*
 * Builds a two-pane info screen: a left list of categories loaded from DataManager, and a right
 * list where each category adds one group row and one child row. Tapping a left category selects
 * it, clears the others and scrolls the right list to that category's group row. A header flipper
 * cycles through category contents with slide animations. Tapping the root view opens
 * InfoDetailActivity for the item the flipper is currently showing. initView must load data before
 * the list and flipper setup, because all three read the shared data field.
 */
package com.dorroro.question.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorroro.question.R
import com.dorroro.question.activity.InfoDetailActivity
import com.dorroro.question.adapter.InfoRightAdapter
import com.dorroro.question.adapterv2.MultiTypeRecyclerItemData
import com.dorroro.question.adapterv2.VVSimpleAdapter
import com.dorroro.question.data.InfoLeftData
import com.dorroro.question.databinding.ItemInfoLeftTypeBinding
import com.dorroro.question.manager.DataManager
import com.dorroro.question.util.Constant
import com.dorroro.question.util.TKUIUtil
import com.ixvovex.common.base.BaseFragment

class InfoFragment : BaseFragment(){

    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var data: List<InfoLeftData>

    override fun getLayoutId(): Int {
        return R.layout.fragment_info
    }

    override fun initView() {
        super.initView()
        data = DataManager.getInfoList(context!!)
        initLeftRecyclerView()
        initRightRecyclerView()
        requireView().findViewById<View>(R.id.category_title).apply {
            val mSearchKeyFlipperView = findViewById<AdapterViewFlipper>(R.id.home_search_flipper_view)
            initSearchKey(this@InfoFragment.context!!, data, mSearchKeyFlipperView, rootView){
                val intent = Intent(this@InfoFragment.context, InfoDetailActivity::class.java)
                intent.putExtra("info", it)
                this@InfoFragment.context!!.startActivity(intent)
            }
        }
    }

    private fun initLeftRecyclerView() {
        // Preselects the first category so the left list opens with a highlighted row; an empty
        // list leaves nothing selected.
        data.firstOrNull()?.isSelect()?.set(true)
        requireView().findViewById<RecyclerView>(R.id.left_recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = getLeftAdapter(data)
        }
    }

    private fun initRightRecyclerView() {
        val rightData = mutableListOf<MultiTypeRecyclerItemData>()
        // Adding two entries per category puts category i's group row at index 2*i, which the left
        // click handler relies on. For example, the category at left position 2 has its group row
        // at right index 4.
        data.forEach {
            rightData.add(MultiTypeRecyclerItemData(Constant.PlConstant.INFO_RIGHT_GROUP, it))
            rightData.add(MultiTypeRecyclerItemData(Constant.PlConstant.INFO_RIGHT_CHILD, it))
        }
        requireView().findViewById<RecyclerView>(R.id.right_recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = InfoRightAdapter(context)
            (adapter as InfoRightAdapter).addAll(rightData)
        }
    }

    /**
     * Resets every category's flag so that, once the click handler sets the new one, at most one
     * stays selected.
     */
    fun clearSelectStatus(){
        data.forEach {
            it.isSelect().set(false)
        }
    }

    private fun getLeftAdapter(datas: List<InfoLeftData>): VVSimpleAdapter<InfoLeftData, ItemInfoLeftTypeBinding> {
        val leftAdapter = VVSimpleAdapter<InfoLeftData, ItemInfoLeftTypeBinding>(
            context!!,
            R.layout.item_info_left_type,
            datas
        ) { itemBinding, holder, data ->
            itemBinding.module = data
            itemBinding.executePendingBindings()
            itemBinding.categoryTypeRela.setOnClickListener {
                // Tapping the row that is already selected does nothing, so the right list is not
                // scrolled again.
                if (data?.isSelect()?.get() == true) return@setOnClickListener
                //左边列表点击事件
                clearSelectStatus()
                data?.isSelect()?.set(true)
                // Doubling the left position gives the group row index laid out in
                // initRightRecyclerView.
                requireView().findViewById<RecyclerView>(R.id.right_recyclerview).smoothScrollToPosition(holder.layoutPosition * 2)
            }
        }
        return leftAdapter
    }

    /**
     * 设置搜索词库轮播
     */
    fun initSearchKey(context: Context, data: List<InfoLeftData>?, flipper: AdapterViewFlipper, viewParent: View, click:(InfoLeftData?) -> Unit)  {
        // The listener is set even when data is null or empty; in that case getOrNull yields null
        // and click receives null.
        viewParent.setOnClickListener {
            click(data?.getOrNull(flipper.displayedChild))
        }
        if (data.isNullOrEmpty()) {
            return
        }
        // Items enter from 18dp below and leave 18dp upward, each over 1000 ms.
        val addY = TKUIUtil.dp2pxF(18F)
        val animIn = ObjectAnimator.ofFloat(flipper, "translationY", addY, 0F)
        val animOut = ObjectAnimator.ofFloat(flipper, "translationY", 0F, -addY)
        animIn.duration = 1000
        animOut.duration = 1000
        flipper.inAnimation = animIn
        flipper.outAnimation = animOut
        // An existing adapter is kept and only given new items; its setter then calls
        // notifyDataSetChanged. The cast assumes the adapter is a TagFlipperAdapter.
        if (flipper.adapter == null) {
            val tagFlipperAdapter = TagFlipperAdapter(context)
            tagFlipperAdapter.items = data
            flipper.adapter = tagFlipperAdapter
        } else {
            (flipper.adapter as TagFlipperAdapter).items = data
        }
    }

    /**
     * Shows each category's content as a single-line, end-ellipsized 14sp TextView.
     */
    class TagFlipperAdapter(val mContext: Context) : BaseAdapter() {

        var items:List<InfoLeftData> = listOf()
            set(value) {
                field  = value
                notifyDataSetChanged()
            }

        /**
         * Returns the position rather than the item; the click path reads from the list by
         * displayedChild instead.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return items.size
        }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new TextView is created on every call; convertView is not used.
            val textView = TextView(mContext)
            textView.textSize = 14F
            textView.setSingleLine()
            textView.ellipsize = TextUtils.TruncateAt.END
            // When the position is out of range, getOrNull returns null and the TextView stays
            // blank.
            items.getOrNull(position)?.apply {
                textView.text = content
            }
            return textView
        }
    }
}
