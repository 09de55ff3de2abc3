package com.syrifen.template.adapter

import android.content.Context

import com.app.jingyugold.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder

class SimpleListAdapter(private val context: Context) : BaseRecyclerAdapter<String>(context) {
    override fun getItemLayoutId(): Int {
        return com.syrifen.template.R.layout.item_simple_text
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val item = getMDatas()[position]
        holder.setText(R.id.tvContent, item)
    }
}
