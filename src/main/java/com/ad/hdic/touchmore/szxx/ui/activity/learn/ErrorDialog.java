/*
 * Builds and shows a centred dialog with three buttons (close, back and confirm) for a wrong
 * answer. The constructor creates the styled Dialog. builder() must run before any button setter,
 * because it inflates the layout and assigns the three TextView fields those setters use. Each
 * setter wraps its listener so the listener runs first and the dialog is dismissed after it. All
 * setters return this for chaining up to show().
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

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
 * 视频中答题错误 的弹框：关闭、返回观看、重新作答，点击后先执行回调再关闭
 */
public class ErrorDialog {
    private Dialog dialog;
    private Context context;
    private Window dialogWindow;
    /**
     * Read once in the constructor; builder() uses its width.
     */
    private final Display display;
    private TextView tvErrorClose;
    private TextView tvErrorBack;
    private TextView tvErrorConfirm;

    public ErrorDialog(Context context) {
        this.context = context;
        display = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialogWindow = dialog.getWindow();
    }

    public ErrorDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_error_layout, null, false);
        LinearLayout linearDialog = view.findViewById(R.id.linear_error_dialog);
        tvErrorClose = view.findViewById(R.id.tv_error_close);
        tvErrorBack = view.findViewById(R.id.tv_error_back);
        tvErrorConfirm = view.findViewById(R.id.tv_error_confirm);
        dialog.setContentView(view);
        // The panel is 80% of the display width, truncated to int: a 720 px display gives 576 px.
        linearDialog.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public ErrorDialog setGravity(int gravity) {
        dialogWindow.setGravity(gravity);
        return this;
    }

    public ErrorDialog setCancelable(boolean b) {
        dialog.setCancelable(b);
        return this;
    }

    public ErrorDialog setErrorCloseButton(final View.OnClickListener listener) {
        tvErrorClose.setOnClickListener(dismissAfter(listener));
        return this;
    }

    public ErrorDialog setBackButton(final View.OnClickListener listener) {
        tvErrorBack.setOnClickListener(dismissAfter(listener));
        return this;
    }

    public ErrorDialog setConfirmButton(final View.OnClickListener listener) {
        tvErrorConfirm.setOnClickListener(dismissAfter(listener));
        return this;
    }

    /**
     * The wrapped listener is called unconditionally, so a null listener throws on click. If the
     * listener throws, dismiss() is never reached and the dialog stays open.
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
