package com.syrifen.template.ui.recycle

import android.widget.TextView
import com.luck.picture.lib.tools.ToastUtils
import com.lxj.xpopup.XPopup
import com.syrifen.template.R
import com.syrifen.template.dialog.SimpleListDialog
import com.syrifen.template.dialog.SimpleListSelectDialog
import com.template.common.base.BaseActivity
import com.template.common.data.db.Recycle
import com.template.common.manager.DBDataManager
import com.template.common.manager.JsonDataManager
import com.template.common.utils.DateUtils
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import kotlinx.android.synthetic.main.activity_recycle.*

/**
 * 黄金回收：填写回收单
 */
class RecycleActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_recycle

    override fun initView() {
        titleBar.centerTextView.text = "黄金回收"
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener { finish() }
        selectOnClick(tvChunDu, resources.getStringArray(R.array.recycle_chun_du).toList())
        selectOnClick(tvType, resources.getStringArray(R.array.recycle_type).toList())
        selectOnClick(tvWaiGuan, resources.getStringArray(R.array.recycle_wai_guan).toList())
        selectOnClick(tvFaPiao, resources.getStringArray(R.array.recycle_fa_piao).toList())
        tvBrand.setOnClickListener {
            val dialog = SimpleListDialog(this, JsonDataManager.getGoldCategories())
            dialog.onItemSelected = { _, item -> tvBrand.text = item }
            XPopup.Builder(this).asCustom(dialog).show()
        }
        tvSubmit.setOnClickListener { submit() }
    }

    private fun selectOnClick(textView: TextView, data: List<String>) {
        textView.setOnClickListener {
            val dialog = SimpleListSelectDialog(this, data, data.indexOf(textView.text.toString()))
            dialog.onItemSelected = { _, item -> textView.text = item }
            XPopup.Builder(this).asCustom(dialog).show()
        }
    }

    private fun submit() {
        val values = listOf(tvChunDu, tvType, tvBrand, tvWaiGuan, tvFaPiao).map { it.text.toString() }
        if (values.any { it.isEmpty() }) {
            ToastUtils.s(this, "请完善回收信息")
            return
        }
        val recycle = Recycle(null, UserManager.mUser!!.id, values[0], values[1], values[2], values[3], values[4], 0, DateUtils.getCurrDate())
        if (DBDataManager.insertRecycle(recycle) == null) {
            ToastUtils.s(this, "提交失败")
        } else {
            ToastUtils.s(this, "提交成功")
            ARouterUtil.toRecycleOrderActivity()
            finish()
        }
    }
}
