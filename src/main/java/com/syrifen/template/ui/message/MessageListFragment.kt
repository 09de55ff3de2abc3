package com.syrifen.template.ui.message

import android.view.View
import androidx.lifecycle.Observer
import com.syrifen.template.R
import com.syrifen.template.adapter.MessageAdapter
import com.syrifen.template.ext.addDivider
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListFragment
import com.template.common.data.db.Message
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.DBDataManager
import com.template.common.utils.LiveDataBus
import com.template.user.manager.UserManager

class MessageListFragment : BaseListFragment() {

    private var messageType = -1

    override fun initArguments() {
        super.initArguments()

        messageType = arguments!!.getInt("messageType")

    }

    override fun initAdapter(): BaseRecyclerAdapter<*> {
        return MessageAdapter(requireContext())
    }

    override fun onItemClick(view: View, position: Int) {
    }

    override fun onItemChildClick(view: View, position: Int) {

    }

    override fun initView(view: View) {
        super.initView(view)
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableLoadMore(false)

        recyclerView?.addDivider(requireContext(), R.drawable.shape_divider_1dp)
    }

    override fun loadData() {
        super.loadData()

        if (UserManager.mUser == null) {
            refreshData(emptyList())
            return
        }

        load {
            DBDataManager.getMessages(UserManager.mUser!!.id, messageType)
        }.then {
            refreshData(it)
        }

    }

    override fun initLiveDataBus() {
        super.initLiveDataBus()

        LiveDataBus.get().with("set_read", Boolean::class.java).observe(this, Observer {
            // read status 1: unread, 2: read
            val messages = (adapter.datas as List<Message>).filter {
                it.isRead == 1
            }

            if (messages.isEmpty()) {
                return@Observer
            }

            messages.forEach {
                it.isRead = 2
            }

            DBDataManager.setMessageRead(messages)

            adapter.notifyDataSetChanged()
        })
    }
}
