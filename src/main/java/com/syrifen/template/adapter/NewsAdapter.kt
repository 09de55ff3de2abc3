/*
 * Binds News items to item_news rows with a thumbnail, title, source and formatted time. The
 * thumbnail and source views are hidden when their data is empty.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syrifen.template.R
import com.syrifen.template.ext.timeFormat
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.adapter.BaseRecyclerHolder
import com.template.common.net.News
import com.template.common.utils.image.GlideImageLoader
import com.template.common.widget.RoundCornerImageView

class NewsAdapter(private val context: Context) : BaseRecyclerAdapter<News>(context) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_news
    }

    override fun onBindView(holder: BaseRecyclerHolder, position: Int) {
        val news = mDatas[position]
        val ivIcon: RoundCornerImageView = holder.getView(R.id.mImageView)
        val tvTitle: TextView = holder.getView(R.id.tvTitle)
        val tvSource: TextView = holder.getView(R.id.tvSource)
        val tvTime: TextView = holder.getView(R.id.tvTime)
        // Only the first thumbnail is used, and it shows only when the list is non-empty and that
        // first entry is non-empty; an empty list or "" hides the image.
        val thumbsNot = news.thumbs.isNotEmpty()
        if (thumbsNot && news.thumbs[0].isNotEmpty()) {
            ivIcon.visibility = View.VISIBLE
            GlideImageLoader.create(ivIcon).loadImage(news.thumbs[0], R.drawable.ic_pic_empty_news)
        } else {
            ivIcon.visibility = View.GONE
        }
        tvTitle.text = news.title
        // An empty author hides the source view. Both branches set visibility because RecyclerView
        // reuses row views.
        if (news.author.isEmpty()) {
            tvSource.visibility = View.GONE
        } else {
            tvSource.visibility = View.VISIBLE
            tvSource.text = news.author
        }
        // The timestamp is converted to Long before the timeFormat extension turns it into display
        // text.
        tvTime.text = news.timestamp.toLong().timeFormat()
    }
}
