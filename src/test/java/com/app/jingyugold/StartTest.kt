package com.app.jingyugold

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.syrifen.template.ui.MainActivity
import com.template.user.activity.ForceUpdateActivity
import com.template.user.activity.H5Activity
import com.template.user.activity.SplashJavaActivity
import com.zhetaoke.stub.ApiStubServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {
    private val main = MainActivity::class.java.name
    private fun start() = Robolectric.buildActivity(SplashJavaActivity::class.java).setup().get()
    private fun next(): Intent {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        var i: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity.also { i = it } != null }
        return i!!
    }
    private fun SplashJavaActivity.agree() = window.decorView.findViewById<View>(R.id.btnAgreed)

    @After fun reset() = ApiStubServer.reset()

    @Test fun privacyOnceThenMain() {
        val a = start()
        assertNotNull(a.agree())
        a.window.decorView.findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(a.isFinishing)
        val b = start()
        b.agree().performClick()
        assertEquals(main, next().component!!.className)
        assertTrue(b.isFinishing)
        assertNull(start().agree())
        assertEquals(main, next().component!!.className)
    }

    @Test fun configOpensH5OrUpdate() {
        ApiStubServer.setConfig("isWap", "1")
        start().agree().performClick()
        val web = Robolectric.buildActivity(H5Activity::class.java, next()).setup().get().findViewById<WebView>(R.id.mWebView)
        assertEquals(ApiStubServer.start() + "wap/index.html", shadowOf(web).lastLoadedUrl)
        ApiStubServer.reset()
        ApiStubServer.setConfig("isUpdate", "1")
        start()
        val f = Robolectric.buildActivity(ForceUpdateActivity::class.java, next()).setup().get()
        assertTrue(f.findViewById<TextView>(R.id.tvUpdateMsg).text.startsWith("发现新版本 1.1.0"))
        f.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals(ApiStubServer.start() + "download/jingyugold.apk", shadowOf(app).nextStartedActivity.dataString)
        ApiStubServer.setAppControl("0")
        start()
        assertEquals(main, next().component!!.className)
    }
}
