/*
 * A home header view that inflates a banner carousel above a vertically flipping list of tip
 * texts. The constructor reads the styled attributes first, then init() sets visibility,
 * intervals, tip icon and banner behaviour. In BACKGROUND style, each loaded banner bitmap is
 * reduced by Palette to a light muted colour and cached by URL. That colour tints the background
 * view and is passed to the status-bar callback for the first image, or for each selected page.
 * Callers fill the images with setImages and tips with setTipsData, and call onStart/onStop to run
 * autoplay.
 */
package com.syrifen.template.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.palette.graphics.Palette
import androidx.viewpager.widget.ViewPager
import com.syrifen.template.R
import com.syrifen.template.util.HomeBannerImageLoader
import com.template.common.utils.ScreenUtil
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import kotlinx.android.synthetic.main.layout_home_header.view.*

class HomeHeaderLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    private var isShowBanner = true
    private var isShowTips = true
    private var bannerInterval = 4000
    private var flipInterval = 4000
    private var tipsTextColor = Color.BLACK
    private var tipsTextSize = 14
    // Receives the position of the tapped tip in the list given to setTipsData.
    private var onTipsListener:((Int)->Unit) = {} // tips点击事件
    private var onStatusBarColorChanged:((Int)->Unit) = {} // 状态栏背景色变化

    companion object {
        const val NONE = 1
        const val BACKGROUND = 2
    }

    // Filled asynchronously by Palette callbacks, so a URL has no entry until its bitmap has
    // loaded and been analysed.
    private val bgColors = hashMapOf<String,Int>()
    // Copy of the latest image URLs, read by position in onPageSelected and compared against the
    // first entry in the Palette callback.
    private val imageUrl = arrayListOf<String>()

    // Only NONE and BACKGROUND are handled in init; any other value sets no image loader there.
    private var backgroundStyle  = NONE// 背景图标类型

    private var tipsDrawable: Drawable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.HomeHeaderLayout)
            isShowBanner = typeArray.getBoolean(R.styleable.HomeHeaderLayout_isShowBanner, true)
            isShowTips = typeArray.getBoolean(R.styleable.HomeHeaderLayout_isShowTips, true)
            bannerInterval = typeArray.getInt(R.styleable.HomeHeaderLayout_bannerInterval, 4000)
            flipInterval = typeArray.getInt(R.styleable.HomeHeaderLayout_flipInterval, 4000)
            tipsTextColor = typeArray.getColor(R.styleable.HomeHeaderLayout_tipsTextColor, Color.BLACK)
            // getDimensionPixelSize returns pixels, so the default 14 means 14 px, not sp.
            tipsTextSize = typeArray.getDimensionPixelSize(R.styleable.HomeHeaderLayout_tipsTextSize, 14)
            tipsDrawable = typeArray.getDrawable(R.styleable.HomeHeaderLayout_tipsDrawable)
            backgroundStyle = typeArray.getInt(R.styleable.HomeHeaderLayout_backgroundStyle, NONE)
            typeArray.recycle()
        }
        // Runs after the attributes are read because init() depends on them.
        init()
    }

    private fun init(){
        View.inflate(context, R.layout.layout_home_header, this)
        flBanner.visibility = if (isShowBanner) View.VISIBLE else View.GONE
        llTips.visibility = if (isShowTips) View.VISIBLE else View.GONE

        //设置Banner的高度
        ScreenUtil.setViewHeight(banner, ScreenUtil.getScreenWidth(context) / 2)
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
        when(backgroundStyle){
            NONE-> {
                banner.setImageLoader(HomeBannerImageLoader())
                view_banner.visibility = View.GONE
            }
            BACKGROUND -> {
                banner.setImageLoader(HomeBannerImageLoader(){ path, bitmap ->
                    if(bitmap != null){
                        path as String
                        Palette.from(bitmap).generate {
                            it?.let {
                                // LTGRAY is used when the bitmap yields no light muted swatch.
                                val color = it.getLightMutedColor(Color.LTGRAY)
                                bgColors[path] = color
                                // The colour is applied at once only for the first URL, so the
                                // starting page gets its colour without a page change. Other pages
                                // pick theirs up when they are selected.
                                if(imageUrl[0] == path){
                                    onStatusBarColorChanged(color)
                                    setBannerBackgroundColor(color)
                                }
                            }
                        }
                    }
                })
                banner.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // If this page's colour is not cached yet, nothing changes until a later
                        // selection.
                        bgColors[imageUrl[position]]?.let {
                            onStatusBarColorChanged(it)
                            setBannerBackgroundColor(it)
                        }
                    }

                })
            }
        }
        ivTips.setImageDrawable(tipsDrawable)
        vfTips.setFlipInterval(flipInterval)
        banner.setDelayTime(bannerInterval)
    }

    // Autoplay is started only when the banner is shown; onStop mirrors this.
    fun onStart() {
        if(isShowBanner){
            banner.startAutoPlay()
        }
    }

    fun onStop() {
        if(isShowBanner){
            banner.stopAutoPlay()
        }
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        banner.setImageLoader(imageLoader)
    }

    // The cast requires the banner background view's drawable to be a GradientDrawable.
    fun setBannerBackgroundColor(color: Int) {
        if (view_banner == null){
            return
        }
        (view_banner.background as GradientDrawable).setColor(color)
    }

    fun setOnStatusBarColorChanged(listener:(Int)->Unit){
        onStatusBarColorChanged = listener
    }

    fun setOnBannerListener(listener: OnBannerListener) {
        banner.setOnBannerListener(listener)
    }

    fun setOnTipsListener(listener: (Int) -> Unit) {
        onTipsListener = listener
    }

    // Clears and rebuilds the flipper on each call. Each tip's click reports its own list index.
    fun setTipsData(tips:List<String>){
        if(!isShowTips){
            return
        }
        vfTips.removeAllViews()
        tips.forEachIndexed { index, content ->
            val textView = TextView(context)
            textView.text = content
            textView.setSingleLine()
            textView.setTextColor(tipsTextColor)
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setOnClickListener {
                onTipsListener(index)
            }
            // Pixel unit matches how tipsTextSize was read from the attributes.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipsTextSize.toFloat())
            vfTips.addView(textView)
        }
        // Flipping starts even when the list is empty.
        vfTips.startFlipping()
    }

    fun setImages(images:List<String>){
        imageUrl.clear()
        // imageUrl is replaced before banner.start() so the Palette and page callbacks index the
        // new list.
        imageUrl.addAll(images)
        banner.setImages(images)
        banner.start()
    }

}
