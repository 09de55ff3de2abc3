/*
 * Extension functions that turn relative resource paths into absolute URLs and render timestamps
 * in seconds as Chinese-locale dates or relative-age labels.
 */
package com.syrifen.template.ext

import java.text.SimpleDateFormat
import java.util.Locale

// Prefixes relative paths with the file server address
fun String.http():String{
    return if (startsWith("http://")||startsWith("https://")){
        this
    }else{
       "http://oss.example/$this"
    }
}
fun String.httpLogo():String{
    return if (startsWith("http://")||startsWith("https://")){
        this
    }else{
       "http://logo.example/$this"
    }
}

/**
 * The receiver is in seconds, hence the multiplication by 1000; a null pattern falls back to
 * year-month-day plus the weekday name.
 */
fun Long.dateFormat(pattern: String? = null): String {
    return pattern?.let {
        SimpleDateFormat(
            pattern,
            Locale.CHINA
        ).format(this * 1000)
    } ?: SimpleDateFormat(
        "yyyy-MM-dd EEEE",
        Locale.CHINA
    ).format((this * 1000))
}

// Relative time for a timestamp in seconds
fun Long.timeFormat(): String {
    val seconds = System.currentTimeMillis() / 1000 - this
    return when {
        // Branches are tested in order, so exactly 3600 s still gives the 60-minutes label, 59 s
        // gives 0 and the just-now label, and a future time (negative difference) falls through to
        // month-day formatting.
        0 <= seconds && 3600 >= seconds -> {
            (seconds / 60).run {
                if (this == 0L) "刚刚"
                else "${this}分钟前"
            }
        }
        3600 <= seconds && 86400 >= seconds -> {
            (seconds / 60 / 60).toString() + "小时前"
        }
        else -> {
            SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(this * 1000)
        }
    }
}
