/*
 * Adds a vertical divider between RecyclerView rows, drawn with a drawable resource found through
 * the given context.
 */
package com.syrifen.template.ext

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDivider(context: Context, id: Int) {
    val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    // If the id resolves to no drawable, this throws NullPointerException.
    itemDecoration.setDrawable(ContextCompat.getDrawable(context, id) ?: throw NullPointerException())
    addItemDecoration(itemDecoration)
}
