/*
 * Shows a list of strings in a bottom popup. Tapping a row passes its position and text to
 * onItemSelected and then closes the popup. The cancel button closes it without calling back. The
 * list's height is chosen once in onCreate from the size of data.
 */
package com.syrifen.template.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.syrifen.template.R
import com.syrifen.template.adapter.SimpleListAdapter
import com.syrifen.template.ext.addDivider
import com.lxj.xpopup.core.BottomPopupView
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.ext.getSp
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.layout_select_dialog.view.*

class SimpleListDialog(context: Context, var data: List<String>) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_select_dialog

    private val adapter by lazy {
        SimpleListAdapter(context)
    }

    // Defaults to a no-op, so a caller that never assigns it still gets the popup closed on a tap.
    var onItemSelected: (Int, String) -> Unit = { _, _ -> }

    override fun onCreate() {
        super.onCreate()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addDivider(context, R.drawable.shape_divider_1dp)
        recyclerView.adapter = adapter
        // Cap the list height when there are more than 6 items
        recyclerView.apply {
            val params = layoutParams
            // With seven or more items, the height is fixed at 300 passed through getSp, so the
            // list scrolls. Six or fewer items wrap their content.
            if (data.size > 6) {
                params.height = 300f.getSp().toInt()
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            layoutParams = params
        }
        adapter.updateData(data)

        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The text is read from the adapter's datas at that position, which updateData
                // filled above.
                onItemSelected(position, adapter.datas[position])
                dismiss()
            }
        })
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

}
