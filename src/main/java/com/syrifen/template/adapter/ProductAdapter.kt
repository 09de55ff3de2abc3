/*
 * Binds Product items to product rows, with one of two layouts chosen by orientation. Each row
 * shows the image, title, platform icon, price, monthly sales and shop name. The struck-through
 * price and coupon text appear only when the product has a coupon id, and the freight-insurance
 * label appears only when yunfeixian is "1".
 */
package com.syrifen.template.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.data.net.Product
import com.template.common.utils.image.GlideImageLoader

/**
 * orientation defaults to RecyclerView.VERTICAL; it picks both the row layout and the title
 * padding.
 */
class ProductAdapter(private val context: Context, private val orientation: Int = RecyclerView.VERTICAL) :
    BaseRecyclerAdapter<Product>(context) {
    override fun getItemLayoutId(): Int {
        // Any value other than VERTICAL, such as HORIZONTAL, selects item_product_horizontal.
        return if (orientation == RecyclerView.VERTICAL) R.layout.item_product else R.layout.item_product_horizontal
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val product = mDatas[position]
        val tvTitle: TextView = holder.getView(R.id.tvTitle)
        val tvQuanHouPrice: TextView = holder.getView(R.id.tvQuanHouPrice)
        val tvPrice: TextView = holder.getView(R.id.tvPrice)
        val tvVolume: TextView = holder.getView(R.id.tvVolume)
        val tvShopName: TextView = holder.getView(R.id.tvShopName)
        val tvYunFei: TextView = holder.getView(R.id.tvYunFei)
        val tvHuoDong: TextView = holder.getView(R.id.tvHuoDong)
        val ivIcon: ImageView = holder.getView(R.id.ivIcon)
        val ivPlatform: ImageView = holder.getView(R.id.ivPlatform)
        GlideImageLoader.create(ivIcon).loadImage(product.pict_url, R.drawable.ic_pic_empty)

        // In the horizontal layout the title is prefixed with four spaces.
        tvTitle.text = if (orientation == RecyclerView.VERTICAL) product.title else "    " + product.title
        // user_type "0" shows the Taobao icon; any other value, including empty, shows the Tmall
        // icon.
        if (product.user_type == "0") {
            ivPlatform.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_taobao))
        } else {
            ivPlatform.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tianmao))
        }
        tvQuanHouPrice.text = "¥" + product.quanhou_jiage
        // With no coupon_id, both the crossed-out price and the coupon text are hidden. Otherwise
        // the size field is shown as the struck-through price.
        if (product.coupon_id.isEmpty()) {
            tvPrice.visibility = View.GONE
            tvHuoDong.visibility = View.GONE
        } else {
            tvPrice.visibility = View.VISIBLE
            tvHuoDong.visibility = View.VISIBLE
            tvPrice.text = "¥" + product.size
            // Assigning the flag replaces the TextView's other paint flags rather than adding to
            // them.
            tvPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            tvHuoDong.text = product.coupon_info
        }
        tvVolume.text = "月售" + product.volume
        tvShopName.text = product.shop_title
        // Only the exact string "1" shows the return-freight insurance label; any other value
        // hides it.
        if (product.yunfeixian == "1") {
            tvYunFei.visibility = View.VISIBLE
            tvYunFei.text = "退货运费险"
        } else {
            tvYunFei.visibility = View.GONE
        }

    }
}
