package com.app.jingyugold

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.syrifen.template.adapter.ProductAdapter
import com.syrifen.template.ui.MainActivity
import com.template.common.data.net.Product
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class HomeTest : AppTest() {
    private fun next() = shadowOf(app).nextStartedActivity

    @Test fun fillsAndOpens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = main.get()
        val rows = listOf(R.id.rvHaoPing, R.id.rvYueXiao, R.id.rvJiaGe).map { a.findViewById<RecyclerView>(it) }
        val tips = a.findViewById<ViewGroup>(R.id.vfTips)
        val banner = a.findViewById<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager
        waitFor { rows.all { it.adapter!!.itemCount == 10 } && tips.childCount == 5 && banner.adapter?.count == 5 }
        val d = rows.map { (it.adapter as ProductAdapter).datas }
        assertTrue(d[0].all { it.coupon_id.isNotEmpty() })
        assertEquals(d[1].sortedByDescending { it.volume.toInt() }, d[1])
        assertEquals(d[2].sortedByDescending { it.quanhou_jiage.toDouble() }, d[2])
        rows.forEachIndexed { i, rv ->
            rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            assertEquals(d[i][1], next().getParcelableExtra<Product>("product"))
        }
        banner.getChildAt(0).performClick()
        assertNotNull(next().getParcelableExtra<Product>("product"))
        tips.getChildAt(0).performClick()
        assertTrue(next().component!!.className.endsWith("NewsDetailActivity"))
        for ((id, c) in listOf(R.id.tvNews to "Container", R.id.tvSafe to "Safe", R.id.tvBrand to "Container",
                R.id.tvHistory to "Web", R.id.ivBannerOnlineService to "Chat")) {
            a.findViewById<View>(id).performClick()
            assertTrue(next().component!!.className.endsWith(c + "Activity"))
        }
        val refresh = a.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        (SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }.get(refresh) as OnRefreshListener).onRefresh(refresh)
        main.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
