/*
 * Binds Brand items to item_brand rows in a RecyclerView list. Each row loads the brand icon
 * through GlideImageLoader with ic_pic_empty passed alongside, then fills in the name, company and
 * introduction text.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.data.json.Brand
import com.template.common.utils.image.GlideImageLoader

class BrandAdapter(private val context: Context) : BaseRecyclerAdapter<Brand>(context) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_brand
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        // mDatas is the base adapter's list, indexed directly by the bound position.
        val brand = mDatas[position]
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvCompany: TextView = holder.getView(R.id.tvCompany)
        val tvIntroduction: TextView = holder.getView(R.id.tvIntroduction)
        val ivIcon: ImageView = holder.getView(R.id.ivIcon)
        GlideImageLoader.create(ivIcon).loadImage(brand.icon, R.drawable.ic_pic_empty)
        tvName.text = brand.name
        tvCompany.text = brand.company
        tvIntroduction.text = brand.introduction
    }
}
