/*
 * Base fragment that sets itself up in the same order as the activity base and adds lazy loading.
 * Arguments are read in onCreate, the view is inflated in onCreateView, and onViewCreated runs the
 * init hooks. loadData runs there only when isLazyLoad is false; otherwise it runs in onResume
 * while isLoaded is still false. The base loadData sets isLoaded, so an override has to call super
 * to stop loading again on every resume.
 */
package com.template.common.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    private lateinit var rootView: View
    protected var isLoaded: Boolean = false
    protected var isLazyLoad: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        setListener()
        initLiveDataBus()
        initData()
        if (!isLazyLoad) {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // With lazy loading, which is the default, the first resume performs the load, and later
        // resumes skip it once isLoaded is true.
        if (!isLoaded) {
            loadData()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
    }

    abstract fun getLayoutId(): Int

    open fun initArguments() {}

    open fun initLiveDataBus() {}

    abstract fun initView(view: View)

    open fun initData() {}

    open fun setListener() {}

    open fun loadData() {
        isLoaded = true
    }

    /**
     * The host activity has to be a BaseActivity; any other host fails this cast.
     */
    protected fun showDialogLoading() {
        (requireActivity() as BaseActivity).showDialogLoading()
    }

    protected fun hideDialogLoading() {
        (requireActivity() as BaseActivity).hideDialogLoading()
    }
}
