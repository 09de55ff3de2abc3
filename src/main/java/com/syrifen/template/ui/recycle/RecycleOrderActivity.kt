package com.syrifen.template.ui.recycle

import com.google.android.material.tabs.TabLayoutMediator
import com.syrifen.template.R
import com.template.common.adapter.FragmentActivityViewPagerAdapter
import com.template.common.base.BaseActivity
import kotlinx.android.synthetic.main.activity_recycle_order.*

/**
 * 回收订单：按状态分页
 */
class RecycleOrderActivity : BaseActivity() {

    private val titles = listOf("评估中", "已驳回", "评估通过", "待收款", "已收款")

    override fun getLayoutId() = R.layout.activity_recycle_order

    override fun initView() {
        titleBar.centerTextView.text = "我的订单"
        viewPager.adapter = FragmentActivityViewPagerAdapter(this, titles.indices.map { RecycleOrderFragment.getInstance(it) })
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = titles[position] }.attach()
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener { finish() }
    }
}
