/*
 * Lets layouts toggle a TextView between bold and normal through a binding attribute by setting
 * the paint's fake-bold flag.
 */
package com.dorroro.question.bingding

import android.widget.TextView
import androidx.databinding.BindingAdapter

object BindingAdpUtils {
    @BindingAdapter("android:dataTextStyle")
    @JvmStatic fun dataTextStyle(view: TextView, textStyle: String) {
        // Any other value leaves the flag unchanged, yet the view still redraws.
        when (textStyle) {
            "bold" -> view.paint.isFakeBoldText = true
            "normal" -> view.paint.isFakeBoldText = false
        }
        view.invalidate()
    }
}
