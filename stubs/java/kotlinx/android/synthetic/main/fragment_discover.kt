// Stand-in for the kotlin-android-extensions plugin's synthetic accessors of layout fragment_discover
// (the plugin cannot run in Maven's Kotlin compiler): each view of the layout found by its id.
package kotlinx.android.synthetic.main.fragment_discover

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorroro.question.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.mRefreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.mRefreshLayout)
val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
