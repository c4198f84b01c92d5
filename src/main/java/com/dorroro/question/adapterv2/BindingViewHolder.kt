/*
 * Wraps a row's data-binding object for RecyclerView and caches findViewById results by id, so
 * repeated getView calls on one holder search the view tree once per id.
 */
package com.dorroro.question.adapterv2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {

   private val mViews: SparseArray<View> by lazy { SparseArray<View>() }


   fun <R : View> getView(id: Int): R {
      var view: View? = mViews.get(id)
      if (view == null) {
         view = binding.root.findViewById(id)
         mViews.put(id, view)
      }
      // The cast is unchecked, so a wrong R type fails only where the caller uses the result.
      return view as R
   }

}
