// Stand-in for the kotlin-android-extensions plugin's synthetic accessors of layout activity_login
// (the plugin cannot run in Maven's Kotlin compiler): each view of the layout found by its id.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorroro.question.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

val Activity.titleBar: CommonTitleBar get() = findViewById(R.id.titleBar)
val Activity.edtPhone: EditText get() = findViewById(R.id.edtPhone)
val Activity.edtPassword: EditText get() = findViewById(R.id.edtPassword)
val Activity.ivPsd: ImageView get() = findViewById(R.id.ivPsd)
val Activity.btnLogin: Button get() = findViewById(R.id.btnLogin)
val Activity.btnRegister: QMUIRoundButton get() = findViewById(R.id.btnRegister)
val Activity.clBottom: ConstraintLayout get() = findViewById(R.id.clBottom)
val Activity.tvPolicy: TextView get() = findViewById(R.id.tvPolicy)
