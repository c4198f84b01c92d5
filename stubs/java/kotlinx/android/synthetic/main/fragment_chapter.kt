// Stand-in for the kotlin-android-extensions plugin's synthetic accessors of layout fragment_chapter
// (the plugin cannot run in Maven's Kotlin compiler): each view of the layout found by its id.
package kotlinx.android.synthetic.main.fragment_chapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorroro.question.R

val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
val Fragment.llAnswer: LinearLayout get() = requireView().findViewById(R.id.llAnswer)
val Fragment.tvRightAnswer: TextView get() = requireView().findViewById(R.id.tvRightAnswer)
val Fragment.tvExplain: TextView get() = requireView().findViewById(R.id.tvExplain)
