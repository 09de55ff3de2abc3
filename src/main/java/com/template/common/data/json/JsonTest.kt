package com.template.common.data.json

data class JsonTest(
    var id: Int,
    var name: String)
