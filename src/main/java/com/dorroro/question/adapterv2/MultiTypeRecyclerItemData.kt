/*
 * Pairs a row's view type with untyped, possibly null data, so one list can hold rows of several
 * kinds.
 */
package com.dorroro.question.adapterv2

class MultiTypeRecyclerItemData(var mViewType: Int, // item view类型
                                var mData: Any?) //  item数据
