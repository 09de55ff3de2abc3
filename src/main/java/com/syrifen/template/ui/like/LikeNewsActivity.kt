package com.syrifen.template.ui.like

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.syrifen.template.R
import com.syrifen.template.adapter.NewsAdapter
import com.syrifen.template.ext.addDivider
import com.google.gson.Gson
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListActivity
import com.template.common.manager.DBDataManager
import com.template.common.net.News
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil

class LikeNewsActivity : BaseListActivity() {

    @Autowired(name = "type")
    @JvmField
    var type: String? = null

    override fun onItemClick(view: View, position: Int) {
        ARouterUtil.toNewsDetailActivity(adapter.datas[position] as News)
    }

    override fun onItemChildClick(view: View, position: Int) {

    }

    override fun initView() {
        super.initView()
        titleBar?.centerTextView?.text = "我关注的资讯"

        recyclerView?.addDivider(this, R.drawable.shape_divider_1dp)
    }

    override fun initAdapter(): BaseRecyclerAdapter<*> {
        return NewsAdapter(this)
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

        // each liked entry stores the news item as JSON
        refreshData(likes.map {
            Gson().fromJson<News>(it.likeId, News::class.java)
        })
    }
}
