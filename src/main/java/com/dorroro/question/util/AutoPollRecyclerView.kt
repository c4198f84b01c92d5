/*
 * Provides a RecyclerView that scrolls itself: start posts a task that scrolls a fixed step and
 * reposts itself until stop removes it. The running flag keeps repeated start calls from queuing a
 * second loop. The task holds the view only through a weak reference. Only down and up touch
 * events reach RecyclerView, so dragging does not scroll it.
 */
package com.dorroro.question.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private var running = false

    internal var autoPollTask: AutoPollTask = AutoPollTask(this)

    companion object {
        // 16 ms between steps gives about 60 steps per second, so 2 px per step moves roughly 120
        // px per second on each axis.
        const val TIME_AUTO_POLL: Long = 16L
    }

    fun start(canPoll: Boolean) {
        // Does nothing when start(false) is called, so callers can gate polling without checking
        // first.
        if (running || !canPoll) return
        running = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    fun stop() {
        running = false
        // Removing the pending run ends the chain, because the task only reposts from inside run.
        removeCallbacks(autoPollTask)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // 仅在按下和抬起时交给父类处理，其他情况不拦截
        return when (e?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                super.onInterceptTouchEvent(e)
            }
            else -> false
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // 仅在按下和抬起时交给父类处理，其他情况不消费
        return when (e.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                super.onTouchEvent(e)
            }
            else -> false
        }
    }

    class AutoPollTask(reference: AutoPollRecyclerView) : Runnable {
        private val mReference: WeakReference<AutoPollRecyclerView> = WeakReference(reference)

        override fun run() {
            val recyclerView = mReference.get()
            if (recyclerView != null) {
                // 每次横纵各滚动 2 像素
                recyclerView.scrollBy(2, 2)
                // Reposts whatever the running flag says, so only removeCallbacks in stop or
                // losing the view ends the loop.
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL)
            }
        }
    }
}
