/*
 * Shows a splash screen that, if the privacy flag is already saved, opens the main screen after
 * 1.5 seconds; otherwise it shows a privacy dialog that cannot be dismissed by tapping outside or
 * pressing Back. Agreeing saves the flag and continues the same way, while cancelling closes the
 * activity.
 */
package com.template.user.activity

import com.lxj.xpopup.XPopup
import com.template.common.base.BaseActivity
import com.template.common.utils.SPUtils
import com.template.user.R
import com.template.user.dialog.PrivacyDialog
import com.template.user.utils.ARouterUtil
import com.template.user.utils.SPKeys
import kotlinx.android.synthetic.main.activity_splash.*

/**
 *
 * 启动Activity
 *
 * */
class SplashActivity :BaseActivity() {

    override fun getLayoutId() = R.layout.activity_splash

    override fun initData() {

    }

    override fun initView() {
        // The saved privacy flag chooses the path, so the dialog appears only until the user has
        // agreed once.
        if(SPUtils.getBoolean(this,SPKeys.getPrivacyKey(this))){
            // 延迟进入主页面
            mQMUIEmptyView.postDelayed(
                {
                    toMain()
                },1500L)
        }else{
            // 第一次打开App，弹出隐私政策Dialog
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PrivacyDialog(this ,object :PrivacyDialog.PrivacyListener{
                    override fun onCancel() {
                        finish()
                    }

                    override fun onAgreed() {
                        // Saving the flag before the delay means later launches go straight to the
                        // timed path.
                        SPUtils.put(this@SplashActivity ,SPKeys.getPrivacyKey(this@SplashActivity ),true)
                        // 延迟进入主页面
                        mQMUIEmptyView.postDelayed(
                            {
                                toMain()
                            },1500L)
                    }

                }))
                .show()
        }
    }

    fun toMain(){
        ARouterUtil.toMainActivity()
        // Finishing removes the splash from the back stack, so pressing Back in the main screen
        // does not return here.
        finish()
    }
}
