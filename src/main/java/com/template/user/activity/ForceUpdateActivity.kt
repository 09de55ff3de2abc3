package com.template.user.activity

import android.content.Intent
import android.net.Uri
import com.template.common.base.BaseActivity
import com.template.user.R
import kotlinx.android.synthetic.main.activity_force_update.*
import org.json.JSONObject

/**
 * 强制更新，result 为配置接口返回的 JSON
 */
class ForceUpdateActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_force_update

    override fun initView() {
        val config = JSONObject(intent.getStringExtra("result") ?: "{}")
        tvUpdateMsg.text = config.optString("updateMsg", "发现新版本，请更新后使用")
        btnUpdate.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.optString("updateUrl"))))
        }
    }
}
