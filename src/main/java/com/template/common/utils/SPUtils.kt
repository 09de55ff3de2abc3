package com.template.common.utils

import android.content.Context
import android.content.SharedPreferences

object SPUtils {
    private const val FILE_NAME = "share_data"

    private fun sp(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun put(context: Context, key: String, value: Any) {
        val editor = sp(context).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getBoolean(context: Context, key: String): Boolean = sp(context).getBoolean(key, false)

    fun getLong(context: Context, key: String): Long = sp(context).getLong(key, 0L)
}
