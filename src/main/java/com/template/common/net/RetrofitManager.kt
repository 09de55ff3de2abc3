/*
 * Wraps one shared Retrofit client and turns each API call into a callback-style function. Each
 * public method takes its request from the lazily built ApiService, runs it on the IO scheduler
 * and delivers the result on the Android main thread. It keeps the subscription in a shared list,
 * and on failure it passes a fallback value to the callback or nothing at all. The Retrofit
 * instance is built on first use and then reused by all later calls.
 */
package com.template.common.net

import com.template.common.data.net.Product

import android.util.Log

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * The base URL comes from a JVM system property, and the literal default is used when that
     * property is unset.
     */
    private val URL = System.getProperty("jingyugold.server", "https://api.zhetaoke.com:10001/")

    private var retrofit: Retrofit? = null

    /**
     * The Retrofit instance is built only once, on first access, but each read of this property
     * asks it to create a fresh ApiService proxy.
     */
    private val api: ApiService
        get() {
            if (retrofit == null) {
                retrofit = createRetrofit()
            }
            return retrofit!!.create(ApiService::class.java)
        }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder().baseUrl(URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttpClient())
                .build()
    }

    private fun createOkHttpClient(): OkHttpClient {
        // At BODY level, full request and response headers and bodies go to Logcat under the tag
        // "OkHttp".
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Log.d("OkHttp", message) })
        logging.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
        // The read, write and connect timeouts are each 30 seconds, so a stalled call fails after
        // about that long and the caller gets the error fallback.
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.addInterceptor(logging)
        return builder.build()
    }

    // The requests still running: finished ones, with the screens their callbacks hold, are let go at the next request
    private val mCompositeDisposable = object : ArrayList<Disposable>() {
        // Adding is synchronized on the list itself, and each add first drops every disposed
        // entry, so the list does not keep growing.
        @Synchronized
        override fun add(element: Disposable): Boolean {
            removeAll { it.isDisposed }
            return super.add(element)
        }
    }

    /**
     * On any error the callback gets "1", so callers cannot tell a failed request from a response
     * whose content is "1".
     */
    fun appControl(sub: (String) -> Unit) {
        mCompositeDisposable.add(api.appControl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sub.invoke(it.content) },
                        { sub.invoke("1") }))
    }

    /**
     * A failed request calls back with an empty list, which looks the same as a page with no
     * products.
     */
    fun loadQuanProductList(page: Int, pageSize: Int, query: String, sub: (List<Product>) -> Unit) {
        mCompositeDisposable.add(api.loadQuanProductList("YOUR_APP_KEY", page, pageSize, "new", query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sub.invoke(it.content) },
                        { sub.invoke(arrayListOf()) }))
    }

    fun loadProductList(page: Int, pageSize: Int, query: String, sort: String, youquan: String = "1", haoping: String = "0", sub: (List<Product>) -> Unit) {
        mCompositeDisposable.add(api.loadProductList("YOUR_APP_KEY", page, pageSize, youquan, haoping, "50011397", sort, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sub.invoke(it.content) },
                        { sub.invoke(arrayListOf()) }))
    }

    fun loadProductList(taoIds: String, sub: (List<Product>) -> Unit) {
        mCompositeDisposable.add(api.loadProductList("YOUR_APP_KEY", taoIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sub.invoke(it.content) },
                        { sub.invoke(arrayListOf()) }))
    }

    /**
     * Errors are swallowed here, so on failure the callback is never invoked.
     */
    fun loadProduct(taoId: String, sub: (Product) -> Unit) {
        mCompositeDisposable.add(api.loadProduct("YOUR_APP_KEY", taoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sub.invoke(it.content) },
                        {  }))
    }

    /**
     * As in loadProduct, a failed request never invokes the callback.
     */
    fun loadDescContent(data: String, sub: (DescContent) -> Unit) {
        mCompositeDisposable.add(api.loadDescContent(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sub.invoke(it.data) },
                        {  }))
    }

    fun loadNews(page: Int, sub: (List<News>) -> Unit) {
        mCompositeDisposable.add(api.loadNews(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sub.invoke(it.data.feed.data) },
                        { sub.invoke(arrayListOf()) }))
    }

    fun loadBannerNews(sub: (List<News>) -> Unit) {
        // zip emits only after all three pages have answered, and it combines them in page order
        // 0, 1, 2. If any one of them fails, the whole call yields an empty list.
        mCompositeDisposable.add(Flowable.zip(api.loadNews(0), api.loadNews(1), api.loadNews(2)) { t1, t2, t3 ->
            val result = arrayListOf<News>()
            result.addAll(t1.data.feed.data)
            result.addAll(t2.data.feed.data)
            result.addAll(t3.data.feed.data)
            result
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sub.invoke(it) },
                        { sub.invoke(arrayListOf()) }))
    }

    fun loadNewsDetail(url: String, sub: (NewsDetail?) -> Unit) {
        mCompositeDisposable.add(api.loadNewsDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sub.invoke(it.result.data.getOrNull(0)) },
                        { sub.invoke(null) }))
    }

}
