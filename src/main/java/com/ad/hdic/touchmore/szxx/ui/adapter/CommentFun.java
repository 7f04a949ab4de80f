/*
 * Builds a bottom dialog in code, holding a text field and a send button, opens it with the soft
 * keyboard showing, and hands non-blank text to the caller's listener. The hint names the reply
 * target when a receiver with a name is given. Pressing send trims the text; blank input shows a
 * toast and keeps the dialog open, otherwise the listener runs first and the dialog closes
 * afterwards. After showing, the optional anchor view is asked to bring itself on screen.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.User;
import com.ad.hdic.touchmore.szxx.utils.Util;

/**
 * 评论/回复输入框：底部弹出输入框和软键盘，发送非空内容后回调并关闭
 */
public class CommentFun {

    /**
     * Receives the trimmed, non-empty text taken from the field when send is pressed.
     */
    public interface InputCommentListener {
        void onCommitComment(String content);
    }

    public static void inputComment(final Activity activity, ViewGroup listView, final View anchor,
                                    User receiver, final InputCommentListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.Custom_Dialog_Style);
        // 10dp in pixels, used for the row's padding on all sides and the send button's start, top
        // and bottom padding.
        int padding = Util.dip2px(activity, 10);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);

        final EditText etInput = new EditText(activity);
        // Falls back to the generic prompt when receiver or its mName is null.
        etInput.setHint(receiver != null && receiver.mName != null ? "回复 " + receiver.mName : "写下你的评论...");
        etInput.setTextSize(15);
        etInput.setMaxLines(4);
        // Width 0 with weight 1 makes the field take all the width the send button leaves.
        layout.addView(etInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView tvSend = new TextView(activity);
        tvSend.setText("发送");
        tvSend.setTextSize(15);
        tvSend.setTextColor(Color.parseColor("#409EFF"));
        tvSend.setPadding(padding, padding, 0, padding);
        layout.addView(tvSend, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etInput.getText().toString().trim();
                // Trimming first means text of only spaces counts as empty and keeps the dialog
                // open.
                if (Util.isEmpty(content)) {
                    Util.showToast(activity, "请输入评论内容！");
                } else {
                    // The listener runs before dismiss; if it throws, the dialog stays open.
                    listener.onCommitComment(content);
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // Bottom gravity with full width and wrapped height turns the dialog into a bar along the
        // screen's lower edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALWAYS_VISIBLE opens the keyboard together with the dialog, and ADJUST_RESIZE shrinks
        // the window so the bar sits above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focus is requested before show so the keyboard opens for this field.
        etInput.requestFocus();
        dialog.show();
        // 让被回复的那一行尽量留在可见区域
        if (anchor != null) {
            // The rect is in the anchor's own coordinates, so (0, 0, width, height) covers the
            // whole anchor and its parents scroll to bring it into view.
            anchor.requestRectangleOnScreen(new Rect(0, 0, anchor.getWidth(), anchor.getHeight()));
        }
    }
}
