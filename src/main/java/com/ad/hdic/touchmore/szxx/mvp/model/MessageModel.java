/*
 * Pairs a boolean flag, false by default, with a MessageList object that stays null until its
 * setter runs.
 */
package com.ad.hdic.touchmore.szxx.mvp.model;

public class MessageModel {
    private boolean flag;
    private MessageList messageList;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public MessageList getMessageList() {
        return messageList;
    }

    public void setMessageList(MessageList messageList) {
        this.messageList = messageList;
    }
}
