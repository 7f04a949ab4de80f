/*
 * Builds and shows a centred notice dialog with a confirm and a close button. The constructor
 * creates the Dialog with a custom style and keeps its Window. builder() must run before either
 * button setter, because it inflates the layout and assigns the two TextView fields those setters
 * use. Each setter wraps the caller's listener so that the listener runs first and the dialog is
 * dismissed after it. Every setter returns this so calls can chain, ending with show().
 */
package com.ad.hdic.touchmore.szxx.ui.activity.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;

/**
 * 首页通知公告 的弹框：两个按钮点击后先执行回调再关闭
 */
public class NoticeDialog {
    private Dialog dialog;
    private Context context;
    private Window dialogWindow;
    /**
     * Default display, read once in the constructor; builder() sizes the dialog panel from its
     * width.
     */
    private final Display display;
    private TextView tvNoticeConfirm;
    private TextView tvNoticeClose;

    public NoticeDialog(Context context) {
        this.context = context;
        display = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialogWindow = dialog.getWindow();
    }

    public NoticeDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice_layout, null, false);
        LinearLayout linearDialog = view.findViewById(R.id.linear_notice_dialog);
        tvNoticeConfirm = view.findViewById(R.id.tv_notice_confirm);
        tvNoticeClose = view.findViewById(R.id.tv_notice_close);
        dialog.setContentView(view);
        // The panel is 80% of the display width, truncated to int: a 1080 px wide display gives
        // 864 px. Its height wraps the content.
        linearDialog.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public NoticeDialog setGravity(int gravity) {
        dialogWindow.setGravity(gravity);
        return this;
    }

    public NoticeDialog setCancelable(boolean b) {
        dialog.setCancelable(b);
        return this;
    }

    public NoticeDialog setNoticeButton(final View.OnClickListener listener) {
        tvNoticeConfirm.setOnClickListener(dismissAfter(listener));
        return this;
    }

    public NoticeDialog setCloseButton(final View.OnClickListener listener) {
        tvNoticeClose.setOnClickListener(dismissAfter(listener));
        return this;
    }

    /**
     * Used by both button setters. The wrapped listener is called unconditionally, so a null
     * listener throws on click. Because the listener runs before dismiss(), a listener that throws
     * leaves the dialog showing.
     */
    private View.OnClickListener dismissAfter(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        };
    }

    public void show() {
        dialog.show();
    }
}
