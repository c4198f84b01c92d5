/*
 * Binds InfoLeftData items into a group row or a child row, with the layout picked by view type
 * through mLayoutMap. Each bound row gets a click listener that opens InfoDetailActivity with that
 * item attached.
 */
package com.dorroro.question.adapter

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.dorroro.question.R
import com.dorroro.question.activity.InfoDetailActivity
import com.dorroro.question.adapterv2.BindingViewHolder
import com.dorroro.question.adapterv2.MultiTypeRecyclerItemData
import com.dorroro.question.adapterv2.VVMultiAdapter
import com.dorroro.question.data.InfoLeftData
import com.dorroro.question.databinding.ItemInfoRightChildBinding
import com.dorroro.question.databinding.ItemInfoRightGroupBinding
import com.dorroro.question.util.Constant

class InfoRightAdapter(val context: Context) : VVMultiAdapter(context) {

   // view type -> item layout
   override var mLayoutMap: Map<Int, Int> = hashMapOf<Int, Int>(
           Constant.PlConstant.INFO_RIGHT_GROUP to  R.layout.item_info_right_group,
           Constant.PlConstant.INFO_RIGHT_CHILD to R.layout.item_info_right_child

   )

   /**
    * The superclass binding runs first. Both branches then do the same work. A row whose binding
    * class or data type does not match its view type is left as it was, with no new data or
    * listener.
    */
   override fun onCBindViewHolder(baseBinding: ViewDataBinding, holder: BindingViewHolder<*>, viewType: Int, data: MultiTypeRecyclerItemData) {
      super.onCBindViewHolder(baseBinding, holder, viewType, data)
      val baseBeans = data.mData
      when (viewType) {
          Constant.PlConstant.INFO_RIGHT_GROUP -> {
             if (baseBinding is ItemInfoRightGroupBinding && baseBeans is InfoLeftData) {
                baseBinding.module = baseBeans
                // Applying the bindings now, not on the next frame, keeps a recycled row from
                // briefly showing the previous item's values.
                baseBinding.executePendingBindings()
                // The listener is replaced on every bind and captures this bind's baseBeans, so a
                // recycled row opens its current item.
                baseBinding.root.setOnClickListener {
                   // Starting an activity without a new-task flag needs this context to be an
                   // Activity context.
                   val intent = Intent(context, InfoDetailActivity::class.java)
                   // The item is passed under the "info" extra as a Parcelable.
                   intent.putExtra("info", baseBeans)
                   context.startActivity(intent)
                }
             }
          }
          // Child rows are handled exactly like group rows. Only the binding class differs.
          Constant.PlConstant.INFO_RIGHT_CHILD -> {
             if (baseBinding is ItemInfoRightChildBinding && baseBeans is InfoLeftData) {
                baseBinding.module = baseBeans
                baseBinding.executePendingBindings()
                baseBinding.root.setOnClickListener {
                   val intent = Intent(context, InfoDetailActivity::class.java)
                   intent.putExtra("info", baseBeans)
                   context.startActivity(intent)
                }
             }
          }
      }
   }
}
