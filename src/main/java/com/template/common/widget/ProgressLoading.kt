/*
 * Shows a loading dialog, cancellable by back but not by outside touch, whose spinner is a frame
 * animation read from the iv_loading background. showLoading and hideLoading pair visibility with
 * starting and stopping it and tolerate repeated calls.
 */
package com.template.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView

import com.template.common.common.R

class ProgressLoading(context: Context) : Dialog(context, R.style.LightProgressDialog) {

    private var animDrawable: AnimationDrawable? = null

    init {
        setContentView(R.layout.progress_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//去除白框

        val view = findViewById<ImageView>(R.id.iv_loading)
        // Requires an animation-list background on iv_loading, else this cast throws during
        // construction.
        animDrawable = view.background as AnimationDrawable
    }

    fun showLoading() {
        if (!isShowing) {
            show()
        }
        animDrawable?.start()
    }

    fun hideLoading() {
        if (isShowing) {
            dismiss()
        }
        animDrawable?.stop()
    }


}
