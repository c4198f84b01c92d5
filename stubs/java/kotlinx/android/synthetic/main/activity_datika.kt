// Stand-in for the kotlin-android-extensions plugin's synthetic accessors of layout activity_datika
// (the plugin cannot run in Maven's Kotlin compiler): each view of the layout found by its id.
package kotlinx.android.synthetic.main.activity_datika

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorroro.question.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)
val Activity.llYiDa: LinearLayout get() = findViewById(R.id.llYiDa)
val Activity.tvYiDa: TextView get() = findViewById(R.id.tvYiDa)
val Activity.llDaDui: LinearLayout get() = findViewById(R.id.llDaDui)
val Activity.tvDaDui: TextView get() = findViewById(R.id.tvDaDui)
val Activity.llDaCuo: LinearLayout get() = findViewById(R.id.llDaCuo)
val Activity.tvDaCuo: TextView get() = findViewById(R.id.tvDaCuo)
val Activity.tvWeiDa: TextView get() = findViewById(R.id.tvWeiDa)
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
val Activity.tvCommit: TextView get() = findViewById(R.id.tvCommit)
