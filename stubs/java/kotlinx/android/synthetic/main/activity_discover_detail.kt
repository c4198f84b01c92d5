// Stand-in for the kotlin-android-extensions plugin's synthetic accessors of layout activity_discover_detail
// (the plugin cannot run in Maven's Kotlin compiler): each view of the layout found by its id.
package kotlinx.android.synthetic.main.activity_discover_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dorroro.question.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)
val Activity.mImageView: ImageView get() = findViewById(R.id.mImageView)
val Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
val Activity.tvContent: TextView get() = findViewById(R.id.tvContent)
