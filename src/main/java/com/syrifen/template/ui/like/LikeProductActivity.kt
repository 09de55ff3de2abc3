package com.syrifen.template.ui.like

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.syrifen.template.adapter.ProductAdapter
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListActivity
import com.template.common.data.net.Product
import com.template.common.manager.DBDataManager
import com.template.common.net.RetrofitManager
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil

class LikeProductActivity : BaseListActivity() {

    @Autowired(name = "type")
    @JvmField
    var type: String? = null

    override fun onItemClick(view: View, position: Int) {
        ARouterUtil.toProductDetailActivity(adapter.datas[position] as Product)
    }

    override fun onItemChildClick(view: View, position: Int) {

    }

    override fun initView() {
        super.initView()
        titleBar?.centerTextView?.text = if (type == "product") "我关注的商品" else "我的足迹"
    }

    override fun initAdapter(): BaseRecyclerAdapter<*> {
        return ProductAdapter(this)
    }

    override fun loadData() {
        super.loadData()

        UserManager.mUser ?: return

        type ?: return

        val likes =
            DBDataManager.loadLikeByType(UserManager.mUser!!.id, type!!)

        if (likes.isEmpty()) {
            refreshData(emptyList())
            return
        }


        // comma-separated product ids for the list request
        val productIds = StringBuffer()
        likes.forEachIndexed { index, like ->
            productIds.append(like.likeId)
            if (index < likes.size - 1) {
                productIds.append(",")
            }
        }

        RetrofitManager.loadProductList(productIds.toString()) {
            refreshData(it)
        }
    }
}
