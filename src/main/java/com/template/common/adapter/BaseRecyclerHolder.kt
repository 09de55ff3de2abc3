/*
 * View holder that caches child views by id and offers chained setters for text, images, clicks
 * and visibility. Each setter finds its view through getView, which calls findViewById the first
 * time an id is asked for and reuses that view afterwards. Each setter then returns the holder, so
 * calls can be chained.
 */
package com.template.common.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Keyed by view id and filled lazily by getView.
     */
    private val mViews = SparseArrayCompat<View>()

    fun <T : View> getView(viewId: Int): T {
        var view: View? = mViews[viewId]
        if (view == null) {
            view = itemView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        // Unchecked cast: the type argument the caller gives must match the real view class, or
        // the failure shows up where the view is used.
        return view as T
    }

    fun setText(viewId: Int, text: CharSequence): BaseRecyclerHolder {
        val textView: TextView = getView(viewId)
        textView.text = text
        return this
    }

    fun setImageResource(viewId: Int, imageResId: Int): BaseRecyclerHolder {
        val imageView = getView<ImageView>(viewId)
        imageView.setImageResource(imageResId)
        return this
    }

    fun setImageDrawable(viewId: Int, drawable: Drawable) : BaseRecyclerHolder {
        val imageView = getView<ImageView>(viewId)
        imageView.setImageDrawable(drawable)
        return this
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener): BaseRecyclerHolder {
        val view = getView<View>(viewId)
        view.setOnClickListener(listener)
        return this
    }

    fun setOnClickListener(view: View, listener: View.OnClickListener): BaseRecyclerHolder {
        view.setOnClickListener(listener)
        return this
    }

    /**
     * Uses GONE, so the hidden view stops taking layout space, while setVisible below uses
     * INVISIBLE, which keeps the space.
     */
    fun setGone(viewId: Int, visible: Boolean): BaseRecyclerHolder {
        val view = getView<View>(viewId)
        view.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setVisible(viewId: Int, visible: Boolean): BaseRecyclerHolder {
        val view = getView<View>(viewId)
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return this
    }
}
