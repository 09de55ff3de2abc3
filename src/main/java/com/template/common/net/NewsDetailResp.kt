package com.template.common.net

data class NewsDetailResp(var result: DetailWrap)
