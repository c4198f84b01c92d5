/*
 * Serializable record of a news item with id, title, banner image, content and time.
 */
package com.dorroro.question.data

import java.io.Serializable

data class NewsBean (
        var id:Int,
        var title:String,
        var bannerImage: String,
        var content:String,
        var time:String
): Serializable
