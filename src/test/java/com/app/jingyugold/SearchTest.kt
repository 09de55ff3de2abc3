package com.app.jingyugold

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.adapter.ProductAdapter
import com.syrifen.template.ui.search.SearchActivity
import com.template.common.manager.DBDataManager
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric

class SearchTest : AppTest() {
    @Test fun typedAndHotWordsHistoryClear() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val edit = a.findViewById<CommonTitleBar>(R.id.titleBar).centerSearchEditText
        val history = a.findViewById<ViewGroup>(R.id.flSearchHistory)
        fun words() = (0 until history.childCount).map { history.getChildAt(it).findViewById<TextView>(R.id.tvContent).text.toString() }
        fun found(w: String): Boolean {
            val l = (a.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as ProductAdapter?)?.datas
            return !l.isNullOrEmpty() && l.all { w in it.title }
        }
        a.findViewById<View>(R.id.ibDeleteSearchHistory).performClick()
        edit.setText("金条")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("金条"), words())
        waitFor { found("金条") }
        a.findViewById<ViewGroup>(R.id.flHotSearch).getChildAt(0).findViewById<View>(R.id.tvContent).performClick()
        waitFor { found("周大福") }
        a.findViewById<CommonTitleBar>(R.id.titleBar).centerSearchRightImageView.performClick()
        assertEquals(listOf("金条", "周大福"), words())
        a.findViewById<View>(R.id.ibDeleteSearchHistory).performClick()
        assertEquals(0, history.childCount)
        assertTrue(DBDataManager.getSearchHistoryByType(1).isEmpty())
    }
}
