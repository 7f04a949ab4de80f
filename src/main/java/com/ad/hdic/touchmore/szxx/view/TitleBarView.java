package com.ad.hdic.touchmore.szxx.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左侧返回键、中间标题、右侧积分、右侧文字按钮、搜索框。
 * 颜色和背景的参数都是资源id（R.color.*、R.drawable.*）。
 */
public class TitleBarView extends RelativeLayout {

    private static final int DEFAULT_BACKGROUND = Color.parseColor("#409eff");

    private final TextView tvLeft;
    private final TextView tvCenter;
    private final LinearLayout llRight;
    private final TextView tvRight;
    private final TextView tvToRight;
    private final LinearLayout llEdit;
    private final TextView tvSearchIcon;
    private final EditText etSearch;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(50));
        if (getBackground() == null) {
            setBackgroundColor(DEFAULT_BACKGROUND);
        }

        // 左侧返回键
        tvLeft = new TextView(context);
        tvLeft.setId(View.generateViewId());
        tvLeft.setText("\u2039");
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        tvLeft.setTextColor(Color.WHITE);
        tvLeft.setGravity(Gravity.CENTER);
        tvLeft.setContentDescription("返回");
        LayoutParams leftParams = new LayoutParams(dp(48), dp(50));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(tvLeft, leftParams);

        // 右侧：积分和文字按钮
        llRight = new LinearLayout(context);
        llRight.setId(View.generateViewId());
        llRight.setOrientation(LinearLayout.HORIZONTAL);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight = createRightText(context);
        tvToRight = createRightText(context);
        tvToRight.setText("积分明细");
        llRight.addView(tvRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(50)));
        llRight.addView(tvToRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(50)));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(llRight, rightParams);

        // 中间标题
        tvCenter = new TextView(context);
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvCenter.setTextColor(Color.WHITE);
        tvCenter.setGravity(Gravity.CENTER);
        tvCenter.setSingleLine(true);
        tvCenter.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        centerParams.leftMargin = dp(80);
        centerParams.rightMargin = dp(80);
        addView(tvCenter, centerParams);

        // 搜索框：图标加输入框
        llEdit = new LinearLayout(context);
        llEdit.setOrientation(LinearLayout.HORIZONTAL);
        llEdit.setGravity(Gravity.CENTER_VERTICAL);
        llEdit.setPadding(dp(10), 0, dp(10), 0);
        GradientDrawable editBackground = new GradientDrawable();
        editBackground.setColor(Color.WHITE);
        editBackground.setCornerRadius(dp(16));
        llEdit.setBackground(editBackground);
        tvSearchIcon = new TextView(context);
        tvSearchIcon.setText("\u2315");
        tvSearchIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvSearchIcon.setTextColor(Color.parseColor("#9b9b9b"));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(5);
        llEdit.addView(tvSearchIcon, iconParams);
        etSearch = new EditText(context);
        etSearch.setBackground(null);
        etSearch.setPadding(0, 0, 0, 0);
        etSearch.setSingleLine(true);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etSearch.setTextColor(Color.parseColor("#4a4a4a"));
        etSearch.setHintTextColor(Color.parseColor("#9b9b9b"));
        llEdit.addView(etSearch, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(32));
        editParams.addRule(RIGHT_OF, tvLeft.getId());
        editParams.addRule(LEFT_OF, llRight.getId());
        editParams.addRule(CENTER_VERTICAL);
        editParams.leftMargin = dp(15);
        addView(llEdit, editParams);

        setTitleVisibility(VISIBLE, VISIBLE, GONE, GONE, GONE);
    }

    private TextView createRightText(Context context) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(15), 0, dp(15), 0);
        return textView;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置各部分的可见性：左侧返回键、中间标题、右侧积分、右侧文字按钮、搜索框
     */
    public void setTitleVisibility(int left, int center, int right, int toRight, int edit) {
        tvLeft.setVisibility(left);
        tvCenter.setVisibility(center);
        tvRight.setVisibility(right);
        tvToRight.setVisibility(toRight);
        llEdit.setVisibility(edit);
    }

    public void setTitleCenter(String title) {
        tvCenter.setText(title);
    }

    /**
     * 标题文字颜色
     */
    public void setTextColor(int colorRes) {
        tvCenter.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * 返回键颜色
     */
    public void setTextLeftColor(int colorRes) {
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * 标题栏背景
     */
    public void setBackColor(int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    public void setBtnLeftOnclickListener(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    /**
     * 右侧积分
     */
    public void setBtnRight(String text) {
        tvRight.setText(text);
    }

    public void setBtnRightOnclickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * 右侧文字按钮
     */
    public void setBtnToRight(String text) {
        tvToRight.setText(text);
    }

    /**
     * 右侧文字按钮颜色
     */
    public void setToRightButton(int colorRes) {
        tvToRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBtnToRightOnclickListener(OnClickListener listener) {
        tvToRight.setOnClickListener(listener);
    }

    /**
     * 点击搜索框（不可输入时）
     */
    public void setCenterOnclickListener(OnClickListener listener) {
        llEdit.setOnClickListener(listener);
        etSearch.setOnClickListener(listener);
    }

    /**
     * 搜索框只显示提示文字、不可输入，点击由setCenterOnclickListener处理
     */
    public void setHideEdit(String hint) {
        etSearch.setHint(hint);
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        etSearch.setCursorVisible(false);
    }

    /**
     * 搜索框右侧留出边距（右侧没有按钮时）
     */
    public void setMarginRight() {
        LayoutParams params = (LayoutParams) llEdit.getLayoutParams();
        params.rightMargin = dp(15);
        llEdit.setLayoutParams(params);
    }

    public void setHintEditText(int stringRes) {
        etSearch.setHint(stringRes);
    }

    /**
     * 搜索框的提示文字颜色、文字颜色和背景
     */
    public void setEditColor(int hintColorRes, int textColorRes, int backgroundRes) {
        etSearch.setHintTextColor(ContextCompat.getColor(getContext(), hintColorRes));
        etSearch.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        llEdit.setBackgroundResource(backgroundRes);
    }

    /**
     * 搜索框和搜索图标的可见性
     */
    public void setEditTextVisibility(int editVisibility, int iconVisibility) {
        llEdit.setVisibility(editVisibility);
        tvSearchIcon.setVisibility(iconVisibility);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        etSearch.setOnEditorActionListener(listener);
    }

    public void setAddTextChangedListener(TextWatcher watcher) {
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * 搜索框当前的文字
     */
    public String getEditText() {
        return etSearch.getText().toString();
    }

    /**
     * 搜索框获得焦点并弹出软键盘
     */
    public void getEditTextPoint(Activity activity) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
