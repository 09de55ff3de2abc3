package com.template.user.activity

import com.template.common.base.BaseActivity
import com.template.common.utils.image.GlideImageLoader
import com.template.user.R
import com.template.user.manager.UserManager
import kotlinx.android.synthetic.main.activity_user_info.*

class UserInfoActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_user_info

    override fun initView() {
        val user = UserManager.mUser ?: return finish()
        GlideImageLoader.create(ivAvatar).loadCirclePortrait(user.icon ?: "")
        tvUserName.text = user.userName
        tvPhone.text = user.phoneNumber
        tvSex.text = if (user.sex == 1) "女" else "男"
        tvSignature.text = user.signature
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        btnLogout.setOnClickListener {
            UserManager.logout(this)
            finish()
        }
        btnDeleteUser.setOnClickListener {
            UserManager.deleteUser(this)
            finish()
        }
    }
}
