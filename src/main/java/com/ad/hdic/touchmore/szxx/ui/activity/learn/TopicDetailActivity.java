/*
 * Shows the detail page of one topic, which arrives as a serialized CourseBean in the starting
 * intent. initView asks TopicDetailPresenter for the full topic, and onTopicDetailSuccess fills
 * the header with the cover, title, visit count, summary, progress, and like and collect state.
 * Two FragmentTopic pages sit in a ViewPager under a TabLayout, and the selected page becomes the
 * scroll container of ScrollableLayout. Likes and collects share CollectPresenter and
 * DeleteCollectPresenter, with mType telling the shared callbacks which state to flip. Either back
 * button returns result code 2 carrying the current state.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.DeleteCollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.TopicDetailPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.ITopicDetailView;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentTopic;
import com.ad.hdic.touchmore.szxx.utils.SoftKeyBoardListener;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

//继承自 BaseActivity 实现专题详情、收藏、取消收藏接口及OnPageChangeListener接口
public class TopicDetailActivity extends BaseActivity implements ITopicDetailView, ICollectView, IDeleteCollectView, ViewPager.OnPageChangeListener, FragmentTopic.IsCurrentPage,FragmentTopic.GetCommentTotal {
    @BindView(R.id.scrollview)
    ScrollableLayout mScrollableLayout;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_progress_complete)
    TextView tvProgressComplete;
    @BindView(R.id.tv_progress_total)
    TextView tvProgressTotal;
    @BindView(R.id.progress_complete)
    CBProgressBar progressComplete;
    @BindView(R.id.tv_read_total)
    TextView tvReadTotal;
    @BindView(R.id.tv_like_total)
    TextView tvLikeTotal;
    @BindView(R.id.tv_discuss_total)
    TextView tvDiscussTotal;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_show_hide)
    TextView tvShowHide;
    @BindView(R.id.tv_show_icon)
    TextView tvShowIcon;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.tv_progress_title)
    TextView tvProgressTitle;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_collect_icon)
    TextView tvCollectIcon;
    @BindView(R.id.tv_like_icon)
    TextView tvLikeIcon;
    @BindView(R.id.tv_discuss_icon)
    TextView tvDiscussIcon;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.rl_discuss)
    RelativeLayout rlDiscuss;
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_discuss_show)
    LinearLayout llDiscussShow;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.ll_top_view)
    LinearLayout llTopView;
    @BindView(R.id.tv_left_top_icon)
    TextView tvLeftTopIcon;
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;

    private int width;
    /**
     * Tab titles. Their count sets how many FragmentTopic pages updateTab builds and the offscreen
     * page limit, so a third title would add a third page.
     */
    private String[] titles = {"课程", "评论"};
    private PagerAdapter mAdapter;
    /**
     * Built in the same order as titles, so an index here is also a ViewPager position, as
     * onPageSelected relies on.
     */
    private List<FragmentTopic> mFragments = new ArrayList<>();
    /**
     * Index of the page whose fragment ScrollableLayout scrolls with; it starts at 0 and is
     * changed only by onPageSelected.
     */
    private int mCurrentIndex = 0;
    private Context mContext;
    private CourseBean courseBean;
    private SharedPreferences sp;
    private TopicDetailPresenter topicDetailPresenter;
    /**
     * userId comes from SharedPreferences with 0 as the default; specialId comes from the intent's
     * CourseBean, and updateTab turns null into 0.
     */
    private Long userId,specialId;
    /**
     * These stay null until onTopicDetailSuccess runs, which replaces null server values with 0;
     * praiseNumber and meComplementCount are then changed locally without a new request.
     */
    private Integer specialCount,meComplementCount,visitorNumber,praiseNumber;
    private String pictureUrl,specialName,specialSummary;
    private boolean praised,collected;//是否点赞，是否收藏

    private CollectPresenter collectPresenter;
    private DeleteCollectPresenter deleteCollectPresenter;
    /**
     * Set just before each like or collect request and read back by onCollectSuccess and
     * onDeleteCollectSuccess, so it must be written before the presenter call.
     */
    private Integer mType = 1;//1专题点赞,2专题收藏

    /**
     * Trimmed text of etDiscuss, refreshed on each edit, on keyboard hide and on publish; an empty
     * string means there is nothing to publish.
     */
    private String commentText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // Binding must come first, because initTitleView and initView use the bound views at once.
        ButterKnife.bind(this);

        mContext = this;

        initTitleView();
        initView();
    }

    //设置控件覆盖状态栏
    private void initTitleView() {
        // Sizes the llBar spacer to the system status_bar_height dimen so the content below starts
        // under the status bar; if that dimen is missing, the spacer height stays 0. The cast
        // requires llBar's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT > 18) {
            // 获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int StatusBarHeight = 0;

            if (resourceId > 0) {
                // 根据资源ID获取响应的尺寸值
                StatusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            layoutParams.height = StatusBarHeight;
            llBar.setLayoutParams(layoutParams);
        }
    }

    //数据初始化
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId",0);

        // The extra must be present, since courseBean is dereferenced a few lines below.
        courseBean = (CourseBean)getIntent().getSerializableExtra("courseBean");

        //设置字体文件
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconfont);
        tvLeftTopIcon.setTypeface(iconfont);
        tvLikeIcon.setTypeface(iconfont);
        tvCollectIcon.setTypeface(iconfont);
        tvShowIcon.setTypeface(iconfont);
        tvDiscussIcon.setTypeface(iconfont);
        // A tag of true means the summary is collapsed and the next click on rlShow expands it;
        // onClick flips the tag each time.
        rlShow.setTag(true);

        specialId = courseBean.getSpecialId();

        topicDetailPresenter = new TopicDetailPresenter(this, mContext);
        collectPresenter = new CollectPresenter(this,mContext);
        deleteCollectPresenter = new DeleteCollectPresenter(this,mContext);
        //查询接口
        topicDetailPresenter.getTopicDetail(userId, specialId, false);

        //初始化tab栏
        updateTab();

        // The compact title bar rlTitle shows only while isSticked reports true and is gone
        // otherwise, checked on every scroll event.
        mScrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                Log.e("Tag", "" + mScrollableLayout.isSticked());

                if (mScrollableLayout.isSticked()) {
                    rlTitle.setVisibility(View.VISIBLE);
                } else {
                    rlTitle.setVisibility(View.GONE);
                }
            }
        });

        // When the keyboard opens, the right-side buttons give way to the publish button; when it
        // closes, empty text restores the discussion bar, while non-empty text keeps publish
        // visible in the active colour.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llRightShow.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                commentText = etDiscuss.getText().toString().trim();
                if ("".equals(commentText)) {
                    llDiscussShow.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    llDiscussShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });


        // Only afterTextChanged acts: it greys publish when the trimmed text is empty and colours
        // it blue otherwise; for example "  " trims to "" and stays grey.
        etDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.length() == 0) {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });
    }

    //结果码为2时更新学习进度
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from a child page counts as one more finished item. The counter is bumped
        // locally without a new request. It is skipped until onTopicDetailSuccess has set
        // meComplementCount and specialCount.
        if (resultCode == 2 && meComplementCount != null && specialCount != null) {
            meComplementCount ++;
            tvProgressComplete.setText(meComplementCount + "");
            tvProgressTotal.setText("/" + specialCount);
            // For example, 3 of 10 becomes 4 of 10; the maximum is set again with the same count.
            progressComplete.setMax(specialCount);
            progressComplete.setProgress(meComplementCount);
        }
    }

    /**
     * Publish, like and collect run only when Util.isNotFastClick allows it; the back and expand
     * buttons act on every click.
     */
    @OnClick({R.id.rl_back, R.id.rl_back_top, R.id.ll_like, R.id.ll_collect, R.id.rl_show, R.id.tv_publish})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.rl_back_top:
                // praiseNumber, meComplementCount and specialCount may still be null here if the
                // detail request has not succeeded yet.
                Intent intent = new Intent();
                intent.putExtra("collected",collected);
                intent.putExtra("praised",praised);
                intent.putExtra("praiseNumber",praiseNumber);
                intent.putExtra("meComplementCount",meComplementCount);
                intent.putExtra("specialCount",specialCount);
                // Result code 2 carries the like, collect and progress state back, so the caller
                // can update its entry, whichever back button is used.
                setResult(2,intent);
                finish();
                break;
            case R.id.rl_show:
                // A true tag expands the summary to all its lines; a false tag clamps it back to
                // four lines with an ellipsis, the same limit that onTopicDetailSuccess uses.
                if ((boolean)view.getTag()) {
                    tvShowIcon.setText(R.string.fonts_up);
                    tvContent.setEllipsize(null);
                    tvContent.setSingleLine(false);
                } else {
                    tvShowIcon.setText(R.string.fonts_down);
                    rlShow.setTag(false);
                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                    tvContent.setLines(4);
                }

                // Flipping the tag makes the next click do the opposite action.
                view.setTag(!(boolean)view.getTag());
                break;
            case R.id.tv_publish:
                // Only non-empty trimmed text goes on: the input bar collapses, and
                // notifyDataSetChanged, through POSITION_NONE, makes the pages instantiate again
                // so that instantiateItem hands commentText to each FragmentTopic. etDiscuss is
                // not cleared here; setCommentTotal clears it later.
                if (Util.isNotFastClick()) {
                    commentText = etDiscuss.getText().toString().trim();
                    if (!"".equals(commentText)) {
                        llDiscussShow.setVisibility(View.VISIBLE);
                        tvPublish.setVisibility(View.GONE);
                        tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Util.showToast(mContext, "请先输入评论内容!");
                    }
                }
                break;
            case R.id.ll_like:
                if(Util.isNotFastClick()){
                    mType = 1;
                    // Toggles by the current praised flag: not yet liked sends a save, already
                    // liked sends a delete. specialId is never null here because updateTab
                    // replaced null with 0, and it goes through its decimal string to an int.
                    if(!praised){
                        //专题点赞
                        collectPresenter.saveCollect(userId,mType,Integer.parseInt(""+specialId),9);
                    }else{
                        //删除专题点赞
                        deleteCollectPresenter.deleteCollect(userId,mType,Integer.parseInt(""+specialId),9);
                    }
                }
                break;
            case R.id.ll_collect:
                if(Util.isNotFastClick()){
                    // Same toggle for collecting, driven by the collected flag and with mType 2.
                    mType = 2;
                    if(!collected){
                        //专题收藏
                        collectPresenter.saveCollect(userId,mType,Integer.parseInt(""+specialId),9);
                    }else{
                        //删除专题收藏
                        deleteCollectPresenter.deleteCollect(userId,mType,Integer.parseInt(""+specialId),9);
                    }
                }
                break;
            default:
                break;
        }
    }

    //初始化Tab
    private void updateTab() {
        // initTab must run first, because it creates mAdapter, which setTitles below needs.
        initTab();
        mFragments.clear();
        for (String title : titles) {
            if(specialId == null){
                specialId = 0L;
            }
            // Each title gets its own FragmentTopic for the same specialId; specialId is set to 0
            // if it is still null.
            mFragments.add(FragmentTopic.newInstance(title,specialId));
        }
        mAdapter.setTitles(titles, mFragments);
        // With two titles the limit is 1, which keeps both pages alive, so switching tabs does not
        // rebuild the other fragment.
        viewpager.setOffscreenPageLimit(titles.length - 1);
        // mCurrentIndex is 0 at this point, so the first page becomes the scroll container until
        // the user changes tabs.
        mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragments.get(mCurrentIndex));
    }

    //初始化tab布局
    private void initTab() {
        // Normal tabs are grey and the selected tab is blue. setupWithViewPager builds the tabs
        // from the adapter's getPageTitle, and this activity listens for page changes.
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_4a4a4a),
                ContextCompat.getColor(mContext, R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_409eff));
        //设置 TabLayout 的背景阴影
        ViewCompat.setElevation(mTabTl, 10);
        //设置Adapter
        mAdapter = new PagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        mTabTl.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(this);
    }

    //Pager适配器
    public class PagerAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        private List<FragmentTopic> fragments;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the FragmentManager already holds for this position, or
            // the one from getItem; either way the current commentText is pushed into it each time
            // the page is instantiated.
            FragmentTopic fragment = (FragmentTopic) super.instantiateItem(container, position);
            fragment.setCommentText(commentText);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged treat all pages as changed
            // and instantiate them again, which is how a published comment reaches the fragments.
            return POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Before setTitles runs, the title is an empty string instead of a lookup into a null
            // array.
            return mTitles == null ? "" : mTitles[position];
        }

        public void setTitles(String[] titles, List<FragmentTopic> fragments) {
            this.mTitles = titles;
            this.fragments = fragments;
            notifyDataSetChanged();
        }
    }

    //Tab切换页面
    @Override
    public void onPageSelected(int position) {
        // Pointing the ScrollableLayout helper at the selected fragment keeps vertical scrolling
        // in step with the visible page's list.
        mCurrentIndex = position;
        mScrollableLayout.getHelper().setCurrentScrollableContainer(mFragments.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onCollectError(String message) {
        Util.showToast(mContext,message);
    }

    @Override
    public void onCollectSuccess() {
        // mType 1 marks the like as on and adds one to the count; any other value marks the topic
        // as collected. A count below 10000 shows as is, for example 9999 shows "9999"; from 10000
        // up it shows Util.deciMal(praiseNumber, 10000) followed by "w+".
        if(mType==1){
            praised = true;
            Util.showToast(mContext,"专题点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            if(praiseNumber==null){
                praiseNumber = 0;
            }
            praiseNumber++;
            if(praiseNumber<10000){
                tvLikeTotal.setText(""+praiseNumber);
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
            }
        }else{
            collected = true;
            Util.showToast(mContext,"专题收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
        }
    }

    @Override
    public void onDeleteCollectError(String message) {
        Util.showToast(mContext,message);
    }

    @Override
    public void onDeleteCollectSuccess() {
        // Mirror of onCollectSuccess: mType 1 turns the like off, greys it and takes one from the
        // count with the same 10000 formatting; any other value marks the topic as not collected.
        if(mType==1){
            praised = false;
            Util.showToast(mContext,"专题取消点赞成功!");
            tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
            tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_9c9c9c));
            tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_9b9b9b));
            if(praiseNumber==null){
                praiseNumber = 0;
            }
            praiseNumber--;
            if(praiseNumber<10000){
                tvLikeTotal.setText(""+praiseNumber);
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
            }
        }else{
            collected = false;
            Util.showToast(mContext,"专题取消收藏成功!");
            tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star));
            tvCollectIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_9c9c9c));
        }
    }

    //获取当前Fragment的位置
    @Override
    public void setCurrentPage(int currentIndex) {
        // Called back by FragmentTopic. Page 0 hides the comment bar rlDiscuss, and any other
        // index shows it.
        if (currentIndex == 0) {
            rlDiscuss.setVisibility(View.GONE);
        } else {
            rlDiscuss.setVisibility(View.VISIBLE);
        }
    }

    //获取评论总数
    @Override
    public void setCommentTotal(String total) {
        // Clearing the input also fires afterTextChanged, which greys publish again; the total is
        // shown exactly as the fragment passes it.
        etDiscuss.setText("");
        tvDiscussTotal.setText(total);
    }

    @Override
    public void onTopicDetailError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onTopicDetailSuccess(CourseBean courseBean) {
        // A null bean changes nothing. Each field is checked on its own, so a missing picture,
        // name or summary leaves the current view as it is.
        if(courseBean!=null){
            pictureUrl = courseBean.getPictureUrl();
            if(pictureUrl!=null){
                // The cover is center-cropped with 30 px rounded corners and shows the same white
                // placeholder both while loading and on error; DiskCacheStrategy.RESOURCE caches
                // the transformed image.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_white)
                        .error(R.mipmap.icon_white)
                        .transform(new RoundedCorners(30))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext)
                        .load(pictureUrl)
                        .apply(requestOptions)
                        .into(ivTop);
            }

            specialName = courseBean.getSpecialName();
            if(specialName!=null){
                tvTitle.setText(specialName);
            }

            visitorNumber = courseBean.getVisitorNumber();
            if(visitorNumber!=null){
                tvReadTotal.setText("学习  "+visitorNumber);
            }

            specialSummary = courseBean.getSummary();
            // Runs once on the next draw and removes itself first. By then the summary set below
            // is laid out, so with fewer than 4 lines the full text shows and the toggle hides,
            // and otherwise the text is clamped to 4 lines with the toggle shown. Returning false
            // cancels that frame so the change is applied before anything is drawn.
            tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (tvContent.getLineCount() < 4){
                        tvContent.setEllipsize(null);
                        tvContent.setSingleLine(false);
                        rlShow.setVisibility(View.GONE);
                    } else {
                        tvContent.setEllipsize(TextUtils.TruncateAt.END);
                        tvContent.setLines(4);
                        rlShow.setVisibility(View.VISIBLE);
                    }

                    if(specialSummary!=null){
                        tvContent.setText(specialSummary);
                    }

                    return false;
                }
            });
            if(specialSummary!=null){
                tvContent.setText(specialSummary);
            }

            // Null counts become 0, so the progress text and bar are always set, for example "0"
            // and "/0" when the server sends neither.
            specialCount = courseBean.getSpecialCount();
            if(specialCount == null){
                specialCount = 0;
            }

            meComplementCount = courseBean.getMeComplementCount();
            if(meComplementCount == null){
                meComplementCount = 0;
            }
            tvProgressComplete.setText(meComplementCount+"");
            tvProgressTotal.setText("/"+specialCount);
            progressComplete.setMax(specialCount);
            progressComplete.setProgress(meComplementCount);

            praised = courseBean.getPraised();
            collected = courseBean.getCollected();

            praiseNumber = courseBean.getPraiseNumber();
            if(praiseNumber==null){
                praiseNumber = 0;
            }
            // Same display rule as the like callbacks: for example, 523 shows "523", and from
            // 10000 up the deciMal result is followed by "w+".
            if(praiseNumber<10000){
                tvLikeTotal.setText(""+praiseNumber);
            }else{
                tvLikeTotal.setText(Util.deciMal(praiseNumber,10000)+"w+");
            }

            // Only the "on" look is applied here; when praised or collected is false, the icons
            // keep whatever they already show.
            if(praised){
                tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                tvLikeIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
                tvLikeTotal.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            }

            if(collected){
                tvCollectIcon.setText(mContext.getResources().getString(R.string.fonts_star_on));
                tvCollectIcon.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
            }
        }
    }
}
