package com.app.jingyugold

import com.template.common.data.net.Product
import com.template.common.net.RetrofitManager
import org.junit.Assert.*
import org.junit.Test
import java.lang.ref.WeakReference

class ApiTest : AppTest() {
    @Test fun couponListAndErrorAnswers() {
        var l: List<Product>? = null
        RetrofitManager.loadQuanProductList(1, 5, "金条") { l = it }
        waitFor { l != null }
        assertTrue(l!!.isNotEmpty() && l!!.all { "金条" in it.title && it.coupon_id.isNotEmpty() })
        l = null
        var p: Product? = null
        RetrofitManager.loadProduct("1") { p = it }
        RetrofitManager.loadProductList(1, -1, "金条", "new") { l = it }
        waitFor { l != null }
        assertEquals(emptyList<Product>(), l)
        assertNull(p)
        var detailAnswered = false
        RetrofitManager.loadNewsDetail("nowhere") { detailAnswered = it == null }
        waitFor { detailAnswered }
    }

    @Test fun finishedRequestsLetGoOfTheirScreens() {
        fun request(): WeakReference<List<Product>> {
            val screen = ArrayList<Product>()
            RetrofitManager.loadProductList(1, 1, "金条", "new") { screen.addAll(it) }
            waitFor { screen.isNotEmpty() }
            return WeakReference(screen)
        }
        val first = request()
        request()
        repeat(20) { if (first.get() != null) System.gc() }
        assertNull(first.get())
    }
}
