package com.template.user.activity

import com.jingewenku.abrahamcaijin.commonutil.AppApplicationMgr
import com.template.common.base.BaseActivity
import com.template.user.R
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_about_us

    override fun initView() {
        tvAppName.text = AppApplicationMgr.getAppName(this)
        tvVersion.text = "版本 " + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
    }
}
