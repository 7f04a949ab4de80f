/*
 * Shows a prompt whose label counts down from 2 and then reports to the hosting context through
 * ConfirmEvent. builder() inflates the layout, starts a 2-second TimeCount at once and hooks
 * dismissal to cancel it, so the countdown runs from builder() rather than from show(). The close
 * and confirm icons each call the caller's listener and then dismiss the dialog, which in turn
 * stops the timer.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ad.hdic.touchmore.szxx.R;

/**
 * 是否继续播放 的弹框
 */

public class ConfirmDialog {
    private Dialog dialog;
    private Context context;
    /**
     * Created and started in builder(); the dismiss listener reads this field at the moment the
     * dialog closes.
     */
    private TimeCount timeCount;
    @BindView(R.id.tv_confirm_close_icon)
    TextView tvConfirmCloseIcon;
    @BindView(R.id.tv_confirm_dialog_icon)
    TextView tvConfirmDialogIcon;
    @BindView(R.id.tv_dialog_confirm)
    TextView tvDialogConfirm;
    @BindView(R.id.rl_dialog_confirm)
    RelativeLayout rlDialogConfirm;
    @BindView(R.id.linear_dialog)
    RelativeLayout linearDialog;

    private Window dialogWindow;

    private final Display display;

    public ConfirmDialog(Context context) {
        this.context = context;
        display = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialogWindow = dialog.getWindow();

    }

    public ConfirmDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_layout, null, false);
        linearDialog = view.findViewById(R.id.linear_dialog);
        tvConfirmCloseIcon = view.findViewById(R.id.tv_confirm_close_icon);
        tvConfirmDialogIcon = view.findViewById(R.id.tv_confirm_dialog_icon);
        tvDialogConfirm = view.findViewById(R.id.tv_dialog_confirm);
        rlDialogConfirm = view.findViewById(R.id.rl_dialog_confirm);
        rlDialogConfirm.setVisibility(View.VISIBLE);
        // 2000 ms in 1000 ms steps, so onTick fires about once a second before onFinish.
        timeCount = new TimeCount(2000, 1000);
        timeCount.start();
        // Cancelling on dismiss keeps onFinish from reaching the context after the dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                timeCount.cancel();
            }
        });
        Typeface typeface = Typeface.createFromAsset(context.getResources().getAssets(), "iconfont.ttf");
        tvConfirmCloseIcon.setTypeface(typeface);
        tvConfirmDialogIcon.setTypeface(typeface);
        dialog.setContentView(view);
        // Always takes the full display width, whatever the orientation.
        linearDialog
                .setLayoutParams(new FrameLayout.LayoutParams(
                        (int) (display.getWidth() * 1), FrameLayout.LayoutParams.WRAP_CONTENT));
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public ConfirmDialog setGravity(int gravity) {

        dialogWindow.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setCloseButton(final View.OnClickListener listener) {
        tvConfirmCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Same order as the close button: the caller's listener runs first, then the dialog is
     * dismissed and the timer cancelled.
     */
    public ConfirmDialog setConfirmButton(final View.OnClickListener listener) {
        tvConfirmDialogIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();

            }
        });
        return this;
    }

    public ConfirmDialog setCancelable(boolean b) {

        dialog.setCancelable(b);
        return this;
    }

    public ConfirmDialog dismiss() {
        dialog.dismiss();
        return this;
    }

    public void show() {
        dialog.show();
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        // millisInFuture:倒计时的总时间 countDownInterval:时间间隔
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕
            ((ConfirmEvent) context).setConfirmStatus(0);
            // Puts the label back to its starting count once the callback has run.
            tvDialogConfirm.setText("继续观看(2)");


        }

        /**
         * Integer division truncates, so 1999 ms remaining shows 1 and 999 ms shows 0.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示

            tvDialogConfirm.setText("继续观看(" + (millisUntilFinished / 1000) + ")");
        }
    }


    // 回调函数，在Activity里实现
    public interface ConfirmEvent {
        /**
         * @param confirmStatus 倒计时结束时为 0
         */
        void setConfirmStatus(int confirmStatus);

    }
}
