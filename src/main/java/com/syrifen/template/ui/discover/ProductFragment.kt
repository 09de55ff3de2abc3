/*
 * Builds the product tabs, with one tab and one ProductChildFragment for each title from
 * JsonDataManager.getGoldTabTitles, shown in a ViewPager2. Swiping a page selects the matching
 * tab, and selecting a tab moves the pager to that position, so the two stay in step. The selected
 * tab gets an inflated TextView as its custom view, which is removed when it loses selection.
 * Tapping the title bar's search box opens the search screen.
 */
package com.syrifen.template.ui.discover

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.syrifen.template.R
import com.google.android.material.tabs.TabLayout
import com.template.common.adapter.FragmentViewPagerAdapter
import com.template.common.base.BaseFragment
import com.template.common.manager.JsonDataManager
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class ProductFragment : BaseFragment() {

    override fun initView(view: View) {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerSearchEditText.hint =
            getString(R.string.txt_search_hint)

        val goldTabTitles = JsonDataManager.getGoldTabTitles()
        val list = ArrayList<ProductChildFragment>()
        // Clearing first keeps tabs from doubling if the view is built again. Tab i and fragment i
        // are added in the same loop pass so their positions line up.
        requireView().findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        for (item in goldTabTitles) {
            list.add(ProductChildFragment.getInstance(item))
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
            tab.text = item
            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(tab)
        }
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter =
            FragmentViewPagerAdapter(this, list)
        requireView().findViewById<ViewPager2>(R.id.viewPager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    requireView().findViewById<TabLayout>(R.id.tabLayout)
                        .selectTab(requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(position))
                }
            })
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // TabLayout selects the first tab it is given while tabs are added, before
                    // this listener exists, so the select() at the end arrives here as a reselect.
                    // The null check gives that tab its custom view once and ignores later taps on
                    // an already styled tab.
                    if (tab?.customView == null) {
                        val view = View.inflate(
                            requireContext(), R.layout.layout_custom_textview, null
                        ) as TextView
                        view.text = tab?.text
                        tab?.customView = view
                        requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem =
                            tab!!.position
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Dropping the custom view returns the tab to its plain text look, and lets a
                    // later selection inflate a fresh TextView.
                    tab?.customView = null
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val view = View.inflate(
                        requireContext(), R.layout.layout_custom_textview, null
                    ) as TextView
                    view.text = tab?.text
                    tab?.customView = view
                    requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem =
                        tab!!.position
                }
            }
        )

        // With three titles, tab 0 is already selected, so this call reaches onTabReselected. That
        // styles the tab and keeps the pager on page 0.
        val tab = requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)
        tab?.select()
    }

    override fun setListener() {
        super.setListener()
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerSearchEditText.setOnClickListener {
            ARouterUtil.toSearchActivity()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_discover
}
