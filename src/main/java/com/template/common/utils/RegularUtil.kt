package com.template.common.utils

object RegularUtil {

    /**
     * 校验中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    fun isMobile(phone: String?): Boolean {
        return phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)
    }
}
