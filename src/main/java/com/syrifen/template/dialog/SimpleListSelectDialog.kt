/*
 * Shows a list of strings in a bottom popup with one entry marked through selectedIndex. A row tap
 * passes the tapped position and text to onItemSelected and closes the popup. Cancel only closes
 * it.
 */
package com.syrifen.template.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrifen.template.R
import com.syrifen.template.adapter.SimpleListSelectAdapter
import com.syrifen.template.ext.addDivider
import com.lxj.xpopup.core.BottomPopupView
import com.template.common.adapter.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.layout_select_dialog.view.*

class SimpleListSelectDialog(
    context: Context,
    var data: List<String>,
    var selectedIndex: Int
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_select_dialog

    private val adapter by lazy {
        SimpleListSelectAdapter(context)
    }

    var onItemSelected: (Int, String) -> Unit = { _, _ -> }

    override fun onCreate() {
        super.onCreate()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addDivider(context, R.drawable.shape_divider_1dp)
        recyclerView.adapter = adapter

        // The index and the list go to the adapter in one call. Unlike SimpleListDialog, no height
        // cap is set here, so the height follows the layout.
        adapter.setData(selectedIndex, data)

        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The tapped position is reported, not selectedIndex, and the popup closes
                // straight after.
                onItemSelected(position, adapter.datas[position])
                dismiss()
            }
        })
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

}
