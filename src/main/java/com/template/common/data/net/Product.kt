package com.template.common.data.net

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Product(
    var tao_id: String,
    var title: String,
    var tao_title: String,
    var pict_url: String,
    var small_images: String,
    var quanhou_jiage: String,
    var size: String,
    var coupon_id: String,
    var coupon_info: String,
    var volume: String,
    var shop_title: String,
    var shopIcon: String,
    var user_type: String,
    var yunfeixian: String,
    var jianjie: String,
    var score1: String,
    var score2: String,
    var score3: String,
    var item_url: String,
    var seller_id: String) : Parcelable
