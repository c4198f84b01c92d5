/*
 * Serializable record of a chapter's id, title and topic progress counts.
 */
package com.dorroro.question.data

import java.io.Serializable

data class ChapterBean (
        var id:Int,
        var title:String,
        var finishTopic:Int,
        var allTopic:Int
): Serializable
