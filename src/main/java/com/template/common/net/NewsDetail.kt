/*
 * Holds one news article's text, metadata and image references as mutable properties, with
 * data-class equality and copying.
 */
package com.template.common.net

data class NewsDetail(
    var keywords: String,
    var images: List<String>,
    var author: String,
    var media: String,
    var content :String ,
    var createdatetime :String,
    var title: String,
    var short_title: String,
    var url: String,
    var source_url: String
)
