/*
 * Registers a new account after the phone number is confirmed with an SMS code through SMSSDK, and
 * saves the account and a welcome message in the local database. The code button checks the phone
 * number, rejects numbers already stored, and asks SMSSDK for a code. The register button checks
 * the form and submits the code. Both results come back through eventHandler, which is registered
 * in onCreate and unregistered in onDestroy. On a good code request, startCode runs a 60-second
 * chronometer countdown. On a good submit, the user is saved, announced on LiveDataBus and the
 * screen closes.
 */
package com.template.user.activity

import android.os.Bundle
import android.os.SystemClock
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer

import androidx.core.content.ContextCompat

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.jingewenku.abrahamcaijin.commonutil.AppApplicationMgr
import com.jingewenku.abrahamcaijin.commonutil.AppKeyBoardMgr
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr
import com.luck.picture.lib.tools.ToastUtils
import com.template.common.base.BaseActivity
import com.template.common.data.db.Message
import com.template.common.data.db.User
import com.template.common.manager.DBDataManager
import com.template.common.utils.DateUtils
import com.template.common.utils.LiveDataBus
import com.template.common.utils.RegularUtil
import com.template.user.R
import com.template.user.data.SMSError

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity :BaseActivity(),View.OnClickListener {

    // SMSSDK results for both requests arrive here. The Flowable with observeOn moves the body
    // onto the main thread before it reads views, shows toasts or finishes the activity.
    private val eventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            Flowable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    Log.i("LoginSMSDialog", "event:$event; result:$result; data:$data")
                    when (event) {
                        // When the code request succeeds, the countdown starts. Any other result
                        // goes to parseSMSError, and the button stays enabled.
                        SMSSDK.EVENT_GET_VERIFICATION_CODE -> {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                ToastUtils.s(this@RegisterActivity, "验证码发送成功")
                                startCode()
                            } else parseSMSError(data)
                        }
                        SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE -> {
                            // This closes the loading dialog that register opened, whether or not
                            // the submit succeeded.
                            hideDialogLoading()
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                //提交验证码成功
                                val phone = edtPhone.text.toString()
                                // The phone is checked again at submit time. If it is now stored,
                                // return@subscribe leaves only this lambda, so nothing is saved
                                // and the screen stays open.
                                val local = DBDataManager.getUserDataByPhoneNumber(phone)
                                if(local != null){
                                    AppToastMgr.shortToast(this@RegisterActivity,"该手机号已注册！")
                                    return@subscribe
                                }
                                val passWord = edtPassword.text.toString()
                                val userName = edtName.text.toString()
                                // 注册
                                val user = User(null,phone,passWord,userName,"",0,"")
                                // The value returned by updateUser becomes the owner id of the
                                // welcome message inserted next.
                                val userId = DBDataManager.updateUser(user)
                                val newMessage = Message(null,userId,"注册账号","欢迎使用${AppApplicationMgr.getAppName(this@RegisterActivity)}App","",DateUtils.getCurrDate(),1,1)
                                DBDataManager.insertMessageData(newMessage) // 添加系统推送信息
                                // The new user is posted under the key "register_success" before
                                // finish, so observers of that key with the User type receive it.
                                LiveDataBus.get()
                                    .with("register_success",User::class.java)
                                    .postValue(user)
                                AppToastMgr.shortToast(this@RegisterActivity,"注册成功")
                                finish()
                            } else parseSMSError(data)
                        }
                        else -> {
                        }
                    }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handler registration is paired with the unregister call in onDestroy.
        SMSSDK.registerEventHandler(eventHandler)
    }

    override fun getLayoutId() = R.layout.activity_register

    override fun initData() {

    }

    override fun initView() {
        btnGetCode.text = "获取验证码"
        //显示富文字
        val content = "登录即同意《用户协议》和《隐私政策》"
        val spannableString = SpannableString(content)
        spannableString.setSpan(object : ClickableSpan() {
            // Each link is drawn in the theme colour without an underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.theme)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@RegisterActivity, WebActivity::class.java)
                intent.putExtra("url", "file:///android_asset/user_agreement.html")
                startActivity(intent)
            }
        }, 5, 5 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@RegisterActivity, R.color.theme)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@RegisterActivity, WebActivity::class.java)
                intent.putExtra("url", "file:///android_asset/privacy_policy.html")
                startActivity(intent)
            }
        }, 5 + 7, 5 + 6 + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPolicy.text = spannableString
        // Without LinkMovementMethod, the ClickableSpans receive no clicks.
        tvPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setListener() {
        titleBar.leftImageButton.setOnClickListener { finish() }
        btnRegister.setOnClickListener(this)
        btnGetCode.setOnClickListener(this)
        // The countdown end time is kept in the chronometer's tag, and this listener reads it on
        // every tick.
        btnGetCode.onChronometerTickListener = TickListener
    }
    //发送验证码倒计时
    private object TickListener : Chronometer.OnChronometerTickListener{
        /**
         * The tag must hold a Long, the end time in elapsedRealtime seconds, before the
         * chronometer ticks. For example, with tag 1060 at 1015 s the button shows 重新获取(45). At
         * 1060 s or later it stops and becomes clickable again.
         */
        override fun onChronometerTick(chronometer: Chronometer?) {
            //倒计时循环
            val time = (chronometer!!.tag as Long) - SystemClock.elapsedRealtime() / 1000
            if (time > 0) {
                chronometer.text = "重新获取($time)"
            } else {
                chronometer.text = "重新获取"
                //取消定时
                chronometer.stop()
                //重新恢复按钮可点击
                chronometer.isEnabled = true
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        SMSSDK.unregisterEventHandler(eventHandler)
    }

    //注册操作，校验输入后提交验证码
    private fun register(){
        //判断手机号码的合法性
        if (!RegularUtil.isMobile(edtPhone.text.toString())) {
            AppToastMgr.shortToast(this,"请输入正确的手机号！")
            return
        }
        //判断验证码是否为空
        if(TextUtils.isEmpty(edtCode.text.toString())){
            AppToastMgr.shortToast(this,"验证码不可以为空！")
            return
        }

        //判断用户名的合法性
        if(TextUtils.isEmpty(edtName.text.toString())){
            AppToastMgr.shortToast(this,"用户名不可以为空！")
            return
        }

        //判断密码的合法性
        if(TextUtils.isEmpty(edtPassword.text.toString())){
            AppToastMgr.shortToast(this,"密码不可以为空！")
            return
        }
        //判断密码的位数
        if(edtPassword.text!!.length < 6){
            AppToastMgr.shortToast(this,"请输入大于六位数的密码！")
            return
        }
        // The dialog stays open until eventHandler handles EVENT_SUBMIT_VERIFICATION_CODE.
        showDialogLoading()
        // Country code 86 is fixed. The result comes back asynchronously through eventHandler, not
        // as a return value.
        SMSSDK.submitVerificationCode("86", edtPhone.text.toString(), edtCode.text.toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnGetCode -> {
                // An invalid phone number stops the request here. Otherwise the keyboard is hidden
                // and getCode runs.
                if (!RegularUtil.isMobile(edtPhone.text.toString())) {
                    AppToastMgr.shortToast(this,"请输入正确的手机号！")
                    return
                }
                AppKeyBoardMgr.hideInputMethod(this)
                getCode()
            }
            R.id.btnRegister -> register()
            else -> {

            }
        }
    }

    //获取验证码的操作
    private fun getCode(){
        // No code is requested for a phone number that already has a local user.
        val local = DBDataManager.getUserDataByPhoneNumber(edtPhone.text.toString())
        if(local != null){
            AppToastMgr.shortToast(this,"该手机号已注册！")
            return
        }
        SMSSDK.getVerificationCode("86", edtPhone.text.toString())
    }
    //验证码发送成功后开始倒计时
    internal fun startCode() {
        // The end time is now in seconds plus 60. TickListener compares against it, and the button
        // stays disabled until it is reached.
        btnGetCode.tag = SystemClock.elapsedRealtime() / 1000 + 60
        btnGetCode.text = "重新获取(60)"
        btnGetCode.start()
        btnGetCode.isEnabled = false
        //始终显示输入软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    //验证码接口的错误回调
    internal fun parseSMSError(data: Any?) {
        // Null data is ignored silently. Otherwise the "java.lang.Throwable: " prefix is removed
        // and the rest is parsed as an SMSError. If parsing throws JsonParseException or gives no
        // description, the toast shows the stripped text itself.
        if (data == null) return
        val throwable = data.toString().replace("java.lang.Throwable: ", "")
        val smsError = try { Gson().fromJson(throwable, SMSError::class.java) } catch (e: JsonParseException) { null }
        ToastUtils.s(this, smsError?.description ?: throwable)
    }

}
