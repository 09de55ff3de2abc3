package com.app.jingyugold

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.template.common.data.db.User
import com.template.common.manager.DBDataManager
import com.template.user.activity.RegisterActivity
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.SocketTimeoutException
import kotlin.concurrent.thread

abstract class UserTest : AppTest() {
    fun next(): Activity = shadowOf(app).nextStartedActivity.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
    }
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    fun Activity.type(id: Int, s: String?) = findViewById<TextView>(id).setText(s)
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    fun newUser() = User(null, "15" + System.nanoTime().toString().takeLast(9), "123456", "新用户", "", 0, "")
        .also { DBDataManager.updateUser(it) }
}

class AccountTest : UserTest() {
    @Test fun passwordLogin() {
        ARouterUtil.toLoginActivity()
        val a = next()
        a.type(R.id.edtPhone, "13800000000"); a.click(R.id.btnLogin)
        assertEquals("该手机号未注册！", toast())
        a.type(R.id.edtPhone, "13812345678"); a.type(R.id.edtPassword, "testaccoun"); a.click(R.id.btnLogin)
        assertEquals("密码错误！", toast()); assertNull(UserManager.mUser)
        a.type(R.id.edtPassword, "testaccount"); a.click(R.id.btnLogin)
        assertEquals("登录成功", toast()); assertTrue(a.isFinishing)
        assertEquals("测试账号", UserManager.mUser!!.userName)
    }

    @Test fun smsLogin() {
        ARouterUtil.toLoginActivity()
        val a = next()
        a.type(R.id.edtPhone, "13812345678"); a.click(R.id.tvSMSLogin)
        waitFor { toast() == "验证码发送成功" }
        Thread.sleep(1500)
        (SMSSDK::class.java.getDeclaredField("handlers").apply { isAccessible = true }.get(null) as List<EventHandler>)
            .forEach { it.afterEvent(SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE, SMSSDK.RESULT_ERROR, SocketTimeoutException("timeout")) }
        waitFor { toast() == "java.net.SocketTimeoutException: timeout" }
        a.window.decorView.findViewById<TextView>(R.id.etPin).text = SMSSDK.lastCode("13812345678")
        waitFor { a.isFinishing }
        assertEquals("13812345678", UserManager.mUser!!.phoneNumber)
    }

    @Test fun register() {
        ARouterUtil.toLoginActivity()
        val login = next()
        login.click(R.id.tvRegister)
        val r = next()
        val phone = newUser().phoneNumber.replaceFirst("15", "16")
        r.type(R.id.edtPhone, phone); r.click(R.id.btnGetCode)
        waitFor { !r.findViewById<View>(R.id.btnGetCode).isEnabled }
        r.type(R.id.edtCode, "1"); r.click(R.id.btnRegister)
        assertEquals("用户名不可以为空！", toast())
        r.type(R.id.edtName, "鲸鱼"); r.type(R.id.edtPassword, "12345"); r.click(R.id.btnRegister)
        assertEquals("请输入大于六位数的密码！", toast())
        Thread.sleep(1500)
        r.type(R.id.edtPassword, "123456"); r.click(R.id.btnRegister)
        waitFor { toast() == "验证码错误" }
        r.type(R.id.edtCode, SMSSDK.lastCode(phone)); r.click(R.id.btnRegister)
        waitFor { r.isFinishing }
        assertEquals("注册成功", toast())
        val u = DBDataManager.getUserDataByPhoneNumber(phone)!!
        assertEquals("鲸鱼", u.userName)
        assertEquals("注册账号", DBDataManager.getMessages(u.id, 1, 1).single().title)
        assertEquals(phone, login.text(R.id.edtPhone))
        val gone = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        gone.get().showDialogLoading()
        thread { gone.get().hideDialogLoading() }.join()
        gone.destroy()
        idle()
    }
}
