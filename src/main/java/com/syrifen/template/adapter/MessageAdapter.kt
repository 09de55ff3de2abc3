package com.syrifen.template.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.data.db.Message
import com.template.user.R

class MessageAdapter(private val context: Context) : BaseRecyclerAdapter<Message>(context) {
    override fun getItemLayoutId(): Int {
        return com.syrifen.template.R.layout.item_message
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val message = getMDatas()[position]
        val tvTitle: TextView = holder.getView(R.id.tvTitle)
        val tvSubTitle: TextView = holder.getView(com.syrifen.template.R.id.tvSubTitle)
        val tvTime: TextView = holder.getView(com.app.jingyugold.R.id.tvTime)
        val vIsRead: View = holder.getView(com.syrifen.template.R.id.vIsRead)
        tvTitle.text = message.title
        tvSubTitle.text = message.subTitle
        tvTime.text = message.time
        vIsRead.visibility = if (message.isRead == 1) View.VISIBLE else View.GONE
    }
}
