/*
 * Adapter for a list whose rows all share one layout and one view type, with binding handed to the
 * convert lambda given at construction.
 */
package com.dorroro.question.adapterv2

import android.content.Context
import androidx.databinding.ViewDataBinding

class VVSimpleAdapter<T, K: ViewDataBinding> constructor(
    context: Context,
    val mLayoutResId: Int,
    datas: List<T>?,
    val convert: (baseBinding: K, holder: BindingViewHolder<*>, data: T)->Unit
) : VVBaseAdapter<T>(context) {

    init {
        if (mDataList == null){
            mDataList = mutableListOf<T>()
        }
        datas?.let {
            mDataList?.addAll(it)
        }
    }

    override fun getCItemViewLayoutId(viewType: Int): Int {
        return mLayoutResId
    }

    override fun onCBindViewHolder(baseBinding: ViewDataBinding, holder: BindingViewHolder<*>, viewType: Int, data: T) {
        // The cast is unchecked, so K must be the binding type of the layout in mLayoutResId.
        convert(baseBinding as K, holder, data)
    }

    /**
     * Replaces the whole list; it relies on the list created in init.
     */
    fun updateData(datas: List<T>){
        mDataList?.clear()
        mDataList?.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getCItemViewType(position: Int): Int {
        return Constant.PlConstant.SIMPLE_VIEW_TYPE
    }

}
