package com.app.jingyugold

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's start, as a user taps its icon: `mvn -q test -Dtest=AppStart` prints each screen reached and its texts. */
class AppStart : AppTest() {
    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = launch(launch)
        val popup = (splash.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        show("PrivacyDialog", popup)
        popup.findViewById<View>(R.id.btnAgreed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        launch(shadowOf(app).nextStartedActivity)
    }

    private fun launch(intent: android.content.Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(cls.simpleName, activity.window.decorView)
        return activity
    }

    private fun show(name: String, root: View) {
        println("== $name")
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) println("   " + v.text.toString().replace("\n", " "))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }
}
