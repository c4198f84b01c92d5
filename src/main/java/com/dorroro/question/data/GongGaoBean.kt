/*
 * Serializable record of a titled entry with content, origin and time strings.
 */
package com.dorroro.question.data

import java.io.Serializable

data class GongGaoBean (
        var id:Int,
        var title:String,
        var content:String,
        var origin:String,
        var time:String
): Serializable
