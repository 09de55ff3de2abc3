/*
 * Builds the home screen: a header with banner images and rotating news tips, three horizontal
 * product rows, and shortcut links. initView connects each RecyclerView to a lazily created
 * adapter. loadData fires independent RetrofitManager requests whose callbacks fill the header and
 * adapters in whatever order they return. setListener maps taps to navigation. Banner and tip taps
 * are resolved through imageProduct and tipsNews, so those fields must hold exactly the lists last
 * handed to the header.
 */
package com.syrifen.template.ui.home

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.R
import com.syrifen.template.adapter.ProductAdapter
import com.syrifen.template.widget.HomeHeaderLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseFragment
import com.template.common.data.net.Product
import com.template.common.net.News
import com.template.common.net.RetrofitManager
import com.template.common.utils.ZendeskUtils
import com.template.common.widget.RoundCornerImageView
import com.template.user.activity.WebActivity
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.youth.banner.listener.OnBannerListener

class HomeFragment : BaseFragment() {

    /**
     * Holds the products whose pict_url values were last passed to the header banner. Banner taps
     * index into this list by position, so it is reassigned in the same callback that calls
     * setImages.
     */
    private var imageProduct: MutableList<Product> = mutableListOf()
    /**
     * Holds the news items whose titles were last given to setTipsData, in the same order, so a
     * tip index maps straight to an item here.
     */
    private var tipsNews: MutableList<News> = mutableListOf()

    /**
     * Each adapter is created on first access, which happens in initView; requireContext needs the
     * fragment attached at that moment.
     */
    private val adapterYueXiao by lazy { ProductAdapter(requireContext(), RecyclerView.HORIZONTAL) }
    private val adapterHaoPing by lazy { ProductAdapter(requireContext(), RecyclerView.HORIZONTAL) }
    private val adapterJiaGe by lazy { ProductAdapter(requireContext(), RecyclerView.HORIZONTAL) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView(view: View) {
        // The header reports a color through this callback, and the title bar takes it as its
        // background so the two stay in step.
        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader).setOnStatusBarColorChanged {
            view.findViewById<CommonTitleBar>(R.id.titleBar).setBackgroundColor(it)
        }

        requireView().findViewById<RecyclerView>(R.id.rvHaoPing).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvHaoPing).adapter = adapterHaoPing
        adapterHaoPing.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position comes from the tapped adapter, so it is looked up in that adapter's
                // own datas list, not in the other rows.
                ARouterUtil.toProductDetailActivity(adapterHaoPing.datas[position])
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvYueXiao).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvYueXiao).adapter = adapterYueXiao
        adapterYueXiao.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                ARouterUtil.toProductDetailActivity(adapterYueXiao.datas[position])
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvJiaGe).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvJiaGe).adapter = adapterJiaGe
        adapterJiaGe.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                ARouterUtil.toProductDetailActivity(adapterJiaGe.datas[position])
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The header is told when the fragment starts and, in onStop, when it stops, so it can
        // follow the fragment's visibility.
        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader).onStart()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader).onStop()
    }

    override fun loadData() {
        super.loadData()
        // The five requests are independent, and their callbacks may arrive in any order. view?.
        // skips drawing if the view is gone when a response lands, while the field still updates.
        RetrofitManager.loadBannerNews { newsList ->
            tipsNews = newsList.shuffled().take(5).toMutableList()
            view?.findViewById<HomeHeaderLayout>(R.id.hhlHeader)
                ?.setTipsData(tipsNews.map { it.title })
        }
        RetrofitManager.loadProductList(1, 20, "黄金", "new", youquan = "1") {
            // Example: if 20 products return, shuffled().take(5) picks 5 at random; if only 3
            // return, take keeps all 3 and the banner shows 3 images.
            imageProduct = it.shuffled().take(5).toMutableList()
            view?.findViewById<HomeHeaderLayout>(R.id.hhlHeader)
                ?.setImages(imageProduct.map { it.pict_url })
        }

        // Uses the same query as the banner but with page size 10. This row keeps the server
        // order, while the banner is shuffled.
        RetrofitManager.loadProductList(1, 10, "黄金", "new", youquan = "1") {
            adapterHaoPing.updateData(it)
        }

        // These two rows differ only by the sort key in the fourth argument, and neither passes
        // youquan.
        RetrofitManager.loadProductList(1, 10, "黄金", "sale_num_desc") {
            adapterYueXiao.updateData(it)
        }

        RetrofitManager.loadProductList(1, 10, "黄金", "price_desc") {
            adapterJiaGe.updateData(it)
        }
    }

    override fun setListener() {
        // Pull-to-refresh only closes the indicator after a short delay
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Handler() binds to the calling thread's looper. No loadData call happens
                    // here, so the lists on screen stay as they were.
                    Handler().postDelayed({
                        refreshLayout.finishRefresh()
                    }, 500)
                }
            })

        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader)
            .setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    ARouterUtil.toProductDetailActivity(imageProduct[position])
                }
            })

        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader).setOnTipsListener {
            // it is the tip index and maps to tipsNews in the same order as the titles given to
            // setTipsData.
            ARouterUtil.toNewsDetailActivity(tipsNews[it])
        }

        requireView().findViewById<TextView>(R.id.tvNews).setOnClickListener {
            // Both shortcut links pass a route path and a title to
            // ARouterUtil.toContainerActivity.
            ARouterUtil.toContainerActivity("/app/NewsFragment", "黄金资讯")
        }

        requireView().findViewById<RoundCornerImageView>(R.id.ivBannerOnlineService)
            .setOnClickListener {
                ZendeskUtils.toChat(requireContext())
            }

        requireView().findViewById<TextView>(R.id.tvSafe).setOnClickListener {
            ARouterUtil.toSafeActivity()
        }

        requireView().findViewById<TextView>(R.id.tvBrand).setOnClickListener {
            ARouterUtil.toContainerActivity("/app/BrandFragment", "十大黄金品牌")
        }
        requireView().findViewById<TextView>(R.id.tvHistory).setOnClickListener {
            // The page address reaches WebActivity under the "url" extra key.
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url", "https://xiutangh5.cn/p/ba852c8c.html")
            startActivity(intent)
        }
    }
}
