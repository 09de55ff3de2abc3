package com.syrifen.template.ui.news

import android.view.View
import com.syrifen.template.R
import com.syrifen.template.adapter.NewsAdapter
import com.syrifen.template.ext.addDivider
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListFragment
import com.template.common.net.News
import com.template.common.net.RetrofitManager
import com.template.user.utils.ARouterUtil

class NewsFragment : BaseListFragment() {

    override fun initAdapter(): BaseRecyclerAdapter<News> = NewsAdapter(requireContext())

    override fun onItemChildClick(view: View, position: Int) {
    }

    override fun onItemClick(view: View, position: Int) {
        ARouterUtil.toNewsDetailActivity(adapter.datas[position] as News)
    }

    override fun initView(view: View) {
        super.initView(view)
        recyclerView.addDivider(requireContext(), R.drawable.shape_divider_1dp)
    }

    override fun loadData() {
        super.loadData()
        RetrofitManager.loadNews(page) {
            refreshData(it)
        }
    }
}
