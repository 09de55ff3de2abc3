/*
 * Wraps a list of News items in data; FeedWarp nests this inside its feed property.
 */
package com.template.common.net

data class Feed(var data: List<News>)
