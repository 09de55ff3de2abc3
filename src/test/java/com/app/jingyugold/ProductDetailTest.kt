package com.app.jingyugold

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.ui.discover.ProductDetailActivity
import com.template.common.data.net.Product
import com.template.common.manager.DBDataManager
import com.template.common.net.RetrofitManager
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProductDetailTest : AppTest() {
    private fun open(id: String): ProductDetailActivity {
        var p: Product? = null
        RetrofitManager.loadProduct(id) { p = it }
        waitFor { p != null }
        ARouterUtil.toProductDetailActivity(p!!)
        return Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }
    private fun ProductDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun showsPricesShopAndImages() {
        val a = open("600218707890")
        waitFor { a.findViewById<RecyclerView>(R.id.rvImage).adapter!!.itemCount == 3 }
        assertEquals("券后价￥6550.00 天猫价￥6680.00 周大福官方旗舰店",
            listOf(R.id.tvQuanHouPrice, R.id.tvPrice, R.id.tvShopName).joinToString(" ") { a.text(it) })
        assertEquals("折扣价￥2796.00", open("600080192912").text(R.id.tvQuanHouPrice))
        val taobao = ComponentName("com.taobao.taobao", "com.taobao.tao.welcome.Welcome")
        shadowOf(app.packageManager).run {
            addActivityIfNotPresent(taobao)
            addIntentFilterForActivity(taobao, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        a.findViewById<TextView>(R.id.tvOpenTaoBao).performClick()
        assertEquals("com.taobao.tao.detail.activity.DetailActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test fun favouriteNeedsLoginThenTogglesAndFootprint() {
        login()
        UserManager.logout(app)
        val id = "600065612388"
        val a = open(id)
        val star = a.findViewById<TextView>(R.id.tvStar)
        star.performClick()
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
        val t = System.currentTimeMillis()
        login()
        val u = UserManager.mUser!!.id
        waitFor { (DBDataManager.loadLikeByLikeId(u, id, "footprint")?.time ?: 0) >= t }
        val s = star.isSelected
        for (on in listOf(!s, s)) {
            star.performClick()
            assertEquals(on, star.isSelected)
            assertEquals(on, DBDataManager.loadLikeByLikeId(u, id, "product") != null)
        }
    }
}
