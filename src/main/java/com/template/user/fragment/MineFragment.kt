/*
 * Renders the profile tab: a header that reflects whether a user is logged in, a list of rows that
 * route to other screens, and an image-cache size with a clear action. loadData fills the header
 * and the cache label once. After that, bus events drive changes: three user events re-render the
 * header, and a cache-clear event finishes the clear flow. UserManager.mUser is read fresh on
 * every render and click, so login state is never cached here. loadingDialog is built in initView
 * and shared by the version-check and cache-clear clicks.
 */
package com.template.user.fragment

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.template.common.base.BaseFragment
import com.template.common.utils.FileUtil
import com.template.common.utils.LiveDataBus
import com.template.common.utils.ZendeskUtils
import com.template.common.utils.image.GlideImageLoader
import com.template.user.R
import com.template.user.activity.WebActivity
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class MineFragment : BaseFragment() {

    /**
     * Every call goes through ?., so if initView has not run yet, no loading box appears and no
     * call fails.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView(view: View) {
        loadingDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载")
            .create()
    }

    /**
     * Only the first fill happens here; later header and cache updates come from the bus observers
     * in initLiveDataBus.
     */
    override fun loadData() {
        super.loadData()

        updateUser()
        setCacheSize()
    }

    override fun initLiveDataBus() {
        // The login, logout and profile-edit events ignore their Boolean payload and just
        // re-render the header from UserManager.mUser.
        LiveDataBus.get().with("login_success", Boolean::class.java).observe(this, Observer {
            updateUser()
        })

        LiveDataBus.get().with("login_out_success", Boolean::class.java).observe(this, Observer {
            updateUser()
        })

        LiveDataBus.get().with("edit_userinfo", Boolean::class.java).observe(this, Observer {
            updateUser()
        })

        LiveDataBus.get().with("key_clear_cache_success", Boolean::class.java).observe(this, Observer {
            // This closes the loading box opened by the flCache click, which stays up until this
            // event arrives.
            loadingDialog?.dismiss()

            // The size is refreshed before the success tip appears, so the label already shows the
            // new size beneath it.
            setCacheSize()

            val clearDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord("清理成功")
                .create()
            clearDialog.show()
            // The success tip closes itself 800 ms after it is shown.
            Handler().postDelayed({
                clearDialog.dismiss()
            }, 800)
        })
    }

    /**
     * Both branches set the same five views (avatar, name, signature, llPost, tvInfo), so
     * switching between logged-out and logged-in leaves nothing stale. requireView throws if the
     * fragment's view does not exist, so this must only run while the view is alive.
     */
    private fun updateUser() {
        if (UserManager.mUser == null) {
            requireView().findViewById<ImageView>(R.id.ivAvatar)
                .setImageResource(R.drawable.ic_avatar_default)
            requireView().findViewById<TextView>(R.id.tvName).apply {
                text = "登录/注册"
            }
            requireView().findViewById<TextView>(R.id.tvSignature).apply {
                text = "欢迎使用《鲸鱼黄金》"
            }
            requireView().findViewById<LinearLayout>(R.id.llPost).apply {
                visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.tvInfo).apply {
                visibility = View.GONE
            }
        } else {
            // A null icon is passed to the loader as an empty string instead of null.
            GlideImageLoader.create(requireView().findViewById(R.id.ivAvatar))
                .loadCirclePortrait(UserManager.mUser!!.icon ?: "")

            requireView().findViewById<TextView>(R.id.tvName).apply {
                text = UserManager.mUser!!.userName
            }

            requireView().findViewById<TextView>(R.id.tvSignature).apply {
                text = UserManager.mUser!!.signature
            }

            requireView().findViewById<LinearLayout>(R.id.llPost).apply {
                visibility = View.VISIBLE
            }

            requireView().findViewById<TextView>(R.id.tvInfo).apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Three groups of rows. tvName and tvSignature open login only when logged out and do nothing
     * when logged in. tvInfo, tvOrder, tvPost, tvFollow and tvFans send a logged-out user to login
     * and otherwise open their target. The remaining rows open their screen in either state.
     */
    override fun setListener() {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.setOnClickListener {
            ARouterUtil.toContainerActivity("/app/MessageFragment", "我的消息")
        }
        requireView().findViewById<TextView>(R.id.tvVersionUpdate).setOnClickListener {
            // 模拟版本检查，始终提示已是最新版本
            loadingDialog?.show()
            // The loading box shows for 1500 ms, then the tip shows for 800 ms, so the whole
            // sequence takes about 2.3 seconds.
            Handler().postDelayed({
                loadingDialog?.dismiss()

                val updateDialog = QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("已是最新版本")
                    .create()
                updateDialog.show()
                Handler().postDelayed({
                    updateDialog.dismiss()
                }, 800)
            }, 1500)
        }
        requireView().findViewById<TextView>(R.id.tvAboutUs).setOnClickListener {
            ARouterUtil.toAboutUsActivity()
        }
        requireView().findViewById<TextView>(R.id.tvFeedback).setOnClickListener {
            ARouterUtil.toFeedbackActivity()
        }
        requireView().findViewById<TextView>(R.id.tvZhengChe).setOnClickListener {
            // Both policy rows open WebActivity with a page bundled in the app's assets, passed
            // under the "url" extra.
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url", "file:///android_asset/privacy_policy.html")
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.tvXieyi).setOnClickListener {
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url", "file:///android_asset/user_agreement.html")
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.tvName).setOnClickListener {
            if (UserManager.mUser != null) {
                return@setOnClickListener
            }
            ARouterUtil.toLoginActivity()
        }
        requireView().findViewById<TextView>(R.id.tvSignature).setOnClickListener {
            if (UserManager.mUser != null) {
                return@setOnClickListener
            }
            ARouterUtil.toLoginActivity()
        }
        requireView().findViewById<TextView>(R.id.tvInfo).setOnClickListener {
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
                return@setOnClickListener
            }
            ARouterUtil.toUserInfoActivity(requireContext())
        }
        requireView().findViewById<FrameLayout>(R.id.flCache).setOnClickListener {
            // 清理完成后由 key_clear_cache_success 事件关闭加载框
            loadingDialog?.show()
            // Only starts the clear; the dialog dismissal and size refresh happen in the
            // key_clear_cache_success observer.
            FileUtil.clearImageAllCache(requireContext())
        }
        requireView().findViewById<TextView>(R.id.tvOrder).setOnClickListener {
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
                return@setOnClickListener
            }
            ARouterUtil.toRecycleOrderActivity()
        }
        requireView().findViewById<TextView>(R.id.tvPost).setOnClickListener {
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
                return@setOnClickListener
            }
            // The string argument picks which list the target screen shows: "footprint" here, and
            // "product" for tvFollow.
            ARouterUtil.toLikeProductActivity("footprint")
        }
        requireView().findViewById<TextView>(R.id.tvFollow).setOnClickListener {
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
                return@setOnClickListener
            }
            ARouterUtil.toLikeProductActivity("product")
        }
        requireView().findViewById<TextView>(R.id.tvFans).setOnClickListener {
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
                return@setOnClickListener
            }
            // tvFans opens the news screen, not a fans list.
            ARouterUtil.toLikeNewsActivity("news")
        }
        requireView().findViewById<TextView>(R.id.tvOnlineService).setOnClickListener {
            ZendeskUtils.toChat(requireContext())
        }
    }

    private fun setCacheSize() {
        // The size text comes from FileUtil on each call; it runs on load and after each
        // successful clear.
        requireView().findViewById<TextView>(R.id.tvCache).text = FileUtil.getCacheSize(requireContext())
    }

}
