package com.template.common.data.json

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Brand(
    var name: String,
    var nameEn: String,
    var company: String,
    var address: String,
    var createTime: String,
    var phoneNumber: String,
    var product: String,
    var introduction: String,
    var icon: String) : Parcelable
