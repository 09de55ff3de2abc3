package com.template.common.net

import com.template.common.data.net.Product
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @GET("api/app_control.ashx")
    fun appControl(): Flowable<BaseResp<String>>

    @GET("api/api_all.ashx")
    fun loadQuanProductList(@Query("appkey") appkey: String, @Query("page") page: Int, @Query("page_size") pageSize: Int,
                            @Query("sort") sort: String, @Query("q") q: String): Flowable<BaseResp<List<Product>>>

    @GET("api/api_quanwang.ashx")
    fun loadProductList(@Query("appkey") appkey: String, @Query("page") page: Int, @Query("page_size") pageSize: Int,
                        @Query("youquan") youquan: String, @Query("haoping") haoping: String, @Query("cid") cid: String,
                        @Query("sort") sort: String, @Query("q") q: String): Flowable<BaseResp<List<Product>>>

    @GET("api/api_items.ashx")
    fun loadProductList(@Query("appkey") appkey: String, @Query("tao_id") taoIds: String): Flowable<BaseResp<List<Product>>>

    @GET("api/api_detail.ashx")
    fun loadProduct(@Query("appkey") appkey: String, @Query("tao_id") taoId: String): Flowable<BaseResp<Product>>

    @GET("h5/mtop.taobao.detail.getdesc/6.0/")
    fun loadDescContent(@Query("data") data: String): Flowable<RespWrap<DescContent>>

    @GET("api/news_feed.ashx")
    fun loadNews(@Query("page") page: Int): Flowable<RespWrap<FeedWarp>>

    @GET("api/news_detail.ashx")
    fun loadNewsDetail(@Query("url") url: String): Flowable<NewsDetailResp>
}
