// Stand-in for com.wuhenzhizao:titlebar CommonTitleBar: a 44dp bar with left button, title or search box, right text or button;
// an image button carries the word that its layout gives (leftText, rightText).
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wuhenzhizao.titlebar.R;

public class CommonTitleBar extends RelativeLayout {
    private final RelativeLayout bar;
    private final ImageButton leftImageButton, rightImageButton;
    private final TextView centerTextView, rightTextView;
    private final EditText centerSearchEditText;
    private final ImageView centerSearchRightImageView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        int leftType = a.getInt(R.styleable.CommonTitleBar_leftType, 0);
        int centerType = a.getInt(R.styleable.CommonTitleBar_centerType, 0);
        int rightType = a.getInt(R.styleable.CommonTitleBar_rightType, 0);

        bar = new RelativeLayout(context);
        bar.setBackground(new ColorDrawable(a.getColor(R.styleable.CommonTitleBar_titleBarColor, Color.WHITE)));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        leftImageButton = new ImageButton(context);
        leftImageButton.setId(generateViewId());
        leftImageButton.setBackground(null);
        leftImageButton.setImageResource(a.getResourceId(R.styleable.CommonTitleBar_leftImageResource, 0));
        LayoutParams lp = new LayoutParams(dp(44), LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);
        bar.addView(leftImageButton, lp);
        leftImageButton.setVisibility(leftType == 2 ? VISIBLE : GONE);
        addWord(a.getString(R.styleable.CommonTitleBar_leftText), leftImageButton, lp);

        rightTextView = new TextView(context);
        rightTextView.setId(generateViewId());
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(a.getColor(R.styleable.CommonTitleBar_rightTextColor, 0xFF333333));
        rightTextView.setText(a.getString(R.styleable.CommonTitleBar_rightText));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        bar.addView(rightTextView, lp);
        rightTextView.setVisibility(rightType == 1 ? VISIBLE : GONE);

        rightImageButton = new ImageButton(context);
        rightImageButton.setId(generateViewId());
        rightImageButton.setBackground(null);
        rightImageButton.setImageResource(a.getResourceId(R.styleable.CommonTitleBar_rightImageResource, 0));
        lp = new LayoutParams(dp(44), LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        bar.addView(rightImageButton, lp);
        rightImageButton.setVisibility(rightType == 2 ? VISIBLE : GONE);
        addWord(a.getString(R.styleable.CommonTitleBar_rightText), rightImageButton, lp);

        centerTextView = new TextView(context);
        centerTextView.setSingleLine();
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTextView.setTextColor(a.getColor(R.styleable.CommonTitleBar_centerTextColor, 0xFF333333));
        centerTextView.setText(a.getString(R.styleable.CommonTitleBar_centerText));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        lp.setMargins(dp(56), 0, dp(56), 0);
        bar.addView(centerTextView, lp);
        centerTextView.setVisibility(centerType == 1 ? VISIBLE : GONE);

        LinearLayout search = new LinearLayout(context);
        search.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable searchBg = new GradientDrawable();
        searchBg.setColor(0xFFF0F0F0);
        searchBg.setCornerRadius(dp(15));
        search.setBackground(searchBg);
        centerSearchEditText = new EditText(context);
        centerSearchEditText.setBackground(null);
        centerSearchEditText.setSingleLine();
        centerSearchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        centerSearchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        centerSearchEditText.setPadding(dp(12), 0, dp(4), 0);
        if (!a.getBoolean(R.styleable.CommonTitleBar_centerSearchEditable, true)) {
            centerSearchEditText.setFocusable(false);
            centerSearchEditText.setCursorVisible(false);
        }
        search.addView(centerSearchEditText, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        centerSearchRightImageView = new ImageView(context);
        centerSearchRightImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        search.addView(centerSearchRightImageView, new LinearLayout.LayoutParams(dp(30), dp(30)));
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(30));
        lp.addRule(CENTER_VERTICAL);
        lp.addRule(END_OF, leftImageButton.getId());
        lp.addRule(START_OF, (rightType == 2 ? rightImageButton : rightTextView).getId());
        lp.setMargins(dp(12), 0, dp(12), 0);
        bar.addView(search, lp);
        search.setVisibility(centerType == 2 ? VISIBLE : GONE);
        a.recycle();
    }

    /** Lays the word that the layout gives an image button over it; touches go on to the button. */
    private void addWord(String word, View button, LayoutParams lp) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(0xFF333333);
        text.setText(word);
        text.setVisibility(button.getVisibility());
        bar.addView(text, new LayoutParams(lp));
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public void setBackgroundColor(int color) {
        bar.setBackgroundColor(color);
    }

    public ImageButton getLeftImageButton() { return leftImageButton; }

    public TextView getCenterTextView() { return centerTextView; }

    public EditText getCenterSearchEditText() { return centerSearchEditText; }

    public ImageView getCenterSearchRightImageView() { return centerSearchRightImageView; }

    public TextView getRightTextView() { return rightTextView; }

    public ImageButton getRightImageButton() { return rightImageButton; }
}
