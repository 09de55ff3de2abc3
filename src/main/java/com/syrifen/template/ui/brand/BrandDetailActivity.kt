/*
 * Shows one brand's details from the brand field that ARouter routing supplies, and lets the user
 * dial its phone number or go to the main screen. initView fills each text view and the icon from
 * that single Brand. setListener wires the back, call and buy buttons.
 */
package com.syrifen.template.ui.brand

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.syrifen.template.R
import com.template.common.base.BaseActivity
import com.template.common.data.json.Brand
import com.template.common.utils.image.GlideImageLoader
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class BrandDetailActivity : BaseActivity() {

    /**
     * JvmField makes this a plain public field that ARouter's injection can assign. If it stays
     * null, initView leaves every view as the layout defines it.
     */
    @JvmField
    @Autowired
    var brand: Brand? = null

    override fun initView() {
        brand?.let {
            findViewById<TextView>(R.id.tvName).text = it.name
            findViewById<TextView>(R.id.tvNameEn).text = it.nameEn
            findViewById<TextView>(R.id.tvCompany).text = it.company
            findViewById<TextView>(R.id.tvAddress).text = it.address
            findViewById<TextView>(R.id.tvCreateTime).text = it.createTime
            findViewById<TextView>(R.id.tvPhoneNumber).text = it.phoneNumber
            findViewById<TextView>(R.id.tvProduct).text = it.product
            findViewById<TextView>(R.id.tvIntroduction).text = it.introduction
            GlideImageLoader.create(findViewById<ImageView>(R.id.ivIcon)).loadImage(it.icon, R.drawable.ic_pic_empty)
        }
    }

    override fun setListener() {
        super.setListener()
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvCall).setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${brand?.phoneNumber}")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tvBuy).setOnClickListener {
            // Passes 1 to toMainActivity, so the buy button always goes to the same main-screen
            // destination whatever brand is shown.
            ARouterUtil.toMainActivity(1)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_brand
}
