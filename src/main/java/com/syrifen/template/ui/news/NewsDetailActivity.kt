package com.syrifen.template.ui.news

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.luck.picture.lib.tools.ToastUtils
import com.syrifen.template.R
import com.syrifen.template.ext.timeFormat
import com.template.common.base.BaseActivity
import com.template.common.data.db.Like
import com.template.common.manager.DBDataManager
import com.template.common.net.News
import com.template.common.net.RetrofitManager
import com.template.common.utils.LiveDataBus
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import kotlinx.android.synthetic.main.activity_news_detail.*

/**
 * 资讯详情页
 */
class NewsDetailActivity : BaseActivity() {

    @JvmField
    var news: News? = null
    private var like: Like? = null

    // the liked news item is stored as its JSON
    private val likeId by lazy { Gson().toJson(news) }

    override fun getLayoutId() = R.layout.activity_news_detail

    override fun initView() {
        titleBar.centerTextView.text = "资讯详情"
        tvTitle.text = news!!.title
        tvSource.text = news!!.author
        tvTime.text = news!!.timestamp.toLong().timeFormat()
        if (UserManager.mUser != null) {
            initLikeData()
        }
    }

    override fun loadData() {
        super.loadData()
        RetrofitManager.loadNewsDetail(news!!.url) { detail ->
            detail ?: return@loadNewsDetail
            tvTitle.text = detail.title
            tvContent.text = HtmlCompat.fromHtml(detail.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun initLiveDataBus() {
        super.initLiveDataBus()
        LiveDataBus.get().with("login_success", Boolean::class.java)
                .observe(this, Observer { if (UserManager.mUser != null) initLikeData() })
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener { finish() }
        tvStar.setOnClickListener {
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
            } else if (like == null) {
                like = DBDataManager.insertLike(UserManager.mUser!!.id, likeId, "news", System.currentTimeMillis())
                if (like == null) {
                    ToastUtils.s(this, "收藏失败")
                } else {
                    tvStar.isSelected = true
                    ToastUtils.s(this, "收藏成功")
                }
            } else if (DBDataManager.deleteLike(like!!)) {
                like = null
                tvStar.isSelected = false
                ToastUtils.s(this, "取消收藏成功")
            } else {
                ToastUtils.s(this, "取消收藏失败")
            }
        }
    }

    private fun initLikeData() {
        like = DBDataManager.loadLikeByLikeId(UserManager.mUser!!.id, likeId, "news")
        tvStar.isSelected = like != null
    }
}
