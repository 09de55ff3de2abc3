/*
 * Holds one Feed, so its News list is reached through feed.data.
 */
package com.template.common.net

data class FeedWarp (var feed: Feed)
