/*
 * Reserved view-type ids. VVBaseAdapter checks VIEW_TYPE_LOAD_MORE to inflate its own load-more
 * row.
 */
package com.dorroro.question.adapterv2

class Constant {

   object PlConstant {

      const val EMPTY_VIEW_TYPE = 0x111111
      const val ERROR_VIEW_TYPE = 0x111112
      const val VIEW_TYPE_LOAD_MORE = 0x111113
      const val SIMPLE_VIEW_TYPE = 0x111114
   }


}
