/*
 * Hosts the app's four main tabs: a ViewPager2 whose pages are built from constructor references,
 * and a MagicIndicator bar whose tabs are inflated from a custom icon-plus-label layout. Three
 * lists indexed by tab position supply titles and normal or selected icons, so they and the
 * fragment list must keep the same length and order. ViewPager2Helper links the two widgets, and
 * onNewIntent lets callers switch tabs through an "index" extra.
 */
package com.syrifen.template.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syrifen.template.R
import com.syrifen.template.ui.discover.ProductFragment
import com.syrifen.template.ui.home.HomeFragment
import com.syrifen.template.ui.recycle.RecycleFragment
import com.template.common.base.BaseActivity
import com.template.common.base.BaseFragment
import com.template.common.utils.ViewPager2Helper
import com.template.user.fragment.MineFragment

import kotlinx.android.synthetic.main.activity_main.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainActivity:BaseActivity() {
    /**
     * Holds factories rather than instances, so FragmentStateAdapter gets a new fragment each time
     * it asks for a position.
     */
    private lateinit var mFragmentList: ArrayList<() -> BaseFragment>
    private lateinit var mAdapter:FragmentStateAdapter
    /**
     * Index i here, in mTabNormal and in mTabSelect describes the same tab; the bar's count comes
     * from this list while the pager's comes from mFragmentList.
     */
    val mTitleList = listOf(
        R.string.tab_home,
        R.string.tab_shopping,
        R.string.tab_recycle,
        R.string.tab_mine
    )
    val mTabNormal = listOf(
        R.drawable.ic_home_default,
        R.drawable.ic_shopping_default,
        R.drawable.ic_recycle_default,
        R.drawable.ic_me_default
    )
    val mTabSelect = listOf(
        R.drawable.ic_home_selected,
        R.drawable.ic_shopping_selected,
        R.drawable.ic_recycle_selected,
        R.drawable.ic_me_selected
    )
    override fun getLayoutId(): Int  =R.layout.activity_main

    override fun initView(){
        // The adapter is built before mFragmentList is assigned; this works because the lateinit
        // list is read only after the adapter is attached below.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragmentList.size
            override fun createFragment(position: Int): Fragment = mFragmentList[position]()
        }
        mFragmentList = arrayListOf(
            ::HomeFragment,
            ::ProductFragment,
            ::RecycleFragment,
            ::MineFragment
        )
        mViewPager2.adapter = mAdapter
        // Swiping is off, so pages change only through tab clicks or onNewIntent.
        mViewPager2.isUserInputEnabled = false
        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this,R.color.white))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // Inflated with a null parent, so the layout root's own layout params are not
                // applied before CommonPagerTitleView takes it as content.
                val customLayout = LayoutInflater.from(context).inflate(R.layout.layout_mian_tab, null)
                val imageView = customLayout.findViewById(R.id.title_img) as ImageView
                val textView = customLayout.findViewById(R.id.title_text) as TextView
                textView.text = getString(mTitleList[index])
                imageView.setImageResource(mTabNormal[index])
                commonPagerTitleView.contentView = customLayout
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                    // Selection swaps the icon to mTabSelect and the text to the theme colour;
                    // deselection restores them, and since onLeave and onEnter do nothing, the
                    // change happens at once instead of during the scroll.
                    override fun onSelected(index: Int, totalCount: Int) {
                        imageView.setImageResource(mTabSelect[index])
                        textView.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.theme))
                    }
                    override fun onDeselected(index: Int, totalCount: Int) {
                        imageView.setImageResource(mTabNormal[index])
                        textView.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.theme_dark))
                    }
                }
                // A click only sets the pager position; no styling is changed here.
                commonPagerTitleView.setOnClickListener {
                    mViewPager2.currentItem = index
                }
                return commonPagerTitleView
            }

            // No indicator line is drawn, so selection shows only through icon and text colour.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        mMagicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(mMagicIndicator,mViewPager2)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or an absent extra both select tab 0; any other value goes straight to the
        // pager.
        val index = intent?.getIntExtra("index",0)?:0
        mViewPager2.currentItem = index
    }

    /**
     * Neither hook does anything; this screen loads no data of its own.
     */
    override fun initData() {
    }

    override fun initLiveDataBus() {
    }


}
