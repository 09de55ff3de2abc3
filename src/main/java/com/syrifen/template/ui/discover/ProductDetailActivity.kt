/*
 * Shows one product passed in through the product field: initView fills the price, shop, rating
 * and banner views from it, and loadData fetches the picture-and-text description, which
 * showDescContentInfo turns into a list of image URLs for rvImage. Buttons open the item or shop
 * in other apps, and a star toggles a saved favourite. The title bar starts transparent and fades
 * in as the banner scrolls away. For a logged-in user the favourite state and a footprint record
 * are loaded at start; otherwise they are loaded when a login_success event arrives.
 */
package com.syrifen.template.ui.discover

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrifen.template.R
import com.syrifen.template.adapter.ImageAdapter
import com.syrifen.template.util.HomeBannerImageLoader
import com.google.gson.Gson
import com.luck.picture.lib.tools.ToastUtils
import com.template.common.base.BaseActivity
import com.template.common.data.db.Like
import com.template.common.data.net.Product
import com.template.common.data.net.TaoBaoRequest
import com.template.common.manager.DBDataManager
import com.template.common.net.DescContent
import com.template.common.net.RetrofitManager
import com.template.common.utils.LiveDataBus
import com.template.common.utils.ScreenUtil
import com.template.common.utils.image.GlideImageLoader
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import com.youth.banner.BannerConfig
import kotlinx.android.synthetic.main.activity_product_detail.*

/**
 * 商品详情页
 */
class ProductDetailActivity : BaseActivity() {

    // Must be set before initView runs, because every access uses !! and would throw on null.
    @JvmField
    var product: Product? = null
    private val adapter by lazy { ImageAdapter(this) }
    // The saved favourite record of type "product" for this item; null means not starred, and
    // tvStar's selected state mirrors it.
    private var like: Like? = null

    override fun getLayoutId() = R.layout.activity_product_detail

    override fun initView() {
        // Starts fully transparent to match the scroll listener's state when the banner top is
        // still at or below the window top.
        titleBar.children.forEach { it.background.alpha = 0 }
        titleBar.centerTextView.alpha = 0f


        // Without a coupon only the size value is shown as the discount price. With a coupon,
        // quanhou_jiage is the main price and size is shown struck through, labelled by user_type.
        if (product!!.coupon_id.isEmpty()) {
            tvQuanHouPrice.text = "折扣价￥${product!!.size}"
        } else {
            tvQuanHouPrice.text = "券后价￥${product!!.quanhou_jiage}"
            tvPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            if (product!!.user_type == "0") {
                tvPrice.text = "淘宝价￥${product!!.size}"
            } else {
                tvPrice.text = "天猫价￥${product!!.size}"
            }
        }

        tvVolume.text = "月售${product!!.volume}\n优质折扣商品"
        tvTitle.text = product!!.title
        tvLongTitle.text = product!!.tao_title

        // user_type "0" picks the ic_taobao icon; any other value picks ic_tianmao, the same split
        // used for the price label above.
        if (product!!.user_type == "0") {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_taobao), null, null, null)
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_tianmao), null, null, null)
        }

        tvJianjie.text = "\r\r\r\r\r\r\r\r\r\r\r\r\r" + product!!.jianjie

        tvShopName.text = product!!.shop_title
        //判断是否存在店铺图标（部分卖家无店铺图标）
        if (product!!.shopIcon.isEmpty()) {
            ivShop.visibility = View.GONE
        } else {
            GlideImageLoader.create(ivShop).loadImage(product!!.shopIcon, R.drawable.ic_pic_empty)
        }


        tvscore1.text = "宝贝描述${product!!.score1}"
        tvscore2.text = "买家服务${product!!.score2}"
        tvscore3.text = "物流服务${product!!.score3}"

        //设置图片高度
        ScreenUtil.setViewHeight(banner, ScreenUtil.getScreenWidth(this))

        //圆形指示器
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        banner.setImageLoader(HomeBannerImageLoader(false))
        //设置轮播时间
        banner.setDelayTime(40000)
        // small_images is a "|"-separated list; pict_url is inserted at index 0 so the main
        // picture is shown first.
        val list = product!!.small_images.split("|").toMutableList()
        list.add(0, product!!.pict_url)
        banner.setImages(list)
        banner.start()

        rvImage.layoutManager = LinearLayoutManager(this)
        rvImage.adapter = adapter

        // Not logged in: nothing is loaded here; the login_success observer calls initLikeData
        // later.
        if (UserManager.mUser != null) {
            initLikeData()
        }
    }

    override fun loadData() {
        super.loadData()
        // The request body is the JSON form of TaoBaoRequest(tao_id); the response is handed to
        // showDescContentInfo.
        RetrofitManager.loadDescContent(Gson().toJson(TaoBaoRequest(product!!.tao_id)), this::showDescContentInfo)
    }

    override fun initLiveDataBus() {
        super.initLiveDataBus()
        LiveDataBus.get().with("login_success", Boolean::class.java)
                .observe(this, Observer { if (UserManager.mUser != null) initLikeData() })
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener { finish() }
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val location = IntArray(2)
            banner.getLocationInWindow(location)
            val bannerTop = location[1]
            // bannerTop is the banner's y in the window; once it goes negative the banner has
            // scrolled under the top edge.
            if (bannerTop >= 0) {
                //设置titleBar背景透明
                titleBar.children.forEach { it.background.alpha = 0 }
                //设置标题透明
                titleBar.centerTextView.alpha = 0f
            } else {
                //按滚动距离设置titleBar背景透明度
                var opacity = Math.abs(bannerTop).times(255) / (banner.measuredHeight - titleBar.measuredHeight)
                // Example: banner 1080 px, titleBar 180 px, bannerTop -450 gives 450*255/900 =
                // 127, about half opaque; past 900 px of scroll it is clamped at 255.
                opacity = Math.min(opacity, 255)
                titleBar.children.forEach { it.background.alpha = opacity }
                //按滚动距离设置标题透明度
                titleBar.centerTextView.alpha = opacity / 255f
            }
        })

        tvOpenTaoBao.setOnClickListener {
            // The app's launch intent is reused: its action and data are replaced with the item
            // URL and it is aimed at an explicit detail activity. If no launch intent exists, the
            // click does nothing.
            if (checkApkInstall("com.taobao.taobao")) {
                val intent = packageManager
                        .getLaunchIntentForPackage("com.taobao.taobao")
                if (intent != null) {
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(product!!.item_url)
                    intent.setClassName("com.taobao.taobao",
                            "com.taobao.tao.detail.activity.DetailActivity")
                    startActivity(intent)
                }
            } else {
                ToastUtils.s(this, "未安装手机淘宝客户端，请先安装")
            }
        }

        tvOpenChrome.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(product!!.item_url)
            // Checking resolveActivity first means startActivity is only called when some app can
            // handle the URL.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                ToastUtils.s(this, "未安装浏览器，请先安装")
            }
        }

        tvShop.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The shop page URL is built from seller_id.
            intent.data = Uri.parse("https://store.taobao.com/shop/view_shop.htm?user_number_id=" + product!!.seller_id)

            if (intent.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                ToastUtils.s(this, "未安装浏览器，请先安装")
            }
        }
        // Tapping the star sends a logged-out user to login; otherwise it inserts the favourite
        // when like is null, or deletes it. like and the star change only when the database call
        // reports success.
        tvStar.setOnClickListener {
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
            } else {
                if (like == null) {
                    like = DBDataManager.insertLike(UserManager.mUser!!.id, product!!.tao_id, "product", System.currentTimeMillis())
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

    }


    /**
     * 显示图文详情
     */
    private fun showDescContentInfo(wirelessDescContentInfo: DescContent) {
        adapter.updateData(wirelessDescContentInfo.pcDescContent.replace("//", "https://").split("src=")
                .asSequence()
                .filter { it.contains("https://") && it.contains(".jpg") }
                .map { content ->
                    val start = content.indexOf("https://")
                    val end = content.indexOf(".jpg") + 4
                    content.substring(start, end)
                }.toList())
    }


    override fun onStart() {
        super.onStart()
        // Autoplay runs only while the activity is visible, stopping in onStop.
        banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        banner.stopAutoPlay()
    }

    /**
     * 检查手机中是否安装指定应用
     */
    private fun checkApkInstall(packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which the catch turns into false.
            packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    // Records a "footprint" entry with the current time, then reads the "product" favourite to set
    // the star. It runs from initView and on every login_success event.
    private fun initLikeData() {
        DBDataManager.insertLike(UserManager.mUser!!.id, product!!.tao_id, "footprint", System.currentTimeMillis())
        like = DBDataManager.loadLikeByLikeId(UserManager.mUser!!.id, product!!.tao_id, "product")
        tvStar.isSelected = like != null

    }

}
