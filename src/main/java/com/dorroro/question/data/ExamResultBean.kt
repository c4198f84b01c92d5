/*
 * Serializable record pairing a question index and type with the given and correct answers.
 */
package com.dorroro.question.data

import java.io.Serializable

data class ExamResultBean(
        //题目的index
        var index:Int,
        var type:String,
        var myAnswer:String,
        var rightAnswer:String
): Serializable
