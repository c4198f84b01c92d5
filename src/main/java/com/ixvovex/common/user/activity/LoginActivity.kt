/*
 * Runs a login screen that checks a phone number and password against rows in a local GreenDAO
 * user table. The base class calls the lifecycle hooks. initOperate must fetch the DAO before
 * initData adds a fixed test row and before login queries the table. Every use of the nullable
 * mDao goes through ?., so a missing DAO skips the insert and makes login report an unregistered
 * number. A successful login stores the phone, posts "login_success" on LiveDataBus and opens the
 * main screen, while a "register_success" event fills in the phone field.
 */
package com.ixvovex.common.user.activity

import android.content.Intent
import android.os.Handler
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.evroren.common.util.RegularUtil
import com.evroren.greendao.UserDataDao
import com.gyf.immersionbar.ImmersionBar
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.ixvovex.common.R
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.base.BaseWebActivity
import com.ixvovex.common.data.UserData
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.param.SPKeys
import com.ixvovex.common.util.ARouterUtil
import com.ixvovex.common.util.DoubleUtils
import com.ixvovex.common.util.KeyboardStateObserver
import com.ixvovex.common.util.LiveDataBus
import com.ixvovex.common.util.SPUtils

import kotlinx.android.synthetic.main.activity_login.*

/**
 * 登录页
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    private var mDao: UserDataDao? = null
    // Starts false to match the password field's hidden state and is flipped only by onClick,
    // after the non-empty check.
    private var showPassword = false

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initOperate() {
        mDao = ThirdLibManager.getGreenDaoSession().userDataDao
    }

    override fun initView() {
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
        ImmersionBar.with(this).transparentBar().init()
        // The span offsets below depend on this exact text: end-exclusive 5..11 covers 《用户协议》
        // (characters 5 to 10) and 12..18 covers 《隐私政策》, leaving 和 at index 11 unlinked, so
        // editing the title means recomputing both ranges.
        val title = "登录即同意《用户协议》和《隐私政策》"
        val ss = SpannableString(title)
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Both spans draw as plain text in this colour with no underline, so the links
                // differ from the rest only by colour.
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.color_1c1c1c)
                ds.isUnderlineText = false //设置无下划线
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, BaseWebActivity::class.java)
                // Opens a page bundled in assets inside the shared web activity, which receives it
                // through the "url" extra.
                intent.putExtra("url", "file:///android_asset/user_agreement.html")
                startActivity(intent)
            }
        }, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.color_1c1c1c)
                ds.isUnderlineText = false //设置无下划线
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, BaseWebActivity::class.java)
                intent.putExtra("url", "file:///android_asset/privacy_policy.html")
                startActivity(intent)
            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPolicy.text = ss
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvPolicy.movementMethod = LinkMovementMethod.getInstance()//实现链接跳转功能
        btnRegister.setChangeAlphaWhenPress(true)
        //监听软键盘的弹出和隐藏
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
            override fun onKeyboardShow() {
                clBottom.visibility = View.GONE
            }

            override fun onKeyboardHide() {
                clBottom.visibility = View.VISIBLE
            }
        })
    }

    override fun initData() {
        // Runs on every initData call, and insertOrReplace overwrites any row with the same key,
        // so this test account is restored to these values each time.
        val data = UserData(15012345678, "1234567890", "测试账号", "", 0, "测试账号～")
        mDao?.insertOrReplace(data)
    }

    override fun setListener() {
        btnLogin.setOnClickListener {
            login()
        }
        ivPsd.setOnClickListener(this)
        btnRegister.setOnClickListener { view ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            ARouterUtil.toRegisterActivity()
        }
    }

    override fun initLiveDataBus() {
        // Bound to this activity's lifecycle, the observer copies the registered account's id into
        // the phone field.
        LiveDataBus.get().with("register_success", UserData::class.java).observe(this, Observer { data ->
            edtPhone.setText(data.id.toString())
        })
    }

    private fun login() {
        val mobile = edtPhone.text.toString()
        // Checks run in order: blank phone after trimming, empty password, then phone format, and
        // only the first failure shows a toast.
        if (TextUtils.isEmpty(mobile.trim()))
            AppToastMgr.shortToast(this, "请输入手机号！")
        else if (TextUtils.isEmpty(edtPassword.text.toString()))
            AppToastMgr.shortToast(this, "密码不可以为空！")
        else if (!RegularUtil.isMobile(edtPhone.text.toString()))
            AppToastMgr.shortToast(this, "请输入正确的手机号！")
        else {
            showDialogLoading()
            // The 1500 ms delay keeps the loading dialog up before the lookup runs on the thread
            // that created this Handler.
            Handler().postDelayed({
                hideDialogLoading()
                // This parse only runs after RegularUtil.isMobile has accepted the same text.
                val phone = edtPhone.text.toString().toLong()
                // unique() gives null when no row has this id, and a null mDao also ends up here
                // through the ?. chain.
                val data = mDao?.queryBuilder()?.where(UserDataDao.Properties.Id.eq(phone))?.unique()
                if (data == null) {
                    AppToastMgr.shortToast(this, "该手机号未注册！")
                    return@postDelayed
                } else {
                    if (edtPassword.text.toString() != data.password) {
                        AppToastMgr.shortToast(this, "密码错误，请重试！")
                    } else {
                        AppToastMgr.shortToast(this, "登录成功")
                        // The phone is saved before the login_success event is posted, so
                        // observers can already read it from SPUtils.
                        SPUtils.put(this, SPKeys.getUserInfoKey(this), phone)
                        LiveDataBus.get().with("login_success", Boolean::class.java).postValue(true)
                        ARouterUtil.toMainActivity()
                        finish()
                    }
                }
            }, 1500)
        }
    }

    override fun onClick(v: View?) {//显示/隐藏密码
        when (v?.id) {
            R.id.ivPsd -> {
                if (TextUtils.isEmpty(edtPassword.text)) {
                    AppToastMgr.shortToast(this, "请先输入密码！")
                } else {
                    if (showPassword) {//隐藏密码
                        // Hiding combines the text class with the password variation, while
                        // showing sets the visible-password variation, and each path swaps the eye
                        // icon.
                        edtPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        ivPsd.setImageResource(R.drawable.ic_close_eye)
                    } else {
                        edtPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        ivPsd.setImageResource(R.drawable.ic_open_eye)
                    }
                    showPassword = !showPassword
                    // Moves the cursor back to the end of the text after the input type changes.
                    edtPassword.setSelection(edtPassword.text.length)
                }
            }
        }
    }
}
