/*
 * A bottom popup that requests an SMS verification code for the given phone number as soon as it
 * is created, then submits the pin the user types. SDK results arrive through one event handler.
 * It is registered in onCreate and unregistered in onDismiss. A completed submission calls the
 * listener's onSuccess, and failures show as a toast. Cancel dismisses the popup and calls
 * onCancel.
 */
package com.template.user.dialog

import android.content.Context
import android.util.Log
import android.widget.TextView
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.luck.picture.lib.tools.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.template.common.widget.PinEntryEditText
import com.template.user.R
import com.template.user.data.SMSError
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginSMSDialog constructor(
    context: Context, private val phoneNumber: String, private val mListener: SMSListener
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_sms
    }

    override fun onCreate() {
        super.onCreate()
        SMSSDK.registerEventHandler(eventHandler)
        // "86" is the country code sent with the number, so each creation of the popup sends a
        // fresh code.
        SMSSDK.getVerificationCode("86", phoneNumber)
        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            mListener.onCancel()
        }
        findViewById<PinEntryEditText>(R.id.etPin).setOnPinEnteredListener {
            if (it.isNullOrEmpty()) return@setOnPinEnteredListener
            // Only a complete six-character pin is submitted; shorter input waits for more digits.
            if (it.length == 6) {
                SMSSDK.submitVerificationCode("86", phoneNumber, it.toString())
            }
        }
    }

    /**
     * Held in a field so the instance registered in onCreate is the same one unregistered in
     * onDismiss.
     */
    private val eventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any?) {
            // SDK callbacks arrive off the UI thread; switch to main before touching the UI
            Flowable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
                Log.i("LoginSMSDialog", "event:$event; result:$result; data:$data")
                when (event) {
                    SMSSDK.EVENT_GET_VERIFICATION_CODE -> {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            ToastUtils.s(context, "验证码发送成功")
                        } else {
                            parseSMSError(data)
                        }
                    }
                    SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE -> {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            // The popup stays open here; only onSuccess is called.
                            mListener.onSuccess()
                        } else {
                            parseSMSError(data)
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Without this, a dismissed popup would keep receiving SDK events.
        SMSSDK.unregisterEventHandler(eventHandler)
    }

    interface SMSListener {
        fun onSuccess()
        fun onCancel()
    }

    // The SDK reports errors as a Throwable whose message is a JSON payload; any other failure shows its own text
    private fun parseSMSError(data:Any?){
        if (data == null){
            return
        }
        // Strips the prefix so that "java.lang.Throwable: {...}" becomes the bare JSON "{...}".
        val response = data.toString().replace("java.lang.Throwable: ","")
        val gson = Gson()
        val error = try { gson.fromJson(response,SMSError::class.java) } catch (e: JsonParseException) { null }
        // If parsing fails or the description is null, the stripped text is shown instead.
        ToastUtils.s(context,error?.description ?: response)
    }
}
