/*
 * Shows the activity_safe layout with no view setup; the title bar's left button only finishes the
 * activity.
 */
package com.syrifen.template.ui.safe

import com.syrifen.template.R
import com.template.common.base.BaseActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class SafeActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_safe
    }

    override fun initView() {

    }


    override fun setListener() {
        super.setListener()
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
            finish()
        }
    }

}
