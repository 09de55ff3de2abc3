/*
 * Binds Message records to item_message rows, showing title, subtitle and time text. It also shows
 * a dot view whose visibility follows the message's isRead value.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.data.db.Message

class MessageAdapter(private val context: Context) : BaseRecyclerAdapter<Message>(context) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_message
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val message = mDatas[position]
        val tvTitle: TextView = holder.getView(R.id.tvTitle)
        val tvSubTitle: TextView = holder.getView(R.id.tvSubTitle)
        val tvTime: TextView = holder.getView(R.id.tvTime)
        val vIsRead: View = holder.getView(R.id.vIsRead)
        tvTitle.text = message.title
        tvSubTitle.text = message.subTitle
        tvTime.text = message.time
        // Only isRead == 1 shows the dot; 0 or any other value hides it. Setting it in both
        // branches keeps a recycled row from keeping the previous row's state.
        vIsRead.visibility = if (message.isRead == 1) View.VISIBLE else View.GONE
    }
}
