/*
 * Wraps an Android Dialog that shows a sign-in count and one acknowledge button, with setters that
 * return this for chaining. The constructor gets the default display and creates the styled
 * dialog. builder() must run next: it inflates dialog_sign_in, finds the views by hand and sets
 * the content, and setSignTime and setConfirmButton depend on those views. After configuration,
 * show() displays the dialog, and dismiss() or the confirm button closes it.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ad.hdic.touchmore.szxx.R;

/**
 * 签到弹框
 */

public class SignInDialog {
    @BindView(R.id.tv_sign_total)
    TextView tvSignTotal;
    @BindView(R.id.btn_know)
    Button btnKnow;
    @BindView(R.id.rl_dialog_confirm)
    RelativeLayout rlDialogConfirm;
    @BindView(R.id.linear_dialog)
    RelativeLayout linearDialog;
    private Context context;
    private Dialog dialog;
    /**
     * Used in builder to make the dialog as wide as the display.
     */
    private final Display display;

    private Window dialogWindow;

    public SignInDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialogWindow = dialog.getWindow();
    }

    public SignInDialog builder() {
        // Inflated without a parent, so the root's layout size is set by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null,
                false);
        linearDialog = (RelativeLayout) view.findViewById(R.id.linear_dialog);
        tvSignTotal = (TextView) view.findViewById(R.id.tv_sign_total);
        btnKnow = (Button) view.findViewById(R.id.btn_know);
        rlDialogConfirm = (RelativeLayout) view.findViewById(R.id.rl_dialog_confirm);
        // Forces the confirm area to be visible whatever the layout's default is.
        rlDialogConfirm.setVisibility(View.VISIBLE);
        dialog.setContentView(view);
        // Width equals the display width in pixels, since multiplying by 1 leaves it unchanged;
        // height wraps content.
        linearDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 1), FrameLayout.LayoutParams.WRAP_CONTENT));
        // Centered by default; setGravity can override this after builder.
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public SignInDialog setGravity(int gravity) {
        dialogWindow.setGravity(gravity);
        return this;
    }

    /**
     * 设置签到次数
     */
    public SignInDialog setSignTime(String times) {
        // An empty string shows the fixed text "标题" instead; a null value goes to the else branch.
        if ("".equals(times)) {
            tvSignTotal.setText("标题");
        } else {
            tvSignTotal.setText(times);
        }
        return this;
    }

    /**
     * 确认按钮
     */
    public SignInDialog setConfirmButton(final View.OnClickListener listener) {
        // The caller's listener runs first and the dialog is dismissed afterwards; the listener
        // must be non-null or the click throws.
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public SignInDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SignInDialog dismiss() {
        dialog.dismiss();
        return this;
    }

    public void show() {
        dialog.show();
    }

// ==========================================
// 接口类


    public interface ConfirmEvent {
        /**
         * Callback type that carries an integer status.
         */
        void setConfirmStatus(int status);
    }
}
