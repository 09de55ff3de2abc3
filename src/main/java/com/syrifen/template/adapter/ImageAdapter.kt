/*
 * Shows a list of image sources, one per item_image row. Each string is loaded into ivImage
 * through GlideImageLoader, with ic_pic_empty passed as the fallback drawable.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.widget.ImageView

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.utils.image.GlideImageLoader

class ImageAdapter(private val context: Context) : BaseRecyclerAdapter<String>(context) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_image
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val iv: ImageView = holder.getView(R.id.ivImage)
        GlideImageLoader.create(iv).loadImage(mDatas[position], R.drawable.ic_pic_empty)
    }
}
