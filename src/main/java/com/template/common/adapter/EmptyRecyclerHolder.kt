/*
 * A plain ViewHolder that adds nothing, left open for other holders to extend.
 */
package com.template.common.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class EmptyRecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
