/*
 * Builds shared-preference key names by putting the app package name before a fixed suffix.
 * UserManager and ARouterUtil use the user key for the login id.
 */
package com.template.user.utils

import android.content.Context
import com.jingewenku.abrahamcaijin.commonutil.AppApplicationMgr

object SPKeys {

    /**
     * 本地存储用户id key
     */
    fun getUserInfoKey(context: Context): String {
        return AppApplicationMgr.getPackageName(context) + "_loginUserInfo"
    }

    fun getPrivacyKey(context: Context): String {
        return AppApplicationMgr.getPackageName(context) + "_privacy_key"
    }
}
