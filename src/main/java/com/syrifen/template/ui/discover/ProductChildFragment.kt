/*
 * Shows products either for a fixed type and sort or for search terms posted on the LiveDataBus.
 * getInstance packs the settings into arguments and initArguments reads them back. loadData then
 * pages through RetrofitManager.loadProductList into refreshData. In search mode nothing loads
 * until a term arrives on the "to_search" channel, and each new term starts again from page 1.
 */
package com.syrifen.template.ui.discover

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.syrifen.template.adapter.ProductAdapter
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListFragment
import com.template.common.data.net.Product
import com.template.common.net.RetrofitManager
import com.template.common.utils.LiveDataBus
import com.template.user.utils.ARouterUtil

class ProductChildFragment : BaseListFragment() {

    private var isSearch = false
    private var searchType: String? = null

    /**
     * Controls both pull-to-refresh and load-more for this list, so turning it off disables both
     * gestures together.
     */
    private var isEnableRefresh = true

    private var type = ""
    private var sort = ""

    companion object {
        fun getInstance(
            type: String = "黄金",
            sort: String = "new",
            isSearch: Boolean = false,
            isEnableRefresh: Boolean = true
        ): ProductChildFragment {
            val fragment = ProductChildFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("sort", sort)
            bundle.putBoolean("isSearch", isSearch)
            bundle.putBoolean("isEnableRefresh", isEnableRefresh)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initArguments() {
        super.initArguments()

        // These keys must match the ones written in getInstance. A missing string falls back to
        // empty and a missing boolean to false.
        type = arguments!!.getString("type", "")
        isSearch = arguments!!.getBoolean("isSearch")
        isEnableRefresh = arguments!!.getBoolean("isEnableRefresh")
        sort = arguments!!.getString("sort", "")
    }

    override fun initAdapter(): BaseRecyclerAdapter<Product> = ProductAdapter(requireContext())

    override fun onItemChildClick(view: View, position: Int) {
    }

    override fun onItemClick(view: View, position: Int) {
        ARouterUtil.toProductDetailActivity(adapter.datas[position] as Product)
    }

    override fun initView(view: View) {
        super.initView(view)
        refreshLayout?.setEnableRefresh(isEnableRefresh)
        refreshLayout?.setEnableLoadMore(isEnableRefresh)
    }

    override fun loadData() {
        super.loadData()
        if (isSearch) {
            toSearch()
        } else {
            // The "推荐" tab lists the "黄金" products
            RetrofitManager.loadProductList(
                page,
                pageSize,
                if (type == "推荐") "黄金" else type,
                sort
            ) {
                refreshData(it)
            }
        }
    }

    override fun initLiveDataBus() {
        super.initLiveDataBus()
        // The observer is registered only for search instances and follows this fragment's
        // lifecycle. page goes back to 1 so a new term never continues the previous term's paging.
        if (isSearch) LiveDataBus.get().with("to_search", String::class.java).observe(this, Observer {
            page = 1
            searchType = it
            toSearch()
        })
    }

    private fun toSearch() {
        // Before the first term arrives searchType is null, so the loadData call in search mode
        // fetches nothing.
        if (searchType != null) {
            RetrofitManager.loadProductList(page, pageSize, searchType!!, sort) {
                refreshData(it)
            }
        }
    }
}
