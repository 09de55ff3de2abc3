package com.template.common.utils

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import java.math.BigDecimal

object FileUtil {

    /**
     * 图片缓存（Glide 磁盘缓存目录）大小
     */
    fun getCacheSize(context: Context): String {
        return getFormatSize(getFolderSize(Glide.getPhotoCacheDir(context)).toDouble())
    }

    /**
     * 清除图片内存和磁盘缓存，完成后发送 key_clear_cache_success
     */
    fun clearImageAllCache(context: Context) {
        val glide = Glide.get(context)
        glide.clearMemory()
        Thread {
            glide.clearDiskCache()
            LiveDataBus.get().with("key_clear_cache_success", Boolean::class.java).postValue(true)
        }.start()
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    private fun getFormatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1) return "0K"
        val mb = kb / 1024
        if (mb < 1) return BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        val gb = mb / 1024
        if (gb < 1) return BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        return BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G"
    }
}
