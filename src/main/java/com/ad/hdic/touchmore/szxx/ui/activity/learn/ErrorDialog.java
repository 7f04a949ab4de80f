package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.content.Context;
import android.view.View;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.ui.activity.common.ButtonDialog;

/**
 * 视频中答题错误 的弹框：关闭、返回观看、重新作答，点击后先执行回调再关闭
 */
public class ErrorDialog extends ButtonDialog<ErrorDialog> {
    private View tvErrorClose;
    private View tvErrorBack;
    private View tvErrorConfirm;

    public ErrorDialog(Context context) {
        super(context);
    }

    public ErrorDialog builder() {
        View view = inflate(R.layout.dialog_error_layout, R.id.linear_error_dialog);
        tvErrorClose = view.findViewById(R.id.tv_error_close);
        tvErrorBack = view.findViewById(R.id.tv_error_back);
        tvErrorConfirm = view.findViewById(R.id.tv_error_confirm);
        return this;
    }

    public ErrorDialog setErrorCloseButton(View.OnClickListener listener) {
        return setButton(tvErrorClose, listener);
    }

    public ErrorDialog setBackButton(View.OnClickListener listener) {
        return setButton(tvErrorBack, listener);
    }

    public ErrorDialog setConfirmButton(View.OnClickListener listener) {
        return setButton(tvErrorConfirm, listener);
    }
}
