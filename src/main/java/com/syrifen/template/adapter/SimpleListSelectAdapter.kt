/*
 * Shows strings in item_simple_text rows and colours the row at a chosen index with the theme
 * colour. Every other row gets the 333333 text colour, and setData updates the index and the list
 * together.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder

class SimpleListSelectAdapter(private val context: Context) :
    BaseRecyclerAdapter<String>(context) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_simple_text
    }

    /**
     * Starts at 0, so the first row is highlighted until setData picks another index.
     */
    private var mSelectIndex = 0

    fun setData(selectIndex: Int, data: List<String>) {
        // The index is stored before updateData, so rows bound after the update use the new
        // selection.
        this.mSelectIndex = selectIndex
        updateData(data)
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val item = mDatas[position]
        tvContent.text = item
        // Compares against holder.adapterPosition. An index outside the list, such as -1,
        // highlights no row, and setting both colours clears stale highlights on recycled rows.
        if (mSelectIndex == holder.adapterPosition) {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.theme))
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_333333))
        }
    }
}
