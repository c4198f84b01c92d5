/*
 * Base callback whose onSingleClick does nothing until overridden with an item's data, position
 * and selected state.
 */
package com.dorroro.question.adapterv2

open class ClickListener  {


   open fun onSingleClick(data: Any, pos: Int, isSelected: Boolean) {

   }
}
