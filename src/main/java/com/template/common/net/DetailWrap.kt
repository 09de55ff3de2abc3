/*
 * Wraps a list of NewsDetail items in one mutable data property.
 */
package com.template.common.net

data class DetailWrap(var data: List<NewsDetail>)
