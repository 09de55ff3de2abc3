/*
 * Binds Recycle orders to item_recycle rows. Each row shows the name, brand, appearance, invoice
 * and time text, and turns the numeric status into a fixed status label.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.widget.TextView

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.data.db.Recycle

class RecycleOrderAdapter(private val context: Context) : BaseRecyclerAdapter<Recycle>(context) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_recycle
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val recycle = mDatas[position]
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvBrand: TextView = holder.getView(R.id.tvBrand)
        val tvWaiGuan: TextView = holder.getView(R.id.tvWaiGuan)
        val tvFaPiao: TextView = holder.getView(R.id.tvFaPiao)
        val tvStatus: TextView = holder.getView(R.id.tvStatus)
        val tvTime: TextView = holder.getView(R.id.tvTime)
        // The displayed name is chunDu followed directly by type, with no separator.
        tvName.text = recycle.chunDu + recycle.type
        tvBrand.text = recycle.brand
        tvWaiGuan.text = recycle.waiGuan
        tvFaPiao.text = recycle.faPiao
        // Statuses 0 to 4 map to evaluating, rejected, approved, awaiting payment and paid. Any
        // other value, e.g. 5, leaves the status text empty.
        tvStatus.text = when (recycle.status) {
            0 -> "评估中"
            1 -> "已驳回"
            2 -> "评估通过"
            3 -> "待收款"
            4 -> "已收款"
            else -> ""
        }
        tvTime.text = recycle.time
    }
}
