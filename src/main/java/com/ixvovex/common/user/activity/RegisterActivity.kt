/*
 * Runs a phone-number sign-up screen backed by a local greenDAO user table. Tapping the code
 * button checks the phone format, waits 1.5 s and, if the number is not already stored, generates
 * a six-digit code on the device. It records the code together with the phone it was made for,
 * fills it into the code field and starts a 60-second chronometer countdown. Registering checks
 * that the code and phone still match that pair, then the name and password. After another 1.5 s
 * it inserts a UserData keyed by the phone, posts it on LiveDataBus and closes.
 */
package com.ixvovex.common.user.activity

import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.evroren.common.util.RegularUtil
import com.evroren.greendao.UserDataDao
import com.jingewenku.abrahamcaijin.commonutil.AppKeyBoardMgr
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.ixvovex.common.R
import com.ixvovex.common.base.BaseActivity
import com.ixvovex.common.base.BaseWebActivity
import com.ixvovex.common.data.UserData
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.util.KeyboardStateObserver
import com.ixvovex.common.util.LiveDataBus

import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity(),View.OnClickListener {

    // False means the password field is masked; each eye tap flips it after switching the input
    // type.
    private var showPassword : Boolean = false
    // Stays "-1" until getCode stores a six-digit code; written together with codePhone and read
    // only by register.
    private var code = "-1"
    private var codePhone = ""
    // Set in initOperate; every DAO use goes through safe calls, so while this is null the lookups
    // return null and the insert is skipped.
    private var mDao : UserDataDao?=null

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun initOperate() {
        mDao= ThirdLibManager.getGreenDaoSession().userDataDao
    }

    override fun initView() {
        btnGetCode.text = "获取验证码"

        //点击事件用户协议和隐私政策
        val privacy= SpannableString("登录即同意《用户协议》和《隐私政策》")
        val userPrivacy=object :ClickableSpan(){
            // Overrides the default link look with a fixed color and no underline; the same
            // styling is repeated for the second span.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color=ContextCompat.getColor(this@RegisterActivity,R.color.color_1c1c1c)
                ds.isUnderlineText=false
            }
            override fun onClick(widget: View) {
                startActivity(Intent(this@RegisterActivity,BaseWebActivity::class.java).putExtra("url","file:///android_asset/user_agreement.html"))
            }
        }
        val privacyPolicy=object :ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color=ContextCompat.getColor(this@RegisterActivity,R.color.color_1c1c1c)
                ds.isUnderlineText=false
            }
            override fun onClick(widget: View) {
                startActivity(Intent(this@RegisterActivity,BaseWebActivity::class.java).putExtra("url","file:///android_asset/privacy_policy.html"))
            }
        }
        // In "登录即同意《用户协议》和《隐私政策》" indexes 5..10 are 《用户协议》 and 12..17 are 《隐私政策》, so ends 11 and
        // 18 are exclusive bounds that include the closing brackets.
        privacy.setSpan(userPrivacy,5,11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacy.setSpan(privacyPolicy,12,18,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPolicy.text = privacy
        // Without a LinkMovementMethod, taps on the TextView do not reach the ClickableSpan
        // onClick handlers.
        tvPolicy.movementMethod = LinkMovementMethod.getInstance()

        //键盘监听
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(object :
            KeyboardStateObserver.OnKeyboardVisibilityListener {
            override fun onKeyboardShow() {
                // Hides the bottom area while the soft keyboard is open and restores it on hide.
                clBottom.visibility = View.GONE
            }

            override fun onKeyboardHide() {
                clBottom.visibility = View.VISIBLE
            }
        })
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener {
           finish()
        }
        btnRegister.setOnClickListener(this)
        btnGetCode.setOnClickListener(this)
        ivPsd.setOnClickListener(this)

        //获取验证码倒计时
        btnGetCode.setOnChronometerTickListener {
            // The tag is the end time in whole seconds of elapsedRealtime, set by startCode before
            // start() is called.
            val endTime = it.tag as Long
            val nowTime = (SystemClock.elapsedRealtime()) / 1000
            val secondsLeft = endTime - nowTime
            // If startCode ran at 1000 s, the tag is 1060; at 1059 s this shows "(1)重新获取", and at
            // 1060 s the else branch resets the text, stops ticking and re-enables the button.
            if (secondsLeft > 0) {
                it.text = "($secondsLeft)重新获取"
            } else { //倒计时结束
                it.text = "重新获取"
                it.stop()
                it.isEnabled = true
            }
        }
    }

    override fun initData() {

    }

    private fun register(){
        if (TextUtils.isEmpty(edtCode.text.toString())) {
            AppToastMgr.shortToast(this, "验证码不可以为空！")
            return
        }
        // The code holds only for the phone number it was sent to.
        if (!TextUtils.equals(edtCode.text,code) || !TextUtils.equals(edtPhone.text,codePhone)) {
            AppToastMgr.shortToast(this, "请输入正确的验证码！")
            return
        }
        if (TextUtils.isEmpty(edtName.text.toString())) {
            AppToastMgr.shortToast(this, "用户名不可以为空！")
            return
        }
        if (TextUtils.isEmpty(edtPassword.text.toString())) {
            AppToastMgr.shortToast(this, "密码不可以为空！")
            return
        }
        // Passwords of six or more characters pass this check.
        if (edtPassword.text.length<6) {
            AppToastMgr.shortToast(this, "请输入大于六位数的密码！")
            return
        }
        showDialogLoading()
        // The body runs 1500 ms later on the thread that created the Handler, while the loading
        // dialog is shown.
        Handler().postDelayed({
            hideDialogLoading()
            // The phone number doubles as the user's primary key Id.
            val phone =edtPhone.text.toString().toLong()
            val oldUser = mDao?.queryBuilder()
                ?.where(UserDataDao.Properties.Id.eq(phone))?.unique()
            // Repeats the duplicate check made in getCode, this time at the moment of insertion.
            if (oldUser!=null){
                AppToastMgr.shortToast(this, "该手机号已注册！")
                return@postDelayed
            }
            val password = edtPassword.text.toString()
            val nickName = edtName.text.toString()
            val userData = UserData(phone, password, nickName, "", 0,"")
            // Stores the password, nickname and phone, with empty strings and 0 for the remaining
            // fields.
            mDao?.insertOrReplace(userData)
            // Other screens observing "register_success" receive the new user.
            LiveDataBus.get().with("register_success", UserData::class.java).postValue(userData)
            AppToastMgr.shortToast(this, "注册成功")
           finish()
        },1500)
    }

    override fun onClick(v: View?) {
        when {
            v?.id==R.id.btnGetCode->{
                // Hides the keyboard before the delayed request; startCode later sets the soft
                // input mode again.
                AppKeyBoardMgr.hideInputMethod(this)
                getCode()
            }
            v?.id==R.id.btnRegister->{
                register()
            }
            v?.id==R.id.ivPsd->{
                // The eye toggle does nothing but show a toast while the password field is empty.
                if (TextUtils.isEmpty(edtPassword.text)){
                    AppToastMgr.shortToast(this, "请先输入密码！")
                    return
                }
                if (showPassword){
                    edtPassword.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    ivPsd.setImageResource(R.drawable.ic_close_eye)
                }else{
                    // Shows the password text; the other branch restores the masked text class.
                    edtPassword.inputType =InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    ivPsd.setImageResource(R.drawable.ic_open_eye)
                }
                showPassword=!showPassword
                // Moves the cursor to the end of the text after the input type change.
                edtPassword.setSelection(edtPassword.text.length)

            }
        }

    }

    private fun getCode(){
        if (TextUtils.isEmpty(edtPhone.text.toString())){
            AppToastMgr.shortToast(this, "请输入手机号！")
            return
        }
        if (!RegularUtil.isMobile(edtPhone.text.toString())){
            AppToastMgr.shortToast(this, "请输入正确的手机号！")
            return
        }
        showDialogLoading()
        Handler().postDelayed({
            hideDialogLoading()
            // Reads the phone when the delay ends, so edits made during the 1.5 s wait are what is
            // checked and stored.
            val user = mDao?.queryBuilder()
                ?.where(UserDataDao.Properties.Id.eq( edtPhone.text.toString().toLong()))
                ?.unique()
            if (user!=null){
                AppToastMgr.shortToast(this, "该手机号已注册！")
                return@postDelayed
            }
            val random = Math.random()
            // Math.random is in [0, 1), so the value is in [100000, 1000000) and truncates to six
            // digits; random 0.5 gives (1 + 4.5) * 100000 = 550000.
            code= "${((1 + random * 9) * 100000).toInt()}"
            codePhone = edtPhone.text.toString()
            startCode()
            AppToastMgr.shortToast(this, "验证获取成功！")
            // The generated code is placed straight into the input, so the user does not type it.
            edtCode.setText(code)
        },1500)
    }

    //获取验证码倒计时
    private fun startCode() {
        // The end time is 60 seconds after now, in the same units that the tick listener computes.
        btnGetCode.tag = (SystemClock.elapsedRealtime()) / 1000 + 60
        btnGetCode.text = "(60)重新获取"
        btnGetCode.start()
        btnGetCode.isEnabled=false
        // Asks for the soft keyboard to be shown whenever this window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
