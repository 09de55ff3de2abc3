package com.app.jingyugold

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.syrifen.template.ui.MainActivity
import com.syrifen.template.ui.discover.ProductFragment
import com.syrifen.template.ui.home.HomeFragment
import com.syrifen.template.ui.recycle.RecycleFragment
import com.template.user.activity.AboutUsActivity
import com.template.user.fragment.MineFragment
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainTabsTest : AppTest() {

    @Test fun tabsSwitchPagesAndIndexIntent() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val m = c.get()
        val pager = m.findViewById<ViewPager2>(R.id.mViewPager2)
        val home = m.supportFragmentManager.findFragmentByTag("f0")!!
        val tabs = m.findViewById<MagicIndicator>(R.id.mMagicIndicator).navigator.getChildAt(0) as ViewGroup
        listOf(HomeFragment::class, ProductFragment::class, RecycleFragment::class, MineFragment::class).forEachIndexed { i, k ->
            tabs.getChildAt(i).performClick()
            waitFor { m.supportFragmentManager.findFragmentByTag("f$i") != null }
            assertEquals(i, pager.currentItem)
            assertTrue(k.isInstance(m.supportFragmentManager.findFragmentByTag("f$i")))
            assertEquals(ContextCompat.getColor(m, R.color.theme), tabs.getChildAt(i).findViewById<TextView>(R.id.title_text).currentTextColor)
        }
        m.findViewById<View>(R.id.tvAboutUs).performClick()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        about.findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.performClick()
        assertTrue(about.isFinishing)
        ARouterUtil.toMainActivity(1)
        c.newIntent(shadowOf(app).nextStartedActivity)
        waitFor { pager.currentItem == 1 }
        assertNull(m.supportFragmentManager.findFragmentByTag("f0"))
        tabs.getChildAt(0).performClick()
        waitFor { m.supportFragmentManager.findFragmentByTag("f0")?.view?.isShown == true }
        assertNotSame(home, m.supportFragmentManager.findFragmentByTag("f0"))
    }
}
