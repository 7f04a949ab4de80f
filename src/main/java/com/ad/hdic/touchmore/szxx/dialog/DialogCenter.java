/*
 * Builds a centered confirmation dialog entirely in code, with no layout file. The constructor
 * creates the styled Dialog, and builder() must then be called once before any setter, because the
 * setters write into views that builder() creates. All three buttons start hidden. Each button
 * setter shows its own button, and the visible buttons share the row width equally. Setters return
 * this so calls chain and end in show().
 */
package com.ad.hdic.touchmore.szxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;

/**
 * 居中的确认弹框：标题、可选的说明，以及“取消/确认”两个按钮或一个居中按钮
 */
public class DialogCenter {

    private Context context;
    private Dialog dialog;
    private Window dialogWindow;
    /**
     * Read once in the constructor and used only to size the dialog to a share of the screen
     * width.
     */
    private final Display display;

    /**
     * All view fields below stay null until builder() runs.
     */
    private LinearLayout llDialog;
    private TextView tvTitle;
    private TextView tvOtherTitle;
    private TextView tvNegative;
    private TextView tvPositive;
    private TextView tvCenter;

    public DialogCenter(Context context) {
        this.context = context;
        display = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialogWindow = dialog.getWindow();
    }

    public DialogCenter builder() {
        // The card and the buttons' bottom corners use the same radius, so a button background
        // lines up with the rounded bottom edge of the card.
        float radius = dp(8);

        llDialog = new LinearLayout(context);
        llDialog.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(radius);
        llDialog.setBackground(background);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding(dp(20), dp(24), dp(20), dp(16));
        llDialog.addView(tvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvOtherTitle = new TextView(context);
        tvOtherTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvOtherTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvOtherTitle.setLineSpacing(dp(4), 1.0f);
        tvOtherTitle.setPadding(dp(20), 0, dp(20), dp(16));
        // Hidden until setOtherTitle is called, so a dialog with only a title leaves no empty gap
        // under it.
        tvOtherTitle.setVisibility(View.GONE);
        llDialog.addView(tvOtherTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is 1 pixel high rather than 1 dp, so it stays a hairline on every screen
        // density.
        llDialog.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout llButton = new LinearLayout(context);
        llButton.setOrientation(LinearLayout.HORIZONTAL);
        // The button row has a fixed height of 46 dp, and each button fills that height.
        llDialog.addView(llButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)));

        // 取消：左下圆角，灰色文字
        tvNegative = newButton(Color.parseColor("#9B9B9B"));
        tvNegative.setBackground(buttonBackground(Color.WHITE, radius, 0));
        // Width 0 with weight 1 splits the row among the visible buttons only, since GONE views
        // take no space: with cancel and confirm shown each gets half, and the center button alone
        // gets the full width.
        llButton.addView(tvNegative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // 确认：右下圆角，蓝色底
        tvPositive = newButton(Color.WHITE);
        tvPositive.setBackground(buttonBackground(Color.parseColor("#409EFF"), 0, radius));
        llButton.addView(tvPositive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // 居中的单个按钮：下方两个圆角，蓝色底
        tvCenter = newButton(Color.WHITE);
        tvCenter.setBackground(buttonBackground(Color.parseColor("#409EFF"), radius, radius));
        llButton.addView(tvCenter, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // Width is 75% of the display width in pixels, for example 810 px on a 1080 px screen, and
        // the height wraps the content.
        dialog.setContentView(llDialog, new ViewGroup.LayoutParams(
                (int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public DialogCenter setGravity(int gravity) {
        // Replaces the CENTER gravity that builder() sets, so call it after builder() or builder()
        // will overwrite it.
        dialogWindow.setGravity(gravity);
        return this;
    }

    public DialogCenter setTitle(String title, int color) {
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
        return this;
    }

    /**
     * 标题下方的说明文字，不设置时不显示
     */
    public DialogCenter setOtherTitle(String message, int color) {
        tvOtherTitle.setText(message);
        tvOtherTitle.setTextColor(color);
        tvOtherTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogCenter setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 执行 listener 后关闭弹框
     */
    public DialogCenter setNegativeButton(String text, final View.OnClickListener listener) {
        tvNegative.setText(text);
        tvNegative.setVisibility(View.VISIBLE);
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and the dialog closes after it. The listener
                // must not be null, because it is called without a check.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 执行 listener 后关闭弹框
     */
    public DialogCenter setPositiveButton(String text, int color, final View.OnClickListener listener) {
        tvPositive.setText(text);
        tvPositive.setTextColor(color);
        tvPositive.setVisibility(View.VISIBLE);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 单个居中按钮（强制更新），点击后弹框不关闭
     */
    public DialogCenter setCenterButton(String text, final View.OnClickListener listener) {
        tvCenter.setText(text);
        tvCenter.setVisibility(View.VISIBLE);
        // The listener is attached directly with no dismiss, so the dialog stays open until the
        // caller calls dismiss().
        tvCenter.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView newButton(int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(textColor);
        button.setVisibility(View.GONE);
        return button;
    }

    private GradientDrawable buttonBackground(int color, float bottomLeft, float bottomRight) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // GradientDrawable reads the radii as x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so only the two bottom corners round; for example (r, 0)
        // rounds just the bottom-left corner.
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    private int dp(float value) {
        // Converts dp to pixels and rounds to the nearest pixel: 4 dp at density 2.625 gives 10.5,
        // plus 0.5 gives 11.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
