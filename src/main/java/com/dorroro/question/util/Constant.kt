/*
 * Holds integer id constants in a nested object, reached as Constant.PlConstant.
 */
package com.dorroro.question.util

class Constant {

    object PlConstant {
        // 资料 父id
        const val INFO_RIGHT_GROUP = 2236963
        // 资料 子id
        const val INFO_RIGHT_CHILD = 2236964
        const val LALALALAL = 2236962
    }
}
