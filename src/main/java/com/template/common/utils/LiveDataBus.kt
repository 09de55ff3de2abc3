package com.template.common.utils

import androidx.lifecycle.MutableLiveData

/**
 * 以 key 区分的消息总线：同一 key 共用一个 LiveData
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<*>>()

    companion object {
        private val instance by lazy { LiveDataBus() }

        fun get(): LiveDataBus = instance
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>
}
