/*
 * Holds the placeholder row view that BaseRecyclerAdapter inflates in empty mode.
 */
package com.dorroro.question.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class EmptyRecyclerHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
}
