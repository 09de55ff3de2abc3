/*
 * Shows the recycle records of the current user for one status, given when the fragment is
 * created, as a single list with no paging. getInstance stores the status in the arguments and
 * initArguments reads it back before loading; loadData queries DBDataManager by user id and that
 * status and passes the result to refreshData.
 */
package com.syrifen.template.ui.recycle

import android.os.Bundle
import android.view.View

import com.syrifen.template.R
import com.syrifen.template.adapter.RecycleOrderAdapter
import com.syrifen.template.ext.addDivider
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseListFragment
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.common.manager.DBDataManager
import com.template.user.manager.UserManager

class RecycleOrderFragment : BaseListFragment() {

    companion object {
        fun getInstance(status: Int): RecycleOrderFragment {
            val fragment = RecycleOrderFragment()
            fragment.arguments = Bundle().apply {
                // Stored under "status", the key initArguments reads back.
                this.putInt("status", status)
            }
            return fragment
        }
    }

    private var status = 0

    override fun initArguments() {
        super.initArguments()
        // Missing arguments or a missing key both give status 0.
        status = arguments?.getInt("status", 0) ?: 0
    }

    override fun initAdapter(): BaseRecyclerAdapter<*> = RecycleOrderAdapter(requireContext())

    override fun initView(view: View) {
        super.initView(view)
        recyclerView.addDivider(requireContext(), R.drawable.shape_divider_1dp)
        // Load-more is off, so refreshData must receive the whole list in one call.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun loadData() {
        super.loadData()
        // With no signed-in user nothing is queried and the list stays as it was.
        UserManager.mUser ?: return
        load {
            DBDataManager.loadRecycleByStatus(UserManager.mUser!!.id, status)
        }.then {
            refreshData(it)
        }
    }


    override fun onItemClick(view: View, position: Int) {

    }

    override fun onItemChildClick(view: View, position: Int) {

    }
}
