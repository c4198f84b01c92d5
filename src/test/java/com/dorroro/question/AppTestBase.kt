package com.dorroro.question

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorroro.question.activity.main.MainActivity
import com.dorroro.question.manager.DBManager
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.user.activity.LoginActivity
import com.ixvovex.common.util.LiveDataBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the app as a user does: MyApplication from the manifest, screens started by the intents the
 * app sends, real clicks on real views.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Robolectric keeps static state between the tests of one JVM; a device starts each run in a
     * new process, so what a new process would hold is set again here.
     */
    @Before
    fun newProcess() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val lazy = DBManager::class.java.getDeclaredField("problemTableDao\$delegate")
            .apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, ThirdLibManager.getGreenDaoSession().problemTableDao)
        (LiveDataBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
            .get(LiveDataBus.get()) as MutableMap<*, *>).clear()
        Glide.tearDown()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun after(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private val controllers = HashMap<Activity, ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        val activity = controller.get()
        controllers[activity] = controller
        // The window manager tells a shown window that it is visible; Robolectric leaves that out.
        val root = activity.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(root, true)
        idle()
        return activity
    }

    /** What the system does once a screen has finished. */
    fun destroy(activity: Activity) {
        assertTrue(activity.isFinishing)
        controllers.getValue(activity).pause().stop().destroy()
        idle()
    }

    /** The launcher activity of the manifest, started as the device starts it. */
    fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<MainActivity>, intent)
    }

    /** The activity the app started last, checked to be of [type], started with its intent. */
    fun <T : Activity> next(type: Class<T>): T {
        val intent = nextIntent()
        assertEquals(type.name, intent.component?.className)
        return start(type, intent)
    }

    fun nextIntent(): Intent = shadowOf(app).nextStartedActivity!!

    fun click(view: View) {
        assertTrue(view.performClick())
        idle()
    }

    /** A finger's tap on the middle of the view, delivered from the window's root as a touch. */
    fun tap(view: View) {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun dialogText(): String = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("|")

    fun clickDialogAction(text: String) {
        click(views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == text })
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun rows(recycler: RecyclerView): List<View> = (0 until recycler.childCount).map { recycler.getChildAt(it) }

    fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Signs in with the built-in account through the login screen. */
    fun signIn() {
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.edtPhone).setText("15012345678")
        login.findViewById<EditText>(R.id.edtPassword).setText("1234567890")
        click(login.findViewById(R.id.btnLogin))
        after(1500)
        while (shadowOf(app).nextStartedActivity != null) continue
    }
}
