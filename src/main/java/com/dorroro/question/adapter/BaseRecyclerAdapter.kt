/*
 * Keeps a list of items and shows either one row per item or, when handed an empty list, a single
 * placeholder row; subclasses supply the row layout and the binding. The mode field alone decides
 * the item count, the view type and which holder is inflated, so all rows share one type.
 * updateData, setData and addAll are the only writers of the mode and the list; updateData and
 * addAll notify the RecyclerView, while setData leaves the refresh to the caller. Taps on data
 * rows go to one optional listener, which receives the row's position.
 */
package com.dorroro.question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evroren.common.base.BaseRecyclerHolder
import com.dorroro.question.R

abstract class BaseRecyclerAdapter<T>(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val mDatas = ArrayList<T>()
    /**
     * Starts in data mode, so before any update an empty list shows no rows at all rather than the
     * placeholder.
     */
    private var mType = TYPE_HAS_DATA
    private var listener: OnClickListener? = null
    private var context: Context = context

    companion object {
        const val TYPE_EMPTY = 1
        const val TYPE_HAS_DATA = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mType) {
            TYPE_EMPTY -> EmptyRecyclerHolder(
                LayoutInflater.from(context).inflate(getEmptyLayoutId(), parent, false)
            )
            TYPE_HAS_DATA -> {
                BaseRecyclerHolder(
                    LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false)
                )
            }
            else -> {
                BaseRecyclerHolder(
                    LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false)
                )
            }
        }
    }

    abstract fun getItemLayoutId(): Int

    fun getEmptyLayoutId(): Int {
        return R.layout.item_empty
    }

    override fun getItemCount(): Int {
        return when (mType) {
            TYPE_EMPTY -> 1
            else -> mDatas.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseRecyclerHolder) {
            // The position is captured at bind time but the listener is read at tap time, so a
            // listener set after binding still fires.
            holder.itemView.setOnClickListener {
                if (listener != null) {
                    listener!!.onClick(it, position)
                }
            }
            onBindView(holder, position)
        }
    }

    abstract fun onBindView(holder: BaseRecyclerHolder, position: Int)

    fun seOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    interface OnClickListener {
        fun onClick(view: View, data: Int)
    }

    fun addAll(datas: List<T>) {
        // The placeholder row is no data row, so rows added in empty mode replace it.
        if (mType == TYPE_EMPTY) return updateData(datas)
        // Example: with 3 rows, adding 2 notifies an insert at 3 with count 2; an empty list makes
        // addAll return false, so nothing is notified.
        val positionStart = mDatas.size
        if (mDatas.addAll(datas)) {
            notifyItemRangeInserted(positionStart, datas.size)
        }
    }

    fun updateData(datas: List<T>) {
        mDatas.clear()
        if (datas.isEmpty()) {
            mType = TYPE_EMPTY
        } else {
            mType = TYPE_HAS_DATA
            mDatas.addAll(datas)
        }
        notifyDataSetChanged()
    }

    fun setData(datas: List<T>) {
        mDatas.clear()
        if (datas.isEmpty()) {
            mType = TYPE_EMPTY
        } else {
            mType = TYPE_HAS_DATA
            mDatas.addAll(datas)
        }
    }


    fun getDatas(): List<T> {
        return mDatas
    }
}
