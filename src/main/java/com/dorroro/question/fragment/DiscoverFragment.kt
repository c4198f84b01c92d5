/*
 * Shows a news list that reloads on each pull-to-refresh, and starts the first refresh
 * automatically when data is initialised. Each refresh waits half a second on a Handler, then
 * replaces the adapter's data with the list from DataManager and ends the refresh animation.
 * Callbacks still queued when the view is destroyed are dropped.
 */
package com.dorroro.question.fragment

import android.os.Handler

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorroro.question.R
import com.dorroro.question.adapter.DiscoverAdapter
import com.dorroro.question.manager.DataManager
import com.ixvovex.common.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_discover.*

class DiscoverFragment : BaseFragment(){
    private lateinit var mAdapter: DiscoverAdapter
    // Bound to the looper of the thread that creates the fragment, and the delayed refresh runs
    // there.
    private val mHandler = Handler()
    override fun getLayoutId(): Int {
        return R.layout.fragment_discover
    }

    override fun initView() {
        mAdapter=DiscoverAdapter(requireContext())
        mRecyclerView.adapter=mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun initData() {
        mRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        mRefreshLayout.setOnRefreshListener {
            mHandler.postDelayed({
                mAdapter.updateData(DataManager.getNewsList(requireContext()))
                mRefreshLayout.finishRefresh()
            }, 500) //0.5秒后刷新
        }
    }

    override fun onDestroyView() {
        // A refresh still pending has no view to fill.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
