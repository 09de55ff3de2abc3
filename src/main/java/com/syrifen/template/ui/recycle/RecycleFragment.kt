package com.syrifen.template.ui.recycle

import android.view.View
import android.widget.TextView
import com.syrifen.template.R
import com.template.common.base.BaseFragment
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil

/**
 * 黄金回收
 */
class RecycleFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_recycle

    override fun initView(view: View) {
    }

    override fun setListener() {
        super.setListener()
        requireView().findViewById<TextView>(R.id.tvRecycle).setOnClickListener {
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
                return@setOnClickListener
            }
            ARouterUtil.toRecycleActivity()
        }
        requireView().findViewById<TextView>(R.id.tvOrder).setOnClickListener {
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
                return@setOnClickListener
            }
            ARouterUtil.toRecycleOrderActivity()
        }
    }
}
