/*
 * Lists the brands read through JsonDataManager in a divided list and opens the detail screen for
 * the tapped brand. loadData fetches the list and hands it to refreshData. onItemClick then
 * indexes the adapter's datas by position and casts the entry to Brand.
 */
package com.syrifen.template.ui.brand

import android.view.View
import com.syrifen.template.R
import com.syrifen.template.adapter.BrandAdapter
import com.syrifen.template.ext.addDivider
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListFragment
import com.template.common.data.json.Brand
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.JsonDataManager
import com.template.user.utils.ARouterUtil

class BrandFragment : BaseListFragment() {

    override fun initAdapter(): BaseRecyclerAdapter<Brand> = BrandAdapter(requireContext())

    override fun onItemChildClick(view: View?, position: Int) {
    }

    override fun onItemClick(view: View?, position: Int) {
        ARouterUtil.toBrandActivity(adapter.datas[position] as Brand)
    }

    override fun initView(view: View) {
        super.initView(view)
        recyclerView?.addDivider(requireContext(), R.drawable.shape_divider_1dp)
        // getBrand takes no page or size, so the whole list arrives in one load and load-more is
        // switched off.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun loadData() {
        super.loadData()
        load {
            JsonDataManager.getBrand(requireContext())
        }.then<List<Brand>> {
            refreshData(it)
        }
    }
}
