/*
 * Concrete multi-type adapter that tolerates unknown positions and view types and leaves binding
 * empty.
 */
package com.dorroro.question.adapterv2

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.dorroro.question.R

open class VVMultiAdapter(context: Context) : VVBaseMultiAdapter(context) {

    override fun getCItemViewType(position: Int): Int {
        val item: MultiTypeRecyclerItemData? = mDataList?.getOrNull(position)
        return item?.mViewType ?: -1
    }

    override fun getCItemViewLayoutId(viewType: Int): Int {
        // View types missing from mLayoutMap, including the -1 given for a position outside the
        // list, get the error layout.
        return mLayoutMap[viewType] ?: R.layout.include_error_layout
    }

    override fun onCBindViewHolder(
        baseBinding: ViewDataBinding,
        holder: BindingViewHolder<*>,
        viewType: Int,
        data: MultiTypeRecyclerItemData,
    ) {
    }
}
