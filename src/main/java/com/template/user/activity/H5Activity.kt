package com.template.user.activity

/**
 * 配置了 wapUrl 时以网页形式打开
 */
class H5Activity : WebActivity()
