/*
 * Hosts a single fragment, chosen by route path, under a title bar. initView shows the injected
 * title, resolves the path through ARouter with the intent's extras and adds the result.
 * setListener closes the screen on back and, on the message list route, broadcasts a mark-read
 * event.
 */
package com.template.common.base

import android.util.Log
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.template.common.common.R
import com.template.common.utils.LiveDataBus
import kotlinx.android.synthetic.main.activity_container.*

class ContainerActivity : BaseActivity() {

    @JvmField
    @Autowired
    var path: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    var fragment: Fragment? = null

    override fun getLayoutId() = R.layout.activity_container

    override fun initView() {
        titleBar.centerTextView!!.text = title
        // An empty path leaves the container blank and fragment null.
        if (path.isNullOrEmpty()) {
            Log.e("ContainerActivity", "route path is empty or null")
            return
        }
        if (path == "/app/MessageListFragment") {
            titleBar.rightTextView.text = "标记已读"
        }
        // The cast throws if the route does not yield a Fragment.
        fragment = ARouter.getInstance().build(path).with(intent.extras).navigation() as Fragment
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment!!).commit()
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
        if (path == "/app/MessageListFragment") {
            titleBar.rightTextView.setOnClickListener {
                // Subscribers on the set_read channel receive true.
                LiveDataBus.get().with("set_read", Boolean::class.java)
                    .postValue(true)
            }
        }
    }
}
