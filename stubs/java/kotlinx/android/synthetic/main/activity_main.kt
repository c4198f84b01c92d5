// Stand-in for the kotlin-android-extensions plugin's synthetic accessors of layout activity_main
// (the plugin cannot run in Maven's Kotlin compiler): each view of the layout found by its id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.dorroro.question.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.mViewPager2: ViewPager2 get() = findViewById(R.id.mViewPager2)
val Activity.mMagicIndicator: MagicIndicator get() = findViewById(R.id.mMagicIndicator)
