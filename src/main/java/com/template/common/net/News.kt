/*
 * Holds one news item's text fields and thumbnail URLs as a mutable Parcelable data class.
 */
package com.template.common.net

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties only.
 */
@Parcelize
data class News(
    var title: String,
    var author: String,
    var thumbs: List<String>,
    var type: Int,
    var url: String,
    var timestamp: String,
    var info: String,
    var video_id: String,
    var cre: String,
    var mod: String,
    var docid: String,
    var uuid: String) : Parcelable
