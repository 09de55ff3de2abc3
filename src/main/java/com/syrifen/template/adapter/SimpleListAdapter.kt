/*
 * Displays plain strings, one per item_simple_text row, by setting each string as the tvContent
 * text through the holder's setText helper.
 */
package com.syrifen.template.adapter

import android.content.Context

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder

class SimpleListAdapter(private val context: Context) : BaseRecyclerAdapter<String>(context) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_simple_text
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val item = mDatas[position]
        holder.setText(R.id.tvContent, item)
    }
}
