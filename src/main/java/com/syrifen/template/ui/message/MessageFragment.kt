package com.syrifen.template.ui.message

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syrifen.template.R
import com.template.common.base.BaseFragment
import com.template.common.manager.DBDataManager
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil

class MessageFragment : BaseFragment() {

    override fun initView(view: View) {

    }

    override fun setListener() {
        super.setListener()
        // message type 1: system messages
        requireView().findViewById<LinearLayout>(R.id.llSystemMessage).setOnClickListener {
            ARouterUtil.toContainerActivity(
                "/app/MessageListFragment",
                getString(R.string.txt_system_message),
                1
            )
        }

        // message type 3: other messages
        requireView().findViewById<LinearLayout>(R.id.llOtherMessage).setOnClickListener {
            ARouterUtil.toContainerActivity(
                "/app/MessageListFragment",
                getString(R.string.txt_other_message),
                3
            )
        }
    }

    override fun loadData() {
        super.loadData()
        isLoaded = false
        if (UserManager.mUser == null) {
            requireView().findViewById<TextView>(R.id.tvSystemMessageCount).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.tvOtherMessageCount).visibility = View.GONE

            return
        }

        // read status 1: unread
        val systemMessageCount = DBDataManager.getMessages(
            UserManager.mUser!!.id,
            1,
            1
        ).size

        if (systemMessageCount == 0) {
            requireView().findViewById<TextView>(R.id.tvSystemMessageCount).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvSystemMessageCount).visibility =
                View.VISIBLE

            requireView().findViewById<TextView>(R.id.tvSystemMessageCount).text =
                systemMessageCount.toString()
        }


        val otherMessageCount = DBDataManager.getMessages(
            UserManager.mUser!!.id,
            3,
            1
        ).size

        if (otherMessageCount == 0) {
            requireView().findViewById<TextView>(R.id.tvOtherMessageCount).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvOtherMessageCount).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvOtherMessageCount).text =
                otherMessageCount.toString()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }
}
