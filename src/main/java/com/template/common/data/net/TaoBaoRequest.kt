package com.template.common.data.net

data class TaoBaoRequest(var id: String)
