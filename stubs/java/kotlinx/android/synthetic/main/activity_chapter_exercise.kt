// Stand-in for the kotlin-android-extensions plugin's synthetic accessors of layout activity_chapter_exercise
// (the plugin cannot run in Maven's Kotlin compiler): each view of the layout found by its id.
package kotlinx.android.synthetic.main.activity_chapter_exercise

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.dorroro.question.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)
val Activity.clTop: ConstraintLayout get() = findViewById(R.id.clTop)
val Activity.tvType: TextView get() = findViewById(R.id.tvType)
val Activity.tvPage: TextView get() = findViewById(R.id.tvPage)
val Activity.tvShiJian: TextView get() = findViewById(R.id.tvShiJian)
val Activity.mViewPager2: ViewPager2 get() = findViewById(R.id.mViewPager2)
val Activity.tvEmpty: TextView get() = findViewById(R.id.tvEmpty)
val Activity.clFooter: ConstraintLayout get() = findViewById(R.id.clFooter)
val Activity.tvShouChang: TextView get() = findViewById(R.id.tvShouChang)
val Activity.tvDaTiKa: TextView get() = findViewById(R.id.tvDaTiKa)
val Activity.tvSheZhi: TextView get() = findViewById(R.id.tvSheZhi)
