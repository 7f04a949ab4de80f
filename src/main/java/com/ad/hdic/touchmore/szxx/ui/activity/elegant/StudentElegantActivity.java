/*
 * Shows a paged feed of student posts in a ListView, where each row holds text, a picture grid or
 * a video, plus a like toggle. CadetPresenter fetches pages and reports back to onCadetSuccess,
 * which clears cadetList on page one and appends to it on later pages. The RefreshLoadMoreLayout
 * callbacks reset or advance pageNum before each fetch. A like click stores the row in
 * currentPosition and calls the thumbs-up or cancel presenter, whose success callback then updates
 * that row's flag and count. When scrolling stops, the first row whose video player is fully on
 * screen is started and kept in ApplicationExtension.instance.videoPlaying, so that onPause can
 * act on it.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.elegant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.CadetModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CadetStyle;
import com.ad.hdic.touchmore.szxx.mvp.model.StyleFile;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CadetPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CancelThumbsPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ThumbsUpPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICadetView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICancelThumbsView;
import com.ad.hdic.touchmore.szxx.mvp.view.IThumbsUpView;
import com.ad.hdic.touchmore.szxx.ui.activity.common.LargerImageViewActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.MessageListActivity;
import com.ad.hdic.touchmore.szxx.ui.adapter.GridPicAdapter;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.MyGridView;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;
import com.ad.hdic.touchmore.szxx.view.video.PlayJzvdStd;
import com.bumptech.glide.Glide;
import com.cy.cyrvadapter.recyclerview.VerticalRecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * function:学生风采界面
 */

public class StudentElegantActivity extends BaseActivity implements ICadetView,
        IThumbsUpView,ICancelThumbsView, RefreshLoadMoreLayout.CallBack{

    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_edit_icon)
    TextView tvEditIcon;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.rl_new_message)
    RelativeLayout rlNewMessage;
    @BindView(R.id.lv_elegant)
    ListView lvElegant;
    @BindView(R.id.vrv)
    VerticalRecyclerView verticalRecyclerView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rlm)
    RefreshLoadMoreLayout mRefreshLoadMore;

    private Context mContext;
    private VideoListAdapter adapter;

    private SharedPreferences sp;
    private Integer userId;
    private CadetPresenter cadetPresenter;
    private ThumbsUpPresenter thumbsUpPresenter;
    private CancelThumbsPresenter cancelThumbsPresenter;
    /**
     * The page to request next. A value of 1 means the list is replaced rather than appended to.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The total page count from the last response. Load-more stops fetching once pageNum passes
     * it.
     */
    private int pages = 1;
    /**
     * The delay before a load-more step runs. It is set to 0 once the last page is loaded, so the
     * spinner closes at once.
     */
    private int delayMillis = 1000;
    private List<CadetStyle> cadetList = new ArrayList<>();
    protected Handler mHandler = new Handler();
    /**
     * Only one position is held, so a like success callback always updates the row that was
     * clicked last.
     */
    private int currentPosition = 0;//当前点赞的位置
    /**
     * The cell size passed to GridPicAdapter: a third of the screen width after 90dp is taken off.
     * For example, on a 1080 px screen where 90dp converts to 270 px, height is (1080 - 270) / 3 =
     * 270.
     */
    private int height;
    /**
     * These scroll figures are written by the ListView scroll listener and read by autoPlayVideo.
     */
    public int firstVisible = 0;
    public int visibleCount = 0;
    public int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_elegant);
        // Binding must happen before initTitleView and initView, because both use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        // Lets the layout draw under the status bar, with dark status icons. initTitleView then
        // sizes llBar to fill that space.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initTitleView();
        initView();
    }

    private void initTitleView() {
        //设置标题栏高度
        if (Build.VERSION.SDK_INT > 18) {
            // On API levels above 18, the bar's height is set to the platform's status_bar_height
            // dimension. If that resource is not found, the height becomes 0.
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    llBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            llBar.setLayoutParams(layoutParams);
        }
        // The icon font draws the back and edit buttons' text as glyph icons.
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconfont);
        tvEditIcon.setTypeface(iconfont);
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Result code 2 is returned to the caller when the user goes back.
                setResult(2, intent);
                finish();
            }
        });
        tvEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult matches request code 3 to reload the feed after a post is
                // released.
                Intent intent = new Intent(mContext,ReleaseElegantActivity.class);
                startActivityForResult(intent, 3);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 &&
                resultCode == 3) {
            // Runs only when ReleaseElegantActivity, started with request code 3, returns result
            // code 3. The list is reloaded from page one, which clears it.
            pageNum = 1;
            cadetPresenter.getStyleList(pageNum, pageSize, userId, false);
        }
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;// 屏幕宽度（像素）
        height = (width - Util.dip2px(mContext, 90)) / 3;
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // The stored id is a long, turned into a string and then parsed as an int. It is 0 when
        // nothing is stored, and parseInt throws NumberFormatException if the value does not fit
        // in an int.
        userId = Integer.parseInt("" + sp.getLong("userId", 0));
        // The layout reports pull-to-refresh and load-more through this activity's onRefresh and
        // onLoadMore.
        mRefreshLoadMore.init(new RefreshLoadMoreLayout.Config(StudentElegantActivity.this).autoLoadMore());
        // The adapter shares cadetList, so the callbacks change rows by editing that list and then
        // calling notifyDataSetChanged.
        adapter = new VideoListAdapter(mContext, cadetList);
        lvElegant.setAdapter(adapter);
        cadetPresenter = new CadetPresenter(this, mContext);
        thumbsUpPresenter = new ThumbsUpPresenter(this,mContext);
        cancelThumbsPresenter = new CancelThumbsPresenter(this,mContext);
        // The first fetch, for page one. Its result arrives in onCadetSuccess or onCadetError.
        cadetPresenter.getStyleList(pageNum, pageSize, userId, false);
        lvElegant.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    // A video is chosen to play only when scrolling comes to rest.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Log.e("videoTest", "SCROLL_STATE_IDLE");
                        autoPlayVideo(absListView);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Log.e("videoTest", "SCROLL_STATE_TOUCH_SCROLL");
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Log.e("videoTest", "SCROLL_STATE_FLING");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Counts are recorded on every call. firstVisible changes only when the first
                // visible row changes.
                visibleCount = visibleItemCount;
                totalCount = totalItemCount;
                if (firstVisible == firstVisibleItem) {
                    return;
                }
                firstVisible = firstVisibleItem;
            }
        });
    }


    /**
     * 自动播放视频
     */
    void autoPlayVideo(AbsListView view) {
        Log.e("videoTest", "firstVisiblePos  =  " + firstVisible + "visibleItemCount =  " + visibleCount);
        // Child i is the i-th row on screen, which is adapter position firstVisible + i. Only
        // visibleCount children are checked.
        for (int i = 0; i < visibleCount; i++) {
            // Rows without a video player are skipped.
            if (view == null || view.getChildAt(i) == null || view.getChildAt(i).findViewById(R.id.videoplayer) == null) {
                continue;
            }
            JCVideoPlayerStandard jcVideoPlayer = view.getChildAt(i).findViewById(R.id.videoplayer);

            Rect rect = new Rect();
            // getLocalVisibleRect gives the part of the player that is on screen, in the player's
            // own coordinates. A top of 0 and a bottom equal to its height means it is shown in
            // full. For a 400 px player cut off by 50 px at the top, rect.top is 50 and the row is
            // passed over.
            jcVideoPlayer.getLocalVisibleRect(rect);
            int videoheight = jcVideoPlayer.getHeight();
            Log.e("videoTest", "i=" + i + "===videoheight3:" + videoheight + "===rect.top:" + rect.top + "===rect.bottom:" + rect.bottom);
            if (rect.top == 0 && rect.bottom == videoheight) {
                // Only a player in state 0 or 7 is started, by clicking its start button. A player
                // in any other state is left as it is, but the loop still ends.
                if (jcVideoPlayer.currentState == 0 || jcVideoPlayer.currentState == 7) {
                    Log.e("videoTest", jcVideoPlayer.currentState + "======================performClick======================");
                    jcVideoPlayer.startButton.performClick();
                    ApplicationExtension.instance.videoPlaying = jcVideoPlayer;
                }
                // Returning at the first fully visible player means later players are never
                // started.
                return;
            }
        }
        // Reached only when no checked row has a fully visible player. Every video is then
        // released and the stored player is cleared.
        JCVideoPlayer.releaseAllVideos();
        ApplicationExtension.instance.videoPlaying = null;
    }

    @OnClick({R.id.rl_new_message, R.id.iv_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_new_message:
                Util.getIntent(mContext, MessageListActivity.class);
                break;
            case R.id.iv_user:
                Util.getIntent(mContext, PersonnelCommunicateActivity.class);
                break;
        }
    }

    @Override
    public void onCadetError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onCadetSuccess(CadetModel result) {
        if (result != null) {
            // Page one replaces the list, and later pages append to it.
            if (pageNum == 1) {
                cadetList.clear();
            }
            pages = result.getPages();
            if (result.getList() != null) {
                cadetList.addAll(result.getList());
                adapter.notifyDataSetChanged();
            }
            // The empty message appears only when page one comes back with no rows. An empty later
            // page keeps the loaded rows and hides the message.
            if ((result.getList() == null || result.getList().size() == 0) && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
            // Once the last page is in, onLoadMore closes its spinner without waiting.
            if (pageNum >= pages) {
                delayMillis = 0;
            } else {
                delayMillis = 1000;
            }
        } else {
            // A null result empties the list and shows the empty message, whatever page was asked
            // for.
            cadetList.clear();
            adapter.notifyDataSetChanged();
            if (cadetList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off while refreshing. After 1000 ms the spinner stops, load-more is
        // allowed again, and page one is requested.
        mRefreshLoadMore.setCanLoadMore(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMore.stopRefresh();
                mRefreshLoadMore.setCanLoadMore(true);
                pageNum = 1;
                cadetPresenter.getStyleList(pageNum, pageSize, userId, false);
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // Refresh stays blocked until the delayed step runs.
        mRefreshLoadMore.setCanRefresh(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMore.stopLoadMore();
                mRefreshLoadMore.setCanRefresh(true);
                // pageNum goes up even when no fetch follows. For example, with pages 3 and
                // pageNum 3 it becomes 4 and nothing is requested; a later refresh sets it back to
                // 1.
                pageNum++;
                if (pageNum <= pages) {
                    cadetPresenter.getStyleList(pageNum, pageSize, userId, false);
                }
            }
        }, delayMillis);
    }

    @Override
    public void onThumbsUpError(String error) {
        Util.showToast(mContext,error);
    }

    @Override
    public void onThumbsUpSuccess() {
        // Updates the clicked row in place instead of fetching again. A null count is treated as
        // 0, so it becomes 1.
        cadetList.get(currentPosition).setFlag(1);
        Integer likeCount = cadetList.get(currentPosition).getCount();
        cadetList.get(currentPosition).setCount((likeCount == null ? 0 : likeCount) + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelThumbsError(String error) {
        Util.showToast(mContext,error);
    }

    @Override
    public void onCancelThumbsSuccess() {
        // Mirrors onThumbsUpSuccess: it clears the flag and lowers the stored count by one.
        cadetList.get(currentPosition).setFlag(0);
        cadetList.get(currentPosition).setCount(cadetList.get(currentPosition).getCount() - 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the player stored by autoPlayVideo is handled. In state 2 its start button is
        // clicked, and in state 1 every video is released.
        if (ApplicationExtension.instance.videoPlaying != null) {
            if (ApplicationExtension.instance.videoPlaying.currentState == 2) {
                ApplicationExtension.instance.videoPlaying.startButton.performClick();
            } else if (ApplicationExtension.instance.videoPlaying.currentState == 1) {
                JCVideoPlayer.releaseAllVideos();
            }
        }
    }

    /**
     * Builds one row per post from item_elegant_video, filling in text and likes, and choosing the
     * media area by styleType.
     */
    public class VideoListAdapter extends BaseAdapter {

        Context context;
        LayoutInflater mInflater;
        private List<CadetStyle> datas;
        /**
         * Replaced each time a picture row is bound, so it holds only the last grid's adapter.
         */
        private GridPicAdapter gridShowAdapter;
        private List<Map<String,Object>> picList;

        public VideoListAdapter(Context context, List<CadetStyle> datas) {
            this.context = context;
            this.datas = datas;
            this.picList = new ArrayList<>();
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The row count follows the shared list, so edits show after notifyDataSetChanged.
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // A recycled row's video player is released before the row is reused, so a previous
            // post's video does not carry over to the new position.
            if (convertView != null) {
                if (convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
                    ((ViewHolder) convertView.getTag()).videoplayer.release();
                }
            }
            // The icon font is read from assets every time a row is bound.
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            ViewHolder holder;
            // New rows are inflated and their holder is stored in the view's tag. Recycled rows
            // reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_elegant_video, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvLikeIcon.setTypeface(iconfont);
            holder.tvUserName.setText(datas.get(position).getUserName());
            holder.tvElegantContent.setText(datas.get(position).getContent());
            holder.tvElegantTime.setText(datas.get(position).getCreateTime());
            // count and flag are captured for this binding, and the like listener uses this flag.
            // A row shows a new like state only after notifyDataSetChanged binds it again.
            final Integer count = datas.get(position).getCount();
            final Integer flag = datas.get(position).getFlag();
            // A null count is shown as 0.
            if (count != null) {
                holder.tvLikeTotal.setText(count + "");
            } else {
                holder.tvLikeTotal.setText(0 + "");
            }
            // Flag 0 shows the fonts_like glyph in grey, and any other value shows fonts_like_on
            // in blue. A null flag leaves the icon and colours unchanged.
            if (flag != null) {
                if (flag == 0) {
                    holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                    holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_9c9c9c));
                    holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
                }else {
                    holder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                    holder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_1890ff));
                    holder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
                }
            }

            // styleType 0 hides both media areas, 1 shows the picture grid and 2 shows the video
            // area. A null or any other value leaves visibility as it was from the last binding.
            Integer styleType = datas.get(position).getStyleType();
            if (styleType != null) {
                if (styleType == 0) {
                    holder.gvPic.setVisibility(View.GONE);
                    holder.llVideo.setVisibility(View.GONE);
                } else if (styleType == 1) {//图片
                    holder.gvPic.setVisibility(View.VISIBLE);
                    holder.llVideo.setVisibility(View.GONE);
                    if (datas.get(position).getList().size() != 0){
                        // The grid gets a new adapter holding this post's files and the cell
                        // height from initView. An empty file list hides the grid.
                        gridShowAdapter = new GridPicAdapter(mContext, datas.get(position).getList(),height);
                        holder.gvPic.setAdapter(gridShowAdapter);
                    }else {
                        holder.gvPic.setVisibility(View.GONE);
                    }

                    // Tapping a picture opens LargerImageViewActivity with that file object and
                    // its full URL, which is Constants.IMG_URL followed by the folder path.
                    holder.gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                            Intent intent = new Intent(mContext, LargerImageViewActivity.class);
                            intent.putExtra("list", (Serializable) datas.get(position).getList().get(index));
                            intent.putExtra("url",Constants.IMG_URL + datas.get(position).getList().get(index).getFolderPath());
                            startActivity(intent);
                        }
                    });
                } else if (styleType == 2) {//视频
                    holder.gvPic.setVisibility(View.GONE);
                    holder.llVideo.setVisibility(View.VISIBLE);
                    if (datas.get(position).getList().size() != 0){
                        // Only the first file of a video post is used.
                        StyleFile file = datas.get(position).getList().get(0);
                        String videoPath = Constants.IMG_URL + file.getFolderPath();
                        boolean setUp = holder.videoplayer.setUp(videoPath, 0, "");
                        // Glide loads the thumbnail from the video URL only when setUp succeeds;
                        // otherwise the player is hidden.
                        if (setUp) {
                            Glide.with(mContext)
                                    .load(videoPath).into(holder.videoplayer.thumbImageView);
                        }else {
                            holder.videoplayer.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // The listener is replaced at each binding, so it carries this row's position and
            // flag.
            holder.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // currentPosition is set before the fast-click check, so even an ignored click
                    // moves it to this row.
                    currentPosition = position;
                    if (Util.isNotFastClick()) {
                        // A null or 0 flag sends a like, and any other value cancels it.
                        if (flag == null || flag == 0) {
                            thumbsUpPresenter.setThumbsUp(userId,datas.get(position).getId());
                        }else {
                            cancelThumbsPresenter.setCancelThumbs(userId, datas.get(position).getId());
                        }
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views, which ButterKnife fills from the row view by resource id.
         */
        class ViewHolder {
            @BindView(R.id.iv_user)
            CircleImageView ivUser;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_elegant_content)
            TextView tvElegantContent;
            @BindView(R.id.gv_pic)
            MyGridView gvPic;
            @BindView(R.id.vv_player)
            PlayJzvdStd vvPlayer;
            @BindView(R.id.videoplayer)
            JCVideoPlayerStandard videoplayer;
            @BindView(R.id.ll_video)
            LinearLayout llVideo;
            @BindView(R.id.tv_elegant_time)
            TextView tvElegantTime;
            @BindView(R.id.tv_like_icon)
            TextView tvLikeIcon;
            @BindView(R.id.tv_like_total)
            TextView tvLikeTotal;
            @BindView(R.id.ll_like)
            LinearLayout llLike;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
