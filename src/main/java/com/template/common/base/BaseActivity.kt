/*
 * Base activity that fixes the startup order and manages one shared loading dialog. onCreate sets
 * the layout from getLayoutId and injects routing arguments with ARouter. It then calls initView,
 * setListener, initLiveDataBus, initData and loadData in that order, so later hooks can rely on
 * the views and listeners set up by earlier ones. The loading dialog is created the first time it
 * is shown and can be shown or hidden from any thread. It is dismissed and dropped in onDestroy.
 */
package com.template.common.base

import android.os.Bundle
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.widget.ProgressLoading
import com.wuhenzhizao.titlebar.utils.KeyboardConflictCompat

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        private var TAG = "BaseActivity"
    }

    private var mProgressLoading: ProgressLoading? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Injection runs after setContentView but before initView, so injected fields are set
        // before the views are built.
        ARouter.getInstance().inject(this)
        initView()
        setListener()
        initLiveDataBus()
        initData()
        loadData()
    }

    override fun onDestroy() {
        mProgressLoading?.dismiss()
        mProgressLoading = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The root activity goes to the background instead of finishing
        if (isTaskRoot) {
            moveTaskToBack(false)
        } else {
            super.onBackPressed()
        }
    }

    abstract fun getLayoutId(): Int

    open fun initLiveDataBus() {}

    abstract fun initView()

    open fun initData() {}

    open fun setListener() {}

    open fun loadData() {}

    fun showDialogLoading() {
        if (!isFinishing && !isDestroyed) {
            // Off the main thread the work is posted with runOnUiThread, and the finishing check
            // is repeated there because the activity may close before the posted block runs.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                if (mProgressLoading == null) {
                    mProgressLoading = ProgressLoading(this)
                }
                mProgressLoading!!.showLoading()
            } else {
                runOnUiThread {
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    if (mProgressLoading == null) {
                        mProgressLoading = ProgressLoading(this)
                    }
                    mProgressLoading!!.showLoading()
                }
            }
        }
    }

    fun hideDialogLoading() {
        // If the dialog was never shown, there is nothing to hide.
        if (mProgressLoading == null) return

        if (Looper.getMainLooper() == Looper.myLooper()) {
            mProgressLoading!!.hideLoading()
        } else {
            runOnUiThread { mProgressLoading?.hideLoading() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        KeyboardConflictCompat.assistWindow(window)
    }
}
