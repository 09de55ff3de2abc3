package com.template.user.activity

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.lxj.xpopup.XPopup
import com.template.common.base.BaseActivity
import com.template.common.data.db.User
import com.template.common.manager.DBDataManager
import com.template.common.utils.LiveDataBus
import com.template.common.utils.RegularUtil
import com.template.user.R
import com.template.user.dialog.LoginSMSDialog
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_login

    override fun initView() {
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        tvRegister.setOnClickListener { ARouterUtil.toRegisterActivity() }
        btnLogin.setOnClickListener { login() }
        tvSMSLogin.setOnClickListener { smsLogin() }
    }

    override fun initLiveDataBus() {
        // 注册成功后带回手机号
        LiveDataBus.get().with("register_success", User::class.java).observe(this, Observer {
            edtPhone.setText(it.phoneNumber)
        })
    }

    //查找本地已注册的用户，未注册时提示
    private fun findUser(): User? {
        val phone = edtPhone.text.toString()
        if (!RegularUtil.isMobile(phone)) {
            AppToastMgr.shortToast(this, "请输入正确的手机号！")
            return null
        }
        val user = DBDataManager.getUserDataByPhoneNumber(phone)
        if (user == null) AppToastMgr.shortToast(this, "该手机号未注册！")
        return user
    }

    //手机号+密码登录
    private fun login() {
        val user = findUser() ?: return
        val password = edtPassword.text.toString()
        if (TextUtils.isEmpty(password)) {
            AppToastMgr.shortToast(this, "密码不可以为空！")
            return
        }
        if (password != user.password) {
            AppToastMgr.shortToast(this, "密码错误！")
            return
        }
        onLogin(user)
    }

    //短信验证码登录
    private fun smsLogin() {
        val user = findUser() ?: return
        var dialog: LoginSMSDialog? = null
        dialog = LoginSMSDialog(this, user.phoneNumber, object : LoginSMSDialog.SMSListener {
            override fun onSuccess() {
                dialog?.dismiss()
                onLogin(user)
            }

            override fun onCancel() {}
        })
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun onLogin(user: User) {
        UserManager.login(this, user)
        AppToastMgr.shortToast(this, "登录成功")
        finish()
    }
}
