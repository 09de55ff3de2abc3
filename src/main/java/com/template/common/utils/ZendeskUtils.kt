package com.template.common.utils

import android.content.Context
import zendesk.chat.Chat

/**
 * 在线客服（Zendesk Chat）
 */
object ZendeskUtils {

    private const val ACCOUNT_KEY = "jingyugold"

    fun init(context: Context) {
        Chat.init(context, ACCOUNT_KEY)
    }

    fun toChat(context: Context) {
        Chat.open(context)
    }
}
