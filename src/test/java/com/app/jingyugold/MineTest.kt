package com.app.jingyugold

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.syrifen.template.ui.MainActivity
import com.template.common.base.ContainerActivity
import com.template.common.manager.DBDataManager
import com.template.user.activity.*
import com.template.user.fragment.MineFragment
import com.template.user.manager.UserManager
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zendesk.chat.ChatActivity
import java.io.File
import java.time.Duration

class MineTest : UserTest() {
    private fun mine(): View {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().newIntent(Intent().putExtra("index", 3)).get()
        waitFor { a.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        return a.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun dialog(text: String) = ShadowDialog.getLatestDialog()?.window?.decorView?.let { d ->
        ArrayList<View>().also { d.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } == true

    @Test fun userLogoutDelete() {
        val m = mine()
        assertEquals("登录/注册", m.text(R.id.tvName))
        m.click(R.id.tvName)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        login(); idle()
        assertEquals("测试账号", m.text(R.id.tvName))
        m.click(R.id.tvInfo)
        val info = next()
        assertEquals("13812345678", info.text(R.id.tvPhone))
        info.click(R.id.btnLogout); idle()
        assertNull(UserManager.mUser); assertEquals("登录/注册", m.text(R.id.tvName))
        val u = newUser()
        UserManager.login(app, u); idle()
        assertEquals("新用户", m.text(R.id.tvName))
        m.click(R.id.tvInfo); next().click(R.id.btnDeleteUser); idle()
        assertNull(DBDataManager.getUserDataByPhoneNumber(u.phoneNumber)); assertEquals("登录/注册", m.text(R.id.tvName))
    }

    @Test fun entries() {
        File(Glide.getPhotoCacheDir(app), "a").writeBytes(ByteArray(2048))
        val m = mine()
        assertNotEquals("0K", m.text(R.id.tvCache))
        m.click(R.id.flCache)
        waitFor { dialog("清理成功") && m.text(R.id.tvCache) == "0K" }
        m.click(R.id.tvVersionUpdate)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(dialog("已是最新版本"))
        m.click(R.id.tvAboutUs)
        assertEquals("鲸鱼黄金", next().text(R.id.tvAppName))
        m.click(R.id.tvFeedback)
        val f = next()
        f.click(R.id.btnSubmit); assertEquals("请输入反馈内容！", toast())
        f.type(R.id.edtContent, "好"); f.click(R.id.btnSubmit); assertEquals("感谢您的反馈！", toast()); assertTrue(f.isFinishing)
        for ((id, page) in mapOf(R.id.tvZhengChe to "privacy_policy", R.id.tvXieyi to "user_agreement")) {
            m.click(id)
            val w = next() as WebActivity
            assertEquals("file:///android_asset/$page.html", shadowOf(w.findViewById<android.webkit.WebView>(R.id.mWebView)).lastLoadedUrl)
        }
        m.click(R.id.tvOnlineService)
        assertFalse((next() as ChatActivity).isFinishing)
        m.findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.performClick()
        assertEquals("/app/MessageFragment", (next() as ContainerActivity).path)
    }
}
