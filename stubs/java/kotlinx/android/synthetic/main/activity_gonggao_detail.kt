// Stand-in for the kotlin-android-extensions plugin's synthetic accessors of layout activity_gonggao_detail
// (the plugin cannot run in Maven's Kotlin compiler): each view of the layout found by its id.
package kotlinx.android.synthetic.main.activity_gonggao_detail

import android.app.Activity
import android.widget.TextView
import com.dorroro.question.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvOrigin: TextView get() = findViewById(R.id.tvOrigin)
val Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
val Activity.tvContent: TextView get() = findViewById(R.id.tvContent)
