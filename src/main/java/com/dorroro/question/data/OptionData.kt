package com.dorroro.question.data

import java.io.Serializable

/**
 * 类说明：选项数据类
 **/
data class OptionData(
    var id: Int,
    var value: String,//options
    var answer: String,
    var type: String,
    var isSelect:Boolean=false,
    var isRight:Boolean=false,
):Serializable
