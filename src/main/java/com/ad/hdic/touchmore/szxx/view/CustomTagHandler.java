/*
 * Turns the custom commentator, receiver and content tags that Html parsing hands to it into click
 * spans over the text they enclose. Each opening tag records the current length of the output as
 * its start, and the matching closing tag spans from there to the current end. Users built from
 * the two name tags are kept in fields, so the content span, closed later, can pass both of them
 * to the listener. The markup must therefore put the name tags before the content tag.
 */
package com.ad.hdic.touchmore.szxx.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ad.hdic.touchmore.szxx.mvp.model.User;

import org.xml.sax.XMLReader;

/**
 * 评论正文的Html标签处理：
 * &lt;commentator&gt;评论人&lt;/commentator&gt;、&lt;receiver&gt;被回复人&lt;/receiver&gt;、&lt;content&gt;内容&lt;/content&gt;
 * 变成可点击的文字，点击时回调OnCommentClickListener
 */
public class CustomTagHandler implements Html.TagHandler {

    private static final String TAG_COMMENTATOR = "commentator";
    private static final String TAG_RECEIVER = "receiver";
    private static final String TAG_CONTENT = "content";

    private final Context mContext;
    private final OnCommentClickListener mListener;

    /**
     * Start offsets are overwritten by every opening tag of the same kind, so tags of one kind
     * must not nest.
     */
    private int commentatorStart;
    private int receiverStart;
    private int contentStart;
    private User commentator;
    private User receiver;

    public interface OnCommentClickListener {
        void onCommentatorClick(View view, User commentator);

        void onReceiverClick(View view, User receiver);

        void onContentClick(View view, User commentator, User receiver);
    }

    public CustomTagHandler(Context context, OnCommentClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (TAG_COMMENTATOR.equalsIgnoreCase(tag)) {
            if (opening) {
                commentatorStart = output.length();
                // Each commentator opening tag starts a new comment, so both users are cleared;
                // without this a comment with no receiver tag would hand the previous comment's
                // receiver to its content click.
                commentator = null;
                receiver = null;
            } else {
                // The user is built only from the enclosed text, with id 0, and the same final
                // object is shared by the span and the commentator field.
                final User user = new User(0, output.subSequence(commentatorStart, output.length()).toString());
                commentator = user;
                setSpan(output, commentatorStart, new NameSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mListener != null) {
                            mListener.onCommentatorClick(widget, user);
                        }
                    }
                });
            }
        } else if (TAG_RECEIVER.equalsIgnoreCase(tag)) {
            if (opening) {
                receiverStart = output.length();
            } else {
                final User user = new User(0, output.subSequence(receiverStart, output.length()).toString());
                receiver = user;
                setSpan(output, receiverStart, new NameSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mListener != null) {
                            mListener.onReceiverClick(widget, user);
                        }
                    }
                });
            }
        } else if (TAG_CONTENT.equalsIgnoreCase(tag)) {
            if (opening) {
                contentStart = output.length();
            } else {
                // Copied into finals when the tag closes, so a later comment resetting the fields
                // does not change what this span reports; either one is null if its tag did not
                // appear earlier in the same comment.
                final User from = commentator;
                final User to = receiver;
                setSpan(output, contentStart, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (mListener != null) {
                            mListener.onContentClick(widget, from, to);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // 内容保持正文样式，不加下划线
                        ds.setUnderlineText(false);
                    }
                });
            }
        }
    }

    private void setSpan(Editable output, int start, ClickableSpan span) {
        int end = output.length();
        // Empty tags produce no span; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the span.
        if (end > start) {
            output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 人名：蓝色、无下划线
     */
    private abstract static class NameSpan extends ClickableSpan {
        /**
         * Replaces ClickableSpan's default link colour and underline with a fixed blue and no
         * underline; the content span instead leaves the text colour alone and only drops the
         * underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#409eff"));
            ds.setUnderlineText(false);
        }
    }
}
