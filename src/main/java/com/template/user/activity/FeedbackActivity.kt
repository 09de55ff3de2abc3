package com.template.user.activity

import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.template.common.base.BaseActivity
import com.template.user.R
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        btnSubmit.setOnClickListener {
            if (edtContent.text.isNullOrBlank()) {
                AppToastMgr.shortToast(this, "请输入反馈内容！")
                return@setOnClickListener
            }
            AppToastMgr.shortToast(this, "感谢您的反馈！")
            finish()
        }
    }
}
