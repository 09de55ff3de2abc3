/*
 * Search screen with two panels: suggestion chips and a result pager. Hot chips come from
 * JsonDataManager's gold categories and history chips from search history of type 1. A search
 * starts from the keyboard's search action or from tapping any chip. It saves the term, swaps to
 * the result panel and posts the term on the "to_search" LiveDataBus channel. Emptying the search
 * box swaps back to the chip panel and rebuilds the history chips.
 */
package com.syrifen.template.ui.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.syrifen.template.R
import com.syrifen.template.ui.discover.ProductChildFragment
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.template.common.adapter.FragmentActivityViewPagerAdapter
import com.template.common.base.BaseActivity
import com.template.common.data.db.SearchHistory
import com.template.common.manager.DBDataManager
import com.template.common.manager.JsonDataManager
import com.template.common.utils.LiveDataBus
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initData() {

    }

    override fun initView() {
        titleBar.centerSearchEditText.hint = getString(R.string.txt_search_hint)

        JsonDataManager.getGoldCategories().forEach {
            val view: View = View.inflate(this, R.layout.item_hot_search, null)
            view.findViewById<TextView>(R.id.tvContent).text = it
            // Hot and history chips share this activity as click listener, so onClick handles
            // both.
            view.findViewById<TextView>(R.id.tvContent).setOnClickListener(this)
            findViewById<FlexboxLayout>(R.id.flHotSearch).addView(view)
        }
        initSearchHistory()

        val fragments = listOf(
            ProductChildFragment.getInstance(
                isSearch = true
            )
        )
        vpSearchResult.adapter = FragmentActivityViewPagerAdapter(this, fragments)
        // With one page this keeps every page alive, so the search fragment keeps its state.
        vpSearchResult.offscreenPageLimit = fragments.size
        // This callback and the tab listener below keep the tab and pager selections in step in
        // both directions.
        vpSearchResult.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tlSearchResult.selectTab(tlSearchResult.getTabAt(position))
            }
        })
        tlSearchResult.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                vpSearchResult.currentItem = tab!!.position
            }
        })

    }

    private fun initSearchHistory() {
        // Clearing first lets this method run after each new entry without duplicating chips.
        findViewById<FlexboxLayout>(R.id.flSearchHistory).removeAllViews()
        DBDataManager.getSearchHistoryByType(1).forEach {
            val view: View = View.inflate(this, R.layout.item_hot_search, null)
            view.findViewById<TextView>(R.id.tvContent).text = it.content
            view.findViewById<TextView>(R.id.tvContent).setOnClickListener(this)
            findViewById<FlexboxLayout>(R.id.flSearchHistory).addView(view)
        }
    }

    override fun setListener() {
        super.setListener()
        titleBar.rightTextView.setOnClickListener {
            finish()
        }
        // Setting empty text triggers onTextChanged, which brings back the chip panel.
        titleBar.centerSearchRightImageView.setOnClickListener { titleBar.centerSearchEditText.setText("") }
        findViewById<ImageButton>(R.id.ibDeleteSearchHistory).setOnClickListener {
            DBDataManager.deleteSearchHistory()
            // Removes the chips here because the history list is not reread after deleting.
            findViewById<FlexboxLayout>(R.id.flSearchHistory).removeAllViews()
        }
        // Empty text returns false, leaving the action to the editor; any other action is
        // consumed, but only IME_ACTION_SEARCH saves and searches.
        titleBar.centerSearchEditText.setOnEditorActionListener { v, actionId, event ->
            if (titleBar.centerSearchEditText.text.toString().isEmpty()) {
                return@setOnEditorActionListener false
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                    0,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                // The history entry is saved before initSearchHistory, so the new term appears
                // among the chips when the panel is shown again.
                DBDataManager.insertSearchHistory(SearchHistory(null, titleBar.centerSearchEditText.text.toString(), 1, ""))
                initSearchHistory()

                // The panel swap happens in toSearch, after the history chips are rebuilt.
                toSearch(titleBar.centerSearchEditText.text.toString())
            }
            true
        }
        titleBar.centerSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an empty box swaps panels; typing never hides the results.
                if (titleBar.centerSearchEditText.text.toString().isEmpty()) {
                    findViewById<LinearLayout>(R.id.llHotSearch).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llSearchResult).visibility = View.GONE

                    initSearchHistory()

                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

    }

    private fun toSearch(txt: String) {
        findViewById<LinearLayout>(R.id.llHotSearch).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llSearchResult).visibility = View.VISIBLE

        // Setting the value publishes the term to whatever observes the "to_search" channel.
        LiveDataBus.get().with("to_search", String::class.java).value = txt
    }

    override fun onClick(v: View?) {
        if (v is TextView) {
            // Non-empty text here leaves the watcher's panel swap alone; the history chips are not
            // rebuilt until the box is cleared.
            titleBar.centerSearchEditText.setText(v.text.toString())
            DBDataManager.insertSearchHistory(SearchHistory(null, v.text.toString(), 1, ""))
            toSearch(v.text.toString())
        }
    }
}
