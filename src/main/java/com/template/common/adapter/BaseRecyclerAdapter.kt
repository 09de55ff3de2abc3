/*
 * Base RecyclerView adapter that shows either a list of items or a single placeholder row when
 * there is no data. One mode value, switched by the data setters, decides the item count, the view
 * type and which layout is inflated, so all rows share one view type at a time. Subclasses supply
 * the item layout and fill rows in onBindView through BaseRecyclerHolder. The placeholder row gets
 * no binding and no click handling. addAll, updateData and setData extend or replace the backing
 * list and set the mode, but only the first two notify the RecyclerView.
 */
package com.template.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.template.common.common.R

abstract class BaseRecyclerAdapter<T>(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnItemClickListener? = null
    /**
     * Starts in data mode, so an adapter with nothing added shows zero rows, not the placeholder,
     * until updateData or setData receives an empty list.
     */
    private var mType = TYPE_HAS_DATA
    protected val mDatas = ArrayList<T>()

    companion object {
        const val TYPE_EMPTY = 1
        const val TYPE_HAS_DATA = 2
    }

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    @LayoutRes
    open fun getEmptyLayoutId(): Int {
        return R.layout.item_empty
    }

    override fun getItemCount(): Int {
        return when (mType) {
            // Empty mode reports exactly one row, which is the placeholder.
            TYPE_EMPTY -> 1
            TYPE_HAS_DATA -> mDatas.size
            else -> mDatas.size
        }
    }

    /**
     * Every position gets the current mode as its view type, so switching modes makes the
     * RecyclerView create new holders from the other layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = when (mType) {
            TYPE_EMPTY -> {
                val view: View =
                    LayoutInflater.from(context).inflate(getEmptyLayoutId(), parent, false)
                EmptyRecyclerHolder(view)
            }

            TYPE_HAS_DATA -> {
                val view: View =
                    LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false)
                BaseRecyclerHolder(view)
            }

            else -> {
                val view: View =
                    LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false)
                BaseRecyclerHolder(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseRecyclerHolder) {
            // The handler keeps the position passed at bind time and reports it on click.
            holder.itemView.setOnClickListener {
                listener?.onItemClick(it, position)
            }

            onBindView(holder, position)
        }
    }

    abstract fun onBindView(holder: BaseRecyclerHolder, position: Int)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun addAll(datas: List<T>) {
        val startPos: Int = mDatas.size
        // ArrayList.addAll returns false for an empty list, so adding nothing changes no state and
        // sends no notification.
        if (mDatas.addAll(datas)) {
            // Leaving empty mode changes the count from one placeholder row to the real size, so
            // the whole list is refreshed. Example: adding 3 items to an empty adapter gives 3
            // rows via notifyDataSetChanged, while adding 3 to 2 shown items notifies an insert of
            // 3 at position 2.
            if (mType == TYPE_EMPTY) {
                mType = TYPE_HAS_DATA
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(startPos, datas.size)
            }
        }
    }

    fun updateData(datas: List<T>) {
        mDatas.clear()
        if (datas.isEmpty()) {
            mType = TYPE_EMPTY
        } else {
            mType = TYPE_HAS_DATA
            mDatas.addAll(datas)
        }
        notifyDataSetChanged()
    }

    /**
     * Same state change as updateData but sends no notification, so the caller has to refresh the
     * RecyclerView itself.
     */
    fun setData(datas: List<T>) {
        mDatas.clear()
        if (datas.isEmpty()) {
            mType = TYPE_EMPTY
        } else {
            mType = TYPE_HAS_DATA
            mDatas.addAll(datas)
        }
    }

    /**
     * Exposes the live backing list typed as List, so later changes to the adapter show through
     * it.
     */
    val datas: List<T>
        get() = mDatas

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
