/*
 * Loads bundled JSON assets into in-memory lists with Gson on first request and serves them from
 * that cache afterwards. Test entries are returned one page at a time, and brands are returned
 * whole. Two fixed label lists are rebuilt on each call. The caches are refilled only while empty,
 * so an empty asset array is parsed again on every call.
 */
package com.template.common.manager

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.template.common.data.json.Brand
import com.template.common.data.json.JsonTest

import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type

object JsonDataManager {
    private val gson: Gson by lazy {
        Gson()
    }

    private val jsonTest: ArrayList<JsonTest> by lazy {
        ArrayList<JsonTest>()
    }

    private val jsonBrand: ArrayList<Brand> by lazy {
        ArrayList<Brand>()
    }

    @Throws(IOException::class)
    fun getJsonTest(context: Context, page: Int, pageSize: Int = 10): List<JsonTest> {
        // The asset is parsed only while the cache is empty, so later calls reuse the parsed list.
        if (jsonTest.isEmpty()) {
            val type: Type = object : TypeToken<ArrayList<JsonTest?>?>() {}.type
            jsonTest.addAll(InputStreamReader(context.assets.open("test.json")).use { gson.fromJson<ArrayList<JsonTest>>(it, type) })
        }
        // Pages are zero-based. For example, with 25 items and `pageSize` 10: page 0 gives items 0
        // to 10; page 2 exceeds 25 (30 > 25), so it gives the remaining items 20 to 25; page 3
        // starts at 30, which is past the end, so it returns an empty list. Each `subList` is a
        // view backed by the cached list.
        return when {
            (page + 1) * pageSize > jsonTest.size -> {
                if (page * pageSize < jsonTest.size) {
                    jsonTest.subList(page * pageSize, jsonTest.size)
                } else {
                    listOf()
                }
            }
            else -> {
                jsonTest.subList(page * pageSize, (page + 1) * pageSize)
            }
        }
    }

    fun getBrand(context: Context): List<Brand> {
        if (jsonBrand.isEmpty()) {
            val type: Type = object : TypeToken<ArrayList<Brand>>() {}.type
            jsonBrand.addAll(InputStreamReader(context.assets.open("brand.json")).use { gson.fromJson<ArrayList<Brand>>(it, type) })
        }
        // Returns the cached list itself, so every caller shares the same instance.
        return jsonBrand
    }

    fun getGoldTabTitles(): List<String> {
        // A new list is built on each call.
        return listOf("推荐", "金条", "金砖", "金钞", "金元宝", "金项链", "金手镯", "金戒指", "金耳环")
    }

    fun getGoldCategories(): List<String> {
        // The order is kept as written, and no entries are removed.
        return listOf(
            "周大福",
            "老凤祥",
            "周生生",
            "六福珠宝",
            "菜百首饰",
            "老庙黄金",
            "明牌珠宝",
            "周大生",
            "百泰首饰",
            "中国黄金",
            "足金",
            "千足金",
            "金条",
            "金砖",
            "金钞",
            "金币",
            "金元宝",
            "金项链",
            "金手镯",
            "金戒指",
            "金耳环",
            "金耳钉",
            "金耳坠",
            "金钗",
            "金冠",
            "金叶片",
            "金冠",
            "金链子",
            "金珠子",
            "金镶玉",
        )
    }
}
