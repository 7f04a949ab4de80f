/*
 * Shows the current user's messages, loaded page by page from MessagePresenter into a ListView
 * with pull-to-refresh. On start it first calls UpdateMessagePresenter.updateMessage; whether that
 * succeeds or fails, it then requests page pageNum, and results arrive in onMessageSuccess or
 * onMessageError. Pulling down resets to page 1 and replaces the list. Pulling up requests the
 * next page while pageNum stays within pages, and appends it. Tapping a row opens SubjectActivity
 * or returns result 5 to the caller, depending on the message's push status.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.MessageBean;
import com.ad.hdic.touchmore.szxx.mvp.model.MessageModel;
import com.ad.hdic.touchmore.szxx.mvp.presenter.MessagePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.UpdateMessagePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IMessageView;
import com.ad.hdic.touchmore.szxx.mvp.view.IUpdateMessageView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.ad.hdic.touchmore.szxx.view.refresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 消息中心
 */

public class MessageListActivity extends BaseActivity implements IMessageView, IUpdateMessageView,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private Context mContext;

    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    private SharedPreferences sp;
    /**
     * Read from preferences, 0 when none is stored, and sent unchanged with every request.
     */
    private Long userId;
    /**
     * pageNum is the last page requested, pages the page count from the last successful response;
     * pageSize goes with each request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int pages = 1;
    private MessageAdapter messageAdapter;
    /**
     * The adapter is given this same list object, so changes here show after notifyDataSetChanged.
     */
    private List<MessageBean> messageList = new ArrayList<>();
    private MessagePresenter messagePresenter;
    private UpdateMessagePresenter updateMessagePresenter;
    private Integer pushStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);

        mContext = this;

        initTitleView();
        initView();
    }

    private void initTitleView() {
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("消息中心");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        messagePresenter = new MessagePresenter(this, mContext);
        updateMessagePresenter = new UpdateMessagePresenter(this, mContext);
        messageAdapter = new MessageAdapter(mContext, messageList);
        lvMessage.setAdapter(messageAdapter);

        // The first page is requested only from the two update callbacks, so this call is what
        // starts the initial load.
        updateMessagePresenter.updateMessage(userId, false);

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only push status 1 and 2 act, and both are gated by Util.isNotFastClick. Status
                // 1 starts SubjectActivity with request code 2. Status 2 sets result code 5 with
                // extra flag 1 and closes this screen.
                pushStatus = messageList.get(position).getPushStatus();
                if (Util.isNotFastClick()) {
                    if (pushStatus == 1) {
                        Intent intent = new Intent(mContext, SubjectActivity.class);
                        startActivityForResult(intent, 2);
                    } else if (pushStatus == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("flag", 1);
                        setResult(5, intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Example: with pages 3 after page 3 has loaded, pageNum becomes 4, so no request is sent
        // and only the footer is stopped; a later header refresh resets it to 1.
        pageNum++;
        if (pageNum <= pages) {
            messagePresenter.getMessageList(userId, pageNum, pageSize, false);
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to 1 makes onMessageSuccess clear the list before adding, so this refresh
        // replaces rather than appends.
        pageNum = 1;
        messagePresenter.getMessageList(userId, pageNum, pageSize, false);
    }

    /**
     * Both update outcomes load the same page, so a failed update does not block the list and its
     * errorMsg is not shown.
     */
    @Override
    public void onUpdateMessageError(String errorMsg) {
        messagePresenter.getMessageList(userId, pageNum, pageSize, false);
    }

    @Override
    public void onUpdateMessageSuccess() {
        messagePresenter.getMessageList(userId, pageNum, pageSize, false);
    }

    @Override
    public void onMessageError(String errorMsg) {
        Util.showToast(mContext, errorMsg);
        // Both indicators are stopped because the failed request may have come from either pull.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onMessageSuccess(MessageModel data) {
        // A null model or null message list changes nothing, but the refresh indicators are still
        // stopped below.
        if (data != null && data.getMessageList() != null) {
            if (pageNum == 1) {
                messageList.clear();
            }

            // pages is taken from each response, so the footer limit follows the latest reported
            // count.
            pages = data.getMessageList().getPages();
            messageList.addAll(data.getMessageList().getList());
            messageAdapter.notifyDataSetChanged();

            // The empty text shows only when page 1 itself is empty; an empty later page hides it
            // and keeps the loaded rows.
            if (data.getMessageList().getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }

            // Example: with pages 3, loading page 2 passes true to setRefreshEnd and page 3 passes
            // false.
            if (pageNum >= pages) {
                refreshView.setRefreshEnd(false);
            } else {
                refreshView.setRefreshEnd(true);
            }
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    /**
     * Positions index the shared list directly and also serve as item ids.
     */
    public class MessageAdapter extends BaseAdapter {

        private Context mContext;
        private List<MessageBean> datas;

        public MessageAdapter(Context mContext, List<MessageBean> datas) {
            this.mContext = mContext;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;

            // A new row view stores its ViewHolder as the tag and a recycled one returns it, so
            // the holder always matches the row.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_message_list, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Set both ways because views are recycled; otherwise a reused first-row view would
            // keep rlTop visible on other rows.
            if (i == 0) {
                holder.rlTop.setVisibility(View.VISIBLE);
            } else {
                holder.rlTop.setVisibility(View.GONE);
            }

            // The typeface is created from the iconfont.ttf asset on every getView call, then
            // applied to the icon text.
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvMessageIcon.setTypeface(iconfont);

            // Each message has the form "content（detail）" with full-width brackets.
            // "A（B）" shows "A" and "B", since the last character is dropped. A message
            // without the bracket is shown whole, with an empty detail.
            String[] messages = datas.get(i).getMessage().split("（");
            holder.tvMessageContent.setText(messages[0]);
            if (messages.length > 1) {
                holder.tvMessageMsg.setText(messages[1].substring(0, messages[1].length() - 1));
            } else {
                holder.tvMessageMsg.setText("");
            }
            holder.tvMessageTime.setText(datas.get(i).getCreateTime());
            return view;
        }

        /**
         * Fields are filled by the holder's binding class when ButterKnife.bind(this, view) runs
         * in the constructor.
         */
        class ViewHolder {
            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.tv_message_icon)
            TextView tvMessageIcon;
            @BindView(R.id.tv_message_content)
            TextView tvMessageContent;
            @BindView(R.id.tv_message_msg)
            TextView tvMessageMsg;
            @BindView(R.id.tv_message_time)
            TextView tvMessageTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
