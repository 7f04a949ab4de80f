package com.ad.hdic.touchmore.szxx.ui.activity.common;

import android.content.Context;
import android.view.View;

import com.ad.hdic.touchmore.szxx.R;

/**
 * 首页通知公告 的弹框：两个按钮点击后先执行回调再关闭
 */
public class NoticeDialog extends ButtonDialog<NoticeDialog> {
    private View tvNoticeConfirm;
    private View tvNoticeClose;

    public NoticeDialog(Context context) {
        super(context);
    }

    public NoticeDialog builder() {
        View view = inflate(R.layout.dialog_notice_layout, R.id.linear_notice_dialog);
        tvNoticeConfirm = view.findViewById(R.id.tv_notice_confirm);
        tvNoticeClose = view.findViewById(R.id.tv_notice_close);
        return this;
    }

    public NoticeDialog setNoticeButton(View.OnClickListener listener) {
        return setButton(tvNoticeConfirm, listener);
    }

    public NoticeDialog setCloseButton(View.OnClickListener listener) {
        return setButton(tvNoticeClose, listener);
    }
}
