package com.app.jingyugold

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syrifen.template.adapter.NewsAdapter
import com.syrifen.template.adapter.ProductAdapter
import com.syrifen.template.ui.MainActivity
import com.syrifen.template.ui.brand.BrandDetailActivity
import com.syrifen.template.ui.like.LikeNewsActivity
import com.syrifen.template.ui.like.LikeProductActivity
import com.syrifen.template.ui.news.NewsDetailActivity
import com.template.common.base.ContainerActivity
import com.template.common.manager.DBDataManager
import com.template.user.utils.ARouterUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BrandNewsTest : AppTest() {

    private fun <T : android.app.Activity> next(c: Class<T>): T =
        Robolectric.buildActivity(c, shadowOf(app).nextStartedActivity).setup().get()

    private fun open(path: String, title: String): ContainerActivity {
        ARouterUtil.toContainerActivity(path, title)
        val a = next(ContainerActivity::class.java)
        waitFor { a.findViewById<RecyclerView>(R.id.recyclerView).childCount > 1 }
        return a
    }

    @Test
    fun brands() {
        val rv = open("/app/BrandFragment", "十大黄金品牌").findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(10, rv.adapter!!.itemCount)
        rv.getChildAt(1).performClick()
        val d = next(BrandDetailActivity::class.java)
        assertEquals("老凤祥", d.findViewById<TextView>(R.id.tvName).text)
        assertEquals("老凤祥股份有限公司", d.findViewById<TextView>(R.id.tvCompany).text)
        d.findViewById<TextView>(R.id.tvCall).performClick()
        assertEquals("tel", shadowOf(app).nextStartedActivity.apply { assertEquals(Intent.ACTION_DIAL, action) }.data!!.scheme)
        d.findViewById<TextView>(R.id.tvBuy).performClick()
        val i = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, i.component!!.className)
        assertEquals(1, i.getIntExtra("index", -1))
    }

    @Test
    fun news() {
        login()
        val a = open("/app/NewsFragment", "黄金资讯")
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        val ad = rv.adapter as NewsAdapter
        assertEquals(10, ad.itemCount)
        a.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor { ad.itemCount == 20 }
        val news = ad.datas[2]
        rv.getChildAt(2).performClick()
        val d = next(NewsDetailActivity::class.java)
        val content = d.findViewById<TextView>(R.id.tvContent)
        waitFor { content.text.contains(news.info) }
        assertEquals(news.title, d.findViewById<TextView>(R.id.tvTitle).text)
        d.findViewById<TextView>(R.id.tvStar).performClick()
        ARouterUtil.toLikeNewsActivity("news")
        val l = next(LikeNewsActivity::class.java)
        waitFor { (l.findViewById<RecyclerView>(R.id.recyclerView).adapter as NewsAdapter).datas.contains(news) }
    }

    @Test
    fun productLists() {
        login()
        for ((type, id) in listOf("product" to "600014580554", "footprint" to "600007290292")) {
            DBDataManager.insertLike(10000, id, type, 1)
            ARouterUtil.toLikeProductActivity(type)
            val rv = next(LikeProductActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
            waitFor { (rv.adapter as ProductAdapter).datas.any { it.tao_id == id } }
        }
    }
}
