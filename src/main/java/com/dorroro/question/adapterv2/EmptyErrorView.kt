/*
 * Supplies two Int values, one for an empty-state view and one for an error-state view.
 */
package com.dorroro.question.adapterv2

interface EmptyErrorView {
   val emptyView: Int
   val errorView: Int
}
