package com.app.jingyugold

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.ui.MainActivity
import com.syrifen.template.ui.recycle.RecycleActivity
import com.syrifen.template.ui.recycle.RecycleOrderActivity
import com.template.user.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class RecycleTest : AppTest() {

    private fun tab(): Intent {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        c.newIntent(Intent().putExtra("index", 2))
        waitFor { c.get().findViewById<TextView>(R.id.tvRecycle) != null }
        c.get().findViewById<TextView>(R.id.tvRecycle).performClick()
        return shadowOf(app).nextStartedActivity
    }

    private fun TextView.pick(n: Int): String {
        performClick()
        val d = (context as Activity).window.decorView as ViewGroup
        val rv = d.getChildAt(d.childCount - 1).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rv.childCount > n }
        rv.getChildAt(n).performClick()
        return text.toString()
    }

    @Test
    fun loggedOut() = assertEquals(LoginActivity::class.java.name, tab().component!!.className)

    @Test
    fun order() {
        login()
        val a = Robolectric.buildActivity(RecycleActivity::class.java, tab()).setup().get()
        val submit = a.findViewById<TextView>(R.id.tvSubmit)
        submit.performClick()
        assertEquals("请完善回收信息", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        val v = listOf(R.id.tvChunDu, R.id.tvType, R.id.tvBrand, R.id.tvWaiGuan, R.id.tvFaPiao).mapIndexed { i, id -> a.findViewById<TextView>(id).pick(i % 2 + 1) }
        submit.performClick()
        val o = Robolectric.buildActivity(RecycleOrderActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rv = o.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rv.adapter!!.itemCount > 0 && rv.childCount > 0 }
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        waitFor { rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1) != null }
        val item = rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView
        fun t(id: Int) = item.findViewById<TextView>(id).text.toString()
        assertEquals(listOf(v[0] + v[1], v[2], v[3], v[4], "评估中"), listOf(R.id.tvName, R.id.tvBrand, R.id.tvWaiGuan, R.id.tvFaPiao, R.id.tvStatus).map(::t))
        assert(t(R.id.tvTime).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
    }
}
