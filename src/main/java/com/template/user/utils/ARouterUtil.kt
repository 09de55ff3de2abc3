/*
 * Opens app pages through ARouter by path and packs arguments into the route as extras. Each
 * helper builds a postcard for one path constant and calls navigation. toUserInfoActivity reads
 * the login id that UserManager keeps in shared preferences and goes to the login page while that
 * id is 0.
 */
package com.template.user.utils

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.data.json.Brand
import com.template.common.data.net.Product
import com.template.common.net.News
import com.template.common.utils.SPUtils

object ARouterUtil {

    /**
     * These are route paths. Each must equal the path registered on its target page, and ARouter
     * takes the first segment, such as user or app, as the group.
     */
    const val LOGIN_ACTIVITY = "/user/login"

    const val REGISTER_ACTIVITY = "/user/register"

    const val USER_INFO_ACTIVITY = "/user/userInfo"

    const val ACTIVITY_ABOUT_US = "/user/aboutUs"

    const val ACTIVITY_FEEDBACK = "/user/feedback"

    const val MAIN_ACTIVITY = "/app/MainActivity"

    const val ACTIVITY_SEARCH = "/app/SearchActivity"

    const val ACTIVITY_PRODUCT_DETAIL = "/app/ProductDetailActivity"

    const val ACTIVITY_NEWS_DETAIL = "/app/NewsDetailActivity"

    const val ACTIVITY_LIKE_PRODUCT = "/app/LikeProductActivity"

    const val ACTIVITY_LIKE_NEWS = "/app/LikeNewsActivity"

    const val ACTIVITY_SAFE = "/app/SafeActivity"

    const val ACTIVITY_CONTAINER = "/common/ContainerActivity"

    const val ACTIVITY_BRAND = "/app/BrandActivity"

    const val ACTIVITY_RECYCLE = "/app/RecycleActivity"

    const val ACTIVITY_RECYCLE_ORDER = "/app/RecycleOrderActivity"

    const val MESSAGE_LIST_ACTIVITY = "/app/Message"

    const val FRAGMENT_MESSAGE = "/app/MessageFragment"

    const val FRAGMENT_BRAND = "/app/BrandFragment"

    const val FRAGMENT_NEWS = "/app/NewsFragment"

    const val FRAGMENT_MESSAGE_LIST = "/app/MessageListFragment"

    fun toLoginActivity() {
        ARouter.getInstance().build(LOGIN_ACTIVITY).navigation()
    }

    fun toRegisterActivity() {
        ARouter.getInstance().build(REGISTER_ACTIVITY).navigation()
    }

    /**
     * UserManager writes 0L here on both logout and deleteUser, so either one sends the user to
     * the login page instead.
     */
    fun toUserInfoActivity(context: Context) {
        //未登录时跳转到登录页
        if (SPUtils.getLong(context, SPKeys.getUserInfoKey(context)) == 0L) {
            ARouterUtil.toLoginActivity()
        } else {
            ARouter.getInstance().build(USER_INFO_ACTIVITY).navigation()
        }
    }

    fun toAboutUsActivity() {
        ARouter.getInstance().build(ACTIVITY_ABOUT_US).navigation()
    }

    fun toFeedbackActivity() {
        ARouter.getInstance().build(ACTIVITY_FEEDBACK).navigation()
    }

    fun toMainActivity() {
        ARouter.getInstance().build(MAIN_ACTIVITY).navigation()
    }

    /**
     * Same route as the no-argument overload, plus an int extra named index; the plain overload
     * leaves it unset.
     */
    fun toMainActivity(index: Int) {
        ARouter.getInstance().build(MAIN_ACTIVITY)
            .withInt("index", index)
            .navigation()
    }

    fun toSearchActivity() {
        ARouter.getInstance().build(ACTIVITY_SEARCH).navigation()
    }

    fun toProductDetailActivity(product: Product) {
        // Extras are matched by key, so product, news and brand below must match the names the
        // target pages read.
        ARouter.getInstance().build(ACTIVITY_PRODUCT_DETAIL)
            .withParcelable("product", product)
            .navigation()
    }

    fun toContainerActivity(path: String, title: String, messageType:Int? = null) {
        // For toContainerActivity(path, title, 2) the bundle holds messageType=2. With null the
        // key is left out entirely, so a receiver can tell no type apart from type 0.
        val bundle = Bundle()
        messageType?.let {
            bundle.putInt("messageType", it)
        }
        ARouter.getInstance().build(ACTIVITY_CONTAINER)
            .with(bundle)
            .withString("path", path)
            .withString("title", title)
            .navigation()
    }

    fun toNewsDetailActivity(news: News) {
        ARouter.getInstance().build(ACTIVITY_NEWS_DETAIL)
            .withParcelable("news", news)
            .navigation()
    }

    /**
     * The type string is passed on unchanged, and no value is checked here.
     */
    fun toLikeProductActivity(type: String) {
        ARouter.getInstance().build(ACTIVITY_LIKE_PRODUCT)
            .withString("type", type)
            .navigation()
    }

    fun toLikeNewsActivity(type: String) {
        ARouter.getInstance().build(ACTIVITY_LIKE_NEWS)
            .withString("type", type)
            .navigation()
    }

    fun toSafeActivity() {
        ARouter.getInstance().build(ACTIVITY_SAFE).navigation()
    }

    fun toBrandActivity(brand: Brand) {
        ARouter.getInstance().build(ACTIVITY_BRAND)
            .withParcelable("brand", brand)
            .navigation()
    }

    fun toRecycleActivity() {
        ARouter.getInstance().build(ACTIVITY_RECYCLE)
            .navigation()
    }

    fun toRecycleOrderActivity() {
        ARouter.getInstance().build(ACTIVITY_RECYCLE_ORDER)
            .navigation()
    }
}
