/*
 * Robolectric tests for sign-in, registration and the user-info screen, driven through the real
 * activities. The base class's helpers launch screens, click views, advance the scheduled clock
 * with after() and read the latest toast. The tests rely on a seeded account 15012345678 with
 * password 1234567890 and nickname 测试账号. They tell the signed-in state by the phone number stored
 * under SPKeys.getUserInfoKey.
 */
package com.dorroro.question

import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorroro.question.activity.main.MainActivity
import com.ixvovex.common.base.BaseWebActivity
import com.ixvovex.common.data.UserData
import com.ixvovex.common.manager.ThirdLibManager
import com.ixvovex.common.param.SPKeys
import com.ixvovex.common.user.activity.LoginActivity
import com.ixvovex.common.user.activity.RegisterActivity
import com.ixvovex.common.user.activity.UserInfoActivity
import com.ixvovex.common.util.SPUtils
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountTest : AppTestBase() {

    /**
     * Waits 1.5 s of scheduled time before reading the toast, so any delayed reply from the screen
     * has run.
     */
    private fun LoginActivity.submit(phone: String, password: String): String? {
        findViewById<EditText>(R.id.edtPhone).setText(phone)
        findViewById<EditText>(R.id.edtPassword).setText(password)
        click(findViewById(R.id.btnLogin))
        after(1500)
        return toast()
    }

    @Test
    fun testAccountSignsInIsRememberedAndOpensTheMainScreen() {
        // The test starts signed out, so tapping the practice entry opens login instead of
        // practice.
        val main = launch()
        click(main.findViewById(R.id.tvLianXi))
        val login = next(LoginActivity::class.java)
        assertEquals("登录成功", login.submit("15012345678", "1234567890"))
        // Sign-in stores the phone number as a Long under the user-info key, which is the value
        // ARouterUtil.isLogin checks.
        assertEquals(15012345678L, SPUtils.getLong(app, SPKeys.getUserInfoKey(app)))
        // The main screen updates its name label without being launched again.
        assertEquals("测试账号", main.text(R.id.tv_user_name))
        assertTrue(login.isFinishing)
        next(MainActivity::class.java)
    }

    @Test
    fun loginRefusesEachWrongInput() {
        // All cases share one screen, and each input fails at the first check it breaks: a blank
        // phone, an empty password, a 10-digit number, an unregistered number, then a wrong
        // password.
        val login = start(LoginActivity::class.java)
        // A phone of one space counts as empty, so the phone must be trimmed before the check.
        assertEquals("请输入手机号！", login.submit(" ", "x"))
        assertEquals("密码不可以为空！", login.submit("15012345678", ""))
        assertEquals("请输入正确的手机号！", login.submit("1501234567", "x"))
        assertEquals("该手机号未注册！", login.submit("13912345678", "x"))
        assertEquals("密码错误，请重试！", login.submit("15012345678", "123456789"))
        assertFalse(login.isFinishing)
        // No failed attempt stored a number, so the key still reads its default 0.
        assertEquals(0L, SPUtils.getLong(app, SPKeys.getUserInfoKey(app)))
    }

    @Test
    fun eyeIconShowsAndHidesThePasswordAndPolicyLinksOpenTheBundledPages() {
        val login = start(LoginActivity::class.java)
        val password = login.findViewById<EditText>(R.id.edtPassword)
        val eye = login.findViewById<ImageView>(R.id.ivPsd)
        // With no password typed, the eye only shows a warning toast.
        click(eye)
        assertEquals("请先输入密码！", toast())
        password.setText("secret")
        click(eye)
        // Each tap switches between the visible-password variation and text plus password, and the
        // eye drawable follows.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)
        assertEquals(R.drawable.ic_open_eye, shadowOf(eye.drawable).createdFromResId)
        click(eye)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)
        assertEquals(R.drawable.ic_close_eye, shadowOf(eye.drawable).createdFromResId)

        val policy = login.findViewById<TextView>(R.id.tvPolicy)
        // The policy text holds ClickableSpans in order: the user agreement first, then the
        // privacy policy. Each span opens BaseWebActivity on a bundled asset URL.
        val spans = (policy.text as Spanned).getSpans(0, policy.text.length, ClickableSpan::class.java)
        val pages = spans.map {
            it.onClick(policy)
            val web = next(BaseWebActivity::class.java)
            val loaded = shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
            // The web screen's back button must finish it, so that the next span opens a new
            // screen.
            click(web.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton)
            assertTrue(web.isFinishing)
            loaded
        }
        assertEquals(listOf("file:///android_asset/user_agreement.html", "file:///android_asset/privacy_policy.html"), pages)
        // Also checks that the asset file really exists in the app's assets.
        assertNotNull(app.assets.open("user_agreement.html"))
    }

    private fun RegisterActivity.getCode(phone: String): String? {
        findViewById<EditText>(R.id.edtPhone).setText(phone)
        click(findViewById(R.id.btnGetCode))
        after(1500)
        return toast()
    }

    private fun RegisterActivity.register(code: String, name: String, password: String): String? {
        findViewById<EditText>(R.id.edtCode).setText(code)
        findViewById<EditText>(R.id.edtName).setText(name)
        findViewById<EditText>(R.id.edtPassword).setText(password)
        click(findViewById(R.id.btnRegister))
        after(1500)
        return toast()
    }

    @Test
    fun newAccountRegistersFillsTheLoginPhoneAndSignsIn() {
        val login = start(LoginActivity::class.java)
        click(login.findViewById(R.id.btnRegister))
        val register = next(RegisterActivity::class.java)
        // Getting a code fills the code field itself with six digits and disables the button while
        // it counts down.
        assertEquals("验证获取成功！", register.getCode("13800138000"))
        val code = register.text(R.id.edtCode)
        assertTrue(code.matches(Regex("\\d{6}")))
        val button = register.findViewById<Chronometer>(R.id.btnGetCode)
        assertFalse(button.isEnabled)
        // During the countdown the button reads a number in brackets followed by 重新获取.
        assertTrue(button.text.matches(Regex("\\(\\d+\\)重新获取")))
        assertEquals("注册成功", register.register(code, "新用户", "abcdef"))
        assertTrue(register.isFinishing)
        // The new row is keyed by the phone number as a Long, like the seeded account.
        assertEquals("新用户", ThirdLibManager.getGreenDaoSession().userDataDao.load(13800138000L).userName)
        // Finishing registration hands the phone number back to the login screen that opened it.
        assertEquals("13800138000", login.text(R.id.edtPhone))
        assertEquals("登录成功", login.submit("13800138000", "abcdef"))
    }

    @Test
    fun registerRefusesEachWrongInput() {
        click(start(LoginActivity::class.java).findViewById(R.id.btnRegister))
        val register = next(RegisterActivity::class.java)
        assertEquals("请输入手机号！", register.getCode(""))
        // 23800138000 has 11 digits but still fails the format check.
        assertEquals("请输入正确的手机号！", register.getCode("23800138000"))
        // A code is refused for a number that is already registered, before any code is issued.
        assertEquals("该手机号已注册！", register.getCode("15012345678"))
        assertEquals("验证获取成功！", register.getCode("13800138000"))
        val code = register.text(R.id.edtCode)
        assertEquals("验证码不可以为空！", register.register("", "a", "abcdef"))
        // Picks a six-digit code that differs from the real one: 000000, or 111111 if the real
        // code happens to be 000000.
        assertEquals("请输入正确的验证码！", register.register("000000".takeIf { it != code } ?: "111111", "a", "abcdef"))
        assertEquals("用户名不可以为空！", register.register(code, "", "abcdef"))
        assertEquals("密码不可以为空！", register.register(code, "a", ""))
        // Five characters are refused, while six (abcdef) pass in the next steps.
        assertEquals("请输入大于六位数的密码！", register.register(code, "a", "abcde"))
        val phone = register.findViewById<EditText>(R.id.edtPhone)
        // The code is tied to the phone it was sent to. Clearing the phone or changing it to
        // another number makes the same code wrong, and no account is created for the other
        // number.
        for (edited in listOf("", "13900139000")) {
            phone.setText(edited)
            assertEquals("请输入正确的验证码！", register.register(code, "a", "abcdef"))
        }
        assertNull(ThirdLibManager.getGreenDaoSession().userDataDao.load(13900139000L))
        phone.setText("13800138000")
        // The row is inserted behind the screen, which checks that registration looks the phone up
        // again at submit time and not only when the code was sent.
        ThirdLibManager.getGreenDaoSession().userDataDao.insert(UserData(13800138000L, "x", "b", "", 0, ""))
        assertEquals("该手机号已注册！", register.register(code, "a", "abcdef"))
        // None of the refusals changed the seeded account.
        assertEquals("1234567890", ThirdLibManager.getGreenDaoSession().userDataDao.load(15012345678L).password)
        // After 60 s of scheduled time the countdown has ended and the button is enabled again.
        after(60_000)
        assertTrue(register.findViewById<Chronometer>(R.id.btnGetCode).isEnabled)
    }

    @Test
    fun userInfoOpensTheLoginWhenSignedOutAndSavesTheNickname() {
        var main = launch()
        click(main.findViewById(R.id.tv_sign_in))
        // Only the target class is checked, so the pending intent is read instead of starting the
        // login screen.
        assertEquals(LoginActivity::class.java.name, nextIntent().component!!.className)
        signIn()
        // The main screen is launched again after signIn() so that it reads the signed-in state.
        main = launch()
        click(main.findViewById(R.id.iv_head))
        val info = next(UserInfoActivity::class.java)
        assertEquals("15012345678", info.text(R.id.tvPhone))
        assertEquals("测试账号", info.text(R.id.edtName))
        info.findViewById<EditText>(R.id.edtName).setText("小明")
        click(info.findViewById(R.id.btnSave))
        assertTrue(info.isFinishing)
        // The main screen's label follows the saved name through the edit_userinfo post.
        assertEquals("小明", main.text(R.id.tv_user_name))
    }
}
