package com.app.jingyugold

import android.os.Looper.getMainLooper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syrifen.template.adapter.ProductAdapter
import com.syrifen.template.ui.MainActivity
import com.syrifen.template.ui.discover.ProductFragment
import com.template.common.data.net.Product
import com.template.common.manager.JsonDataManager
import com.template.common.utils.LiveDataBus
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration.ofSeconds

class ShoppingTest : AppTest() {
    @Test fun tabsListPageAndOpen() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        a.findViewById<ViewPager2>(R.id.mViewPager2).currentItem = 1
        var f: ProductFragment? = null
        waitFor { f = a.supportFragmentManager.fragments.filterIsInstance<ProductFragment>().firstOrNull(); f?.view != null }
        val tabs = f!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(JsonDataManager.getGoldTabTitles(), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        fun page(i: Int) = f!!.childFragmentManager.findFragmentByTag("f$i")?.view
        fun list(i: Int) = (page(i)!!.findViewById<RecyclerView>(R.id.recyclerView).adapter as ProductAdapter).datas
        waitFor { page(0) != null && list(0).size == 20 }
        val refresh = page(0)!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        fun idle() = shadowOf(getMainLooper()).idleFor(ofSeconds(1))
        LiveDataBus.get().with("to_search", String::class.java).value = "周大福"
        Thread.sleep(300)
        refresh.autoLoadMore(); idle(); waitFor { list(0).size == 21 }; idle()
        refresh.autoRefresh(); idle(); waitFor { list(0).size == 20 }; idle()
        assertTrue(list(0).all { "黄金" in it.title })
        page(0)!!.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(list(0)[1], shadowOf(app).nextStartedActivity.getParcelableExtra<Product>("product"))
        val more = ProductAdapter(a).apply { updateData(emptyList()); addAll(list(0)) }
        assertEquals(20, more.itemCount)
        tabs.getTabAt(1)!!.select(); idle()
        waitFor { page(1) != null && list(1).isNotEmpty() }
        assertTrue(list(1).all { "金条" in it.title })
        f!!.requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerSearchEditText.performClick()
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("SearchActivity"))
    }
}
