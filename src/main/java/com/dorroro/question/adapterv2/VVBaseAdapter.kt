/*
 * Generic RecyclerView adapter base over a nullable mutable list. It inflates every row with data
 * binding into a BindingViewHolder and reserves VIEW_TYPE_LOAD_MORE for its own progress row.
 * Layout ids, view types and item binding are left to subclasses. Binding goes from
 * onBindViewHolder, which restarts the load-more spinner, to the subclass's onCBindViewHolder with
 * the item at that position. Subclasses may also hook onCreateView to attach listeners once per
 * holder.
 */
package com.dorroro.question.adapterv2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorroro.question.R
import com.dorroro.question.databinding.VvItemBaseLoadMoreBinding
import com.scwang.smartrefresh.layout.internal.ProgressDrawable

abstract class VVBaseAdapter<T>(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   /**
    * Null counts as an empty list in getItemCount and getItem. After changing the list, the
    * adapter must be notified so RecyclerView sees the new size.
    */
   var mDataList: MutableList<T>? = null

   protected var mLayoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

   /**
    * 某一个item数据
    *
    * @param position 索引
    * @return
    */
   fun getItem(position: Int): Any? {
      return if (mDataList != null && position >= 0 && position < mDataList!!.size) {
         mDataList!![position]
      } else null
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      // Example: viewType VIEW_TYPE_LOAD_MORE always inflates vv_item_base_load_more, so
      // subclasses never map that type.
      val layoutId = if (viewType != Constant.PlConstant.VIEW_TYPE_LOAD_MORE) getCItemViewLayoutId(viewType) else R.layout.vv_item_base_load_more
      val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutId, parent, false)
      val viewHolder: BindingViewHolder<ViewDataBinding> = BindingViewHolder(binding)

      onCreateView(viewHolder, viewType)

      return viewHolder
   }

   override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
      if (viewHolder is BindingViewHolder<*>) {
         val viewType = getItemViewType(position)
         val holder = viewHolder as BindingViewHolder<ViewDataBinding>
         val baseBinding = holder.binding
         if (viewType == Constant.PlConstant.VIEW_TYPE_LOAD_MORE) {
            if (baseBinding is VvItemBaseLoadMoreBinding) {
               val progressBar = baseBinding.progressBar
               // An existing ProgressDrawable is stopped and started again so a recycled row's
               // spinner animates. Any other drawable is replaced by a new ProgressDrawable.
               if (progressBar.indeterminateDrawable is ProgressDrawable) {
                  val drawable = progressBar.indeterminateDrawable as ProgressDrawable
                  drawable.stop()
                  drawable.start()

               } else {
                  progressBar.indeterminateDrawable = ProgressDrawable()
               }
            }
         }
         // The load-more row is also passed to the subclass with its list item, so mDataList must
         // hold an entry at that position. The non-null assertion holds whenever getItemCount
         // returned more than zero.
         onCBindViewHolder(baseBinding, holder, viewType, mDataList!![position])
      }
   }


   override fun getItemViewType(position: Int): Int {
      return getCItemViewType(position)
   }

   override fun getItemCount(): Int {
      return mDataList?.size ?: 0
   }

   /**
    * 每一个Item的布局资源id
    *
    * @param viewType
    * @return 布局资源id
    */
   abstract fun getCItemViewLayoutId(viewType: Int): Int

   /**
    * 用于子类扩展可以添加Root视图监听
    *
    * @param viewHolder 视图
    * @param viewType   类型
    */
   open fun onCreateView(viewHolder: BindingViewHolder<ViewDataBinding>, viewType: Int) {

   }

   abstract fun onCBindViewHolder(baseBinding: ViewDataBinding, holder: BindingViewHolder<*>, viewType: Int, data: T)

   /**
    * 子类覆盖此方法，返回每一个Item的view type
    *
    * @param position 索引
    * @return item view type
    */
   abstract fun getCItemViewType(position: Int): Int


}
