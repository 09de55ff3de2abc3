/*
 * Shows a bottom popup asking the user to accept the app's terms. The message has two highlighted
 * phrases that open local agreement and privacy pages in WebActivity. Either button dismisses the
 * popup and then reports the choice through PrivacyListener.
 */
package com.template.user.dialog

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.template.user.R
import com.template.user.activity.WebActivity

class PrivacyDialog constructor(context: Context, private val mListener:PrivacyListener) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy
    }

    override fun onCreate() {
        super.onCreate()
        // The popup is dismissed before the listener runs.
        findViewById<QMUIRoundButton>(R.id.btnCancel).setOnClickListener {
            dismiss()
            mListener.onCancel()
        }
        findViewById<QMUIRoundButton>(R.id.btnAgreed).setOnClickListener {
            dismiss()
            mListener.onAgreed()
        }

        val color = ContextCompat.getColor(context, R.color.theme)
        val builder = SpannableStringBuilder()

        val content = "使用此应用过程中需要使用网络权限、位置权限等相应权限，我们会严格保密你的个人信息并不会向第三方共享你的信息。要了解协议和隐私的更多内容，请阅读"

        // The two phrases come right after the message, so their offsets follow from
        // content.length alone: each phrase is four characters and the joining character is one.
        builder.append(content).append("用户协议")
        builder.append("和").append("隐私条款")
        // Spans [content.length, content.length + 4), the first phrase; with a 60-character
        // message that is 60..64.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", "file:///android_asset/user_agreement.html")
                context.startActivity(intent)

            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = color
            }
        }, content.length, content.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Starts at content.length + 5 to skip the joining character and ends at content.length +
        // 9, which is 65..69 in the same example.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", "file:///android_asset/privacy_policy.html")
                context.startActivity(intent)

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.color = color
            }
        }, content.length + 5, content.length + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Gives the clickable ranges the theme colour.
        builder.setSpan(
            ForegroundColorSpan(color),
            content.length,
            content.length + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(color),
            content.length + 5,
            content.length + 9,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, touches would not reach the ClickableSpans.
        findViewById<TextView>(R.id.tvPrivacyContent).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvPrivacyContent).text = builder
    }

    /**
     * The caller implements this to learn whether the user agreed or cancelled.
     */
    interface PrivacyListener {
        fun onAgreed()
        fun onCancel()
    }
}
