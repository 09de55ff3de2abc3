/*
 * Serves a fixed list of fragments, supplied by the caller, to a ViewPager2. The page count is the
 * list size, and each position returns the fragment stored at that index.
 */
package com.template.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentActivityViewPagerAdapter(
    private val fragment: FragmentActivity,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
