/*
 * Keeps the rows of a multi-type RecyclerView list in the inherited mDataList and changes them by
 * full replacement, appending, page-by-page insertion, and removal or replacement of index ranges,
 * each followed by the matching notify call. Methods that add data first create the list when it
 * is still null. A row's view type is its item's mViewType, and mLayoutMap lets subclasses map
 * those view types to layout ids.
 */
package com.dorroro.question.adapterv2

import android.annotation.SuppressLint
import android.content.Context

abstract class VVBaseMultiAdapter(context: Context) :
    VVBaseAdapter<MultiTypeRecyclerItemData>(context) {

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(data: List<MultiTypeRecyclerItemData>) {
        if (mDataList == null) {
            mDataList = mutableListOf()
        }
        mDataList?.clear()
        mDataList?.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(data: List<MultiTypeRecyclerItemData>, isInsert: Boolean) {
        if (mDataList == null) {
            mDataList = mutableListOf()
        }

        // With isInsert the new page is appended after the existing rows; without it the list is
        // replaced as in the single-argument addAll.
        if (isInsert) {
            var oldSize = mDataList?.size ?: 0
            var insertPaging = false
            val newSize = data.size
            var pagingPosition = 0
            // 末尾的 Paging 项先移除，插入新数据后再处理
            if (mDataList?.isNotEmpty() == true && mDataList?.last()?.mData is Paging) {
                insertPaging = true
                pagingPosition = mDataList?.lastIndex?:0
                mDataList?.remove(mDataList!!.last())
            }

            if (data.isNotEmpty()){
                // A page holding only a Paging item, when a Paging row was just removed, adds
                // nothing, so only that row's removal is reported.
                if (data.size == 1 && data[0].mData is Paging && insertPaging){
                    notifyItemRemoved(pagingPosition)
                } else {
                    // Example: [A, B, Paging] plus [C, D, Paging] gives [A, B, C, D, Paging];
                    // pagingPosition 2 and newSize 3 report two rows inserted at 2, then row 4
                    // changed.
                    mDataList?.addAll(data)
                    // A removed Paging item's row is reused by the first new item.
                    notifyItemRangeInserted(if (insertPaging) pagingPosition else oldSize, if (insertPaging) newSize - 1 else newSize)
                    notifyItemChanged((mDataList?.size?:0) - 1)
                }
            } else {
                if (insertPaging){
                    notifyItemRemoved(pagingPosition)
                }
            }
        } else {
            mDataList?.clear()
            mDataList?.addAll(data)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun add(data: List<MultiTypeRecyclerItemData>) {
        if (mDataList == null) {
            mDataList = mutableListOf()
        }
        mDataList?.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 移除区间内的数据，区间不能延伸到列表末尾
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeRange(positionStart: Int, itemCount: Int = 1) {
        // The range must end before the last item: with five items removeRange(3, 1) runs, but
        // removeRange(4, 1) returns without change.
        if (positionStart < 0 || positionStart >= (mDataList?.size ?: 0)
            || (positionStart + itemCount >= (mDataList?.size ?: 0))
        ) {
            return
        }

        // Removing from the highest index down keeps the lower indices still to be removed in
        // place.
        for (index in positionStart + itemCount - 1 downTo positionStart) {
            mDataList?.removeAt(index)
        }
        notifyItemRangeRemoved(positionStart, itemCount)
        // Every row from positionStart to the end is rebound because its position shifted.
        notifyItemRangeChanged(
            positionStart,
            (mDataList?.size?:0) - positionStart
        )
    }

    /**
     * 移除区间内的数据，区间可以包含最后一项
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeRangeSize(positionStart: Int, itemCount: Int = 1) {
        // Unlike removeRange, the range may end at the last item: with five items
        // removeRangeSize(3, 2) removes the last two.
        if (positionStart < 0 || positionStart >= (mDataList?.size ?: 0)
            || (positionStart + itemCount > (mDataList?.size ?: 0))
        ) {
            return
        }

        for (index in positionStart + itemCount - 1 downTo positionStart) {
            mDataList?.removeAt(index)
        }
        notifyItemRangeRemoved(positionStart, itemCount)
        notifyItemRangeChanged(
            positionStart,
            (mDataList?.size?:0) - positionStart
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        mDataList?.clear()
        notifyDataSetChanged()
    }

    /**
     * 从 positionStart 开始用 data 替换已有的数据
     */
    fun changedRange(positionStart: Int, data: List<MultiTypeRecyclerItemData>) {
        // All of data must fit over existing rows, so the list never grows: with five items, start
        // 3 accepts two items but not three.
        if (positionStart >= (mDataList?.size ?: 0) || positionStart + data.size - 1 >= (mDataList?.size ?: 0)) {
            return
        }
        for (index in positionStart until positionStart + data.size) {
            mDataList!![index] = data[index - positionStart]
        }
        notifyItemRangeChanged(positionStart, data.size)
    }

    /**
     * Indexes the list directly, so the position must lie inside it.
     */
    override fun getCItemViewType(position: Int): Int {
        return mDataList!![position].mViewType
    }

    open var mLayoutMap: Map<Int, Int> = hashMapOf()

}
