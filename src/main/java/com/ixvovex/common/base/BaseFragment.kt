/*
 * Base fragment that inflates the layout chosen by getLayoutId. Once the view exists, it runs the
 * setup hooks, each of which defaults to doing nothing.
 */
package com.ixvovex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutId(); once the view exists it runs initView, initData, setListener and
 * initLiveDataBus in that order.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run here rather than in onCreateView so that getView is already non-null when
        // they look up child views.
        initView()
        initData()
        setListener()
        initLiveDataBus()
    }

    open fun initView() {
    }

    open fun initData() {
    }

    open fun setListener() {
    }

    open fun initLiveDataBus() {
    }
}
