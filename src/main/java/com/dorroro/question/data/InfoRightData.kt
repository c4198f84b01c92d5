/*
 * Immutable holder for one optional content string, null by default.
 */
package com.dorroro.question.data

data class InfoRightData(val content : String? = null)
