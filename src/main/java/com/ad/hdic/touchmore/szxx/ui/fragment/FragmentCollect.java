/*
 * Shows the signed-in user's collected items as one of two lists, chosen by the "type" argument:
 * "left" shows articles in lvLearn, and any other value shows courses in lvCourse. Loading is
 * lazy: setUserVisibleHint and onCreateView both call setParam, which runs setDates once, and only
 * after the views are bound and the page is visible. setDates asks the matching presenter for
 * data, and the fragment, registered as the view of both presenters, refills collectList or
 * learnList in its success callbacks and notifies the adapter that reads that same list. Tapping a
 * row opens a detail screen for a result, and any result delivered to onActivityResult reloads the
 * current list.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ArticleCollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseCollectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IArticleCollectView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseCollectView;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.TopicDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.LearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.VideoDetailActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.FontUtil;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.NiceImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentCollect extends Fragment implements IArticleCollectView, ICourseCollectView {
    /**
     * Inflated once and kept across view recreations, so later onCreateView calls return the same
     * tree and skip the one-time setup.
     */
    private View rootView;
    /**
     * unbinder holds the binding made on first creation and unbinder2 the latest one made by each
     * onCreateView; only unbinder2 is released in onDestroyView.
     */
    Unbinder unbinder, unbinder1, unbinder2;
    private Context mContext;
    @BindView(R.id.lv_learn)
    ListView lvLearn;
    @BindView(R.id.lv_course)
    ListView lvCourse;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;

    private ArticleCollectPresenter articleCollectPresenter;// 逻辑层
    private CollectAdapter collectAdapter;// 适配器
    private CourseCollectPresenter courseCollectPresenter;// 逻辑层
    private LearnAdapter learnAdapter;// 适配器
    private SharedPreferences sp;
    /**
     * Read from the arguments in onCreateView; "left" selects the article list, while any other
     * value, null included, selects the course list.
     */
    private String type;
    /**
     * Read from shared preferences in initView, 0 when no userId is stored, and passed to both
     * presenters.
     */
    private Long userId;// 用户ID
    /**
     * Copied from the tapped article in the click handler; only the value 2 lets the article open.
     */
    private Integer publishFlag;
    public boolean isVisible = false;//当前Fragment是否可见
    public boolean isInit = false;//是否与View建立起映射关系
    public boolean isLoadOver = false;//是否已被加载过一次
    private String articleType;
    /**
     * These two lists are the same objects handed to the adapters, so the callbacks change them in
     * place and then only need notifyDataSetChanged.
     */
    private List<ArticleBean> collectList = new ArrayList<>();
    private List<CourseBean> learnList = new ArrayList<>();
    /**
     * Position of the last tapped course row, -1 before any tap.
     */
    private int currentPotion = -1;

    /**
     * Stores the list kind in the arguments Bundle, which the system keeps when it recreates the
     * fragment, unlike a constructor argument.
     */
    public static FragmentCollect newInstance(String type) {
        FragmentCollect fragmentCollect = new FragmentCollect();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragmentCollect.setArguments(args);
        return fragmentCollect;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The framework may call this before onCreateView; setParam then does nothing because
        // isInit is still false, and the load happens when onCreateView itself calls setParam.
        this.isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding, adapters, presenters and the first setParam run only on the first call; later
        // calls reuse rootView as it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_collect, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            mContext = getActivity();
            // Needs the Bundle set by newInstance; with no arguments this line throws a
            // NullPointerException.
            type = getArguments().getString("type");
            initView();
            // isInit turns true only after initView has built the presenters and attached the
            // adapters, because setDates uses both.
            isInit = true;
            setParam();
        }
        // Rebinds the fields to the kept rootView on every call, so unbinder2 always refers to the
        // latest binding, the one onDestroyView releases.
        unbinder2 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Runs once per kept rootView, before isInit becomes true, so no load can reach a presenter
     * that has not been built yet.
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        articleCollectPresenter = new ArticleCollectPresenter(this, mContext);
        courseCollectPresenter = new CourseCollectPresenter(this, mContext);

        collectAdapter = new CollectAdapter(mContext, collectList);
        lvLearn.setAdapter(collectAdapter);

        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // When Util.isNotFastClick returns false the tap is ignored.
                if (Util.isNotFastClick()) {
                    articleType = collectList.get(i).getArticleType();
                    publishFlag = collectList.get(i).getPublishFlag();
                    // publishFlag is an Integer unboxed for the comparison with 2; any other value
                    // shows a toast instead of opening the article.
                    if (publishFlag == 2) {
                        Intent intent = null;
                        // The type picks the screen: "1" opens VideoDetailActivity and "2" opens
                        // PdfDetailActivity, both with id, score and content path extras, while
                        // "0" or a null type opens LearnDetailActivity with the whole bean.
                        if (articleType != null) {
                            if ("1".equals(articleType)) {
                                intent = new Intent(mContext, VideoDetailActivity.class);
                                intent.putExtra("articleId", collectList.get(i).getArticleId());
                                intent.putExtra("articleScore", collectList.get(i).getArticleScore());
                                intent.putExtra("path", collectList.get(i).getArticleContent());
                            } else if ("0".equals(articleType)) {
                                intent = new Intent(mContext, LearnDetailActivity.class);
                                intent.putExtra("articleBean", (Serializable) collectList.get(i));
                            } else if ("2".equals(articleType)) {
                                intent = new Intent(mContext, PdfDetailActivity.class);
                                intent.putExtra("articleId", collectList.get(i).getArticleId());
                                intent.putExtra("articleScore", collectList.get(i).getArticleScore());
                                intent.putExtra("path", collectList.get(i).getArticleContent());
                            }
                        } else {
                            intent = new Intent(mContext, LearnDetailActivity.class);
                            intent.putExtra("articleBean", (Serializable) collectList.get(i));
                        }
                        // Request code 2 is the only code used here; onActivityResult reloads the
                        // list whatever the code or result.
                        startActivityForResult(intent, 2);
                    } else {
                        Util.showToast(mContext, "当前文字已删除或撤销!");
                    }
                }
            }
        });

        learnAdapter = new LearnAdapter(mContext, learnList);
        lvCourse.setAdapter(learnAdapter);
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (Util.isNotFastClick()) {
                    currentPotion = i;
                    String specialType = learnList.get(i).getSpecialType();
                    // A null specialType and "0" both open ProjectDetailActivity with just the
                    // course id; any other value opens TopicDetailActivity with the whole
                    // CourseBean, which must be Serializable for the cast to succeed.
                    if (specialType != null) {
                        if ("0".equals(specialType)) {
                            Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                            intent.putExtra("courseId", learnList.get(i).getId());
                            startActivityForResult(intent, 2);
                        } else {
                            Intent intent = new Intent(mContext, TopicDetailActivity.class);
                            intent.putExtra("courseBean", (Serializable) learnList.get(i));
                            startActivityForResult(intent, 2);
                        }
                    } else {
                        Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                        intent.putExtra("courseId", learnList.get(i).getId());
                        startActivityForResult(intent, 2);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the list for this page's type so it is refreshed on return, whatever the detail
        // screen did.
        super.onActivityResult(requestCode, resultCode, data);
        setDates();
    }

    private void setParam() {
        // All three flags must be true, and isLoadOver then stops later visibility changes from
        // reloading; after the first load only onActivityResult calls setDates again.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            setDates();
        }
    }

    private void setDates() {
        // Shows the list that matches type and hides the other before the request, so only one
        // ListView is ever visible after a load.
        if ("left".equals(type)) {
            lvLearn.setVisibility(View.VISIBLE);
            lvCourse.setVisibility(View.GONE);
            articleCollectPresenter.getCollectList(userId, false);
        } else {
            lvCourse.setVisibility(View.VISIBLE);
            lvLearn.setVisibility(View.GONE);
            courseCollectPresenter.getCollectList(userId, false);
        }
    }

    @Override
    public void onArticleCollectError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onArticleCollectSuccess(List<ArticleBean> list) {
        // Clearing and notifying first means a null result still leaves the list empty rather than
        // showing the previous rows.
        collectList.clear();
        collectAdapter.notifyDataSetChanged();
        if (list != null) {
            // Copies each item's id into articleId, because the click handler passes getArticleId
            // as the "articleId" extra.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setArticleId(list.get(i).getId());
            }
            collectList.addAll(list);
            collectAdapter.notifyDataSetChanged();
            // An empty or null result shows tvNoContent; the article error path only shows a
            // toast.
            if (collectList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCourseCollectError(String message) {
        // Unlike the article error path, a course error hides the list and shows the empty-state
        // text.
        tvNoContent.setVisibility(View.VISIBLE);
        lvCourse.setVisibility(View.GONE);
    }

    @Override
    public void onCourseCollectSuccess(List<CourseBean> list) {
        learnList.clear();
        learnAdapter.notifyDataSetChanged();
        // Shows lvCourse again, since onCourseCollectError may have hidden it.
        lvCourse.setVisibility(View.VISIBLE);
        if (list != null) {
            learnList.addAll(list);
            learnAdapter.notifyDataSetChanged();
            if (learnList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Non-static inner class so it can use the fragment's getResources() for the icon font; datas
     * is the fragment's collectList itself.
     */
    public class CollectAdapter extends BaseAdapter {
        private Context mContext;
        private List<ArticleBean> datas;

        public CollectAdapter(Context mContext, List<ArticleBean> datas) {
            super();
            this.mContext = mContext;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when no recycled view is offered; its holder is kept in
            // the view's tag so recycled rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_learn, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvVideoIcon.setTypeface(typeface);
            holder.tvLearnTitle.setText(datas.get(position).getArticleTitle());
            holder.tvLearnTime.setText(datas.get(position).getUpdateDate());
            // 如果有文章封面则显示封面
            String folderPath = datas.get(position).getFolderPath();
            // Rows are recycled, so every branch sets llRight and llVideo explicitly; a null or
            // empty folderPath hides both the cover and the video badge.
            if (folderPath != null) {
                if (!"".equals(folderPath)) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_white)
                            .error(R.mipmap.icon_white)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    holder.llRight.setVisibility(View.VISIBLE);
                    // The image test is a substring match on the whole path, so "covers/a.png"
                    // counts as an image and "media/clip.mp4" does not; an image path containing
                    // "http" is loaded as is, any other is prefixed, e.g. "up/a.jpg" becomes
                    // Constants.IMG_URL + "up/a.jpg".
                    if (folderPath.contains("jpg") || folderPath.contains("png") || folderPath.contains("gif")
                            || folderPath.contains("jpeg") || folderPath.contains("bmp") || folderPath.contains("tiff") || folderPath.contains("pcx")) {
                        holder.llVideo.setVisibility(View.GONE);
                        if (folderPath.contains("http")) {
                            Glide.with(mContext).load(folderPath).apply(options).into(holder.ivLearn);
                        } else {
                            Glide.with(mContext).load(Constants.IMG_URL + folderPath).apply(options).into(holder.ivLearn);
                        }
                    } else {
                        // For a non-image path the video badge shows and Glide decodes a frame
                        // from IMG_URL + path; the frame option takes microseconds, so 2000000 is
                        // two seconds in.
                        holder.llVideo.setVisibility(View.VISIBLE);
                        // 非图片时取视频第2秒的画面作为封面
                        Glide.with(mContext)
                                .setDefaultRequestOptions(new RequestOptions().frame(2000000).centerCrop())
                                .load(Constants.IMG_URL + datas.get(position).getFolderPath()).into(holder.ivLearn);
                    }
                } else {
                    holder.llVideo.setVisibility(View.GONE);
                    holder.llRight.setVisibility(View.GONE);
                }
            } else {
                holder.llVideo.setVisibility(View.GONE);
                holder.llRight.setVisibility(View.GONE);
            }
            String articleType = datas.get(position).getArticleType();
            // Runs after the cover logic and overrides llVideo: "0" hides it, "1" shows it, and
            // other values keep what the cover logic chose.
            if (articleType != null) {
                if ("0".equals(articleType)) {
                    holder.llVideo.setVisibility(View.GONE);
                } else if ("1".equals(articleType)) {  // 视频显示封面上的时间
                    holder.llVideo.setVisibility(View.VISIBLE);
                    String videoTime = datas.get(position).getVideoTime();
                    if ((videoTime != null) && !"".equals(videoTime)) {
                        // videoTime must be a numeric string, or Long.parseLong throws
                        // NumberFormatException; Util.getUserTime turns the number into the text
                        // shown.
                        String userTime = Util.getUserTime(Long.parseLong(videoTime));
                        holder.tvVideoTime.setText(userTime);
                    }
                }
            }
            return convertView;
        }

        /**
         * Its fields are filled through ButterKnife.bind by
         * FragmentCollect$CollectAdapter$ViewHolder_ViewBinding, which requires every listed id in
         * item_learn.
         */
        class ViewHolder {
            @BindView(R.id.tv_learn_title)
            TextView tvLearnTitle;
            @BindView(R.id.tv_learn_department)
            TextView tvLearnDepartment;
            @BindView(R.id.tv_learn_time)
            TextView tvLearnTime;
            @BindView(R.id.iv_learn)
            ImageView ivLearn;// 文章封面
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.tv_video_time)
            TextView tvVideoTime;// 视频时间
            @BindView(R.id.ll_video)
            LinearLayout llVideo;// 封面视频（有时间，无时间）
            @BindView(R.id.ll_right)
            LinearLayout llRight;// 有封面（包括视频）

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Non-static inner class reading the fragment's learnList; each row is drawn as a topic or as
     * a course depending on specialType.
     */
    public class LearnAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseBean> datas;

        public LearnAdapter(Context mContext, List<CourseBean> datas) {
            super();
            this.mContext = mContext;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the first row shows the rlCourseTop header; the explicit GONE matters because
            // recycled views may come from position 0.
            if (position == 0) {
                holder.rlCourseTop.setVisibility(View.VISIBLE);
            } else {
                holder.rlCourseTop.setVisibility(View.GONE);
            }
            String specialType = datas.get(position).getSpecialType();
            // A null or "0" specialType is drawn as a course; among the other values only "1" is
            // configured here, with topic picture, name and progress.
            if (specialType != null && !"0".equals(specialType)) {
                if ("1".equals(specialType)) {
                    holder.llTopic.setVisibility(View.VISIBLE);
                    holder.rlSubject.setVisibility(View.GONE);
                    String pictureUrl = datas.get(position).getPictureUrl();
                    if (pictureUrl != null) {
                        holder.llRight.setVisibility(View.VISIBLE);
                        // Topic pictures are loaded from pictureUrl as is, with corners rounded by
                        // RoundedCorners(30), a radius in pixels.
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.icon_white)
                                .error(R.mipmap.icon_white)
                                .transform(new RoundedCorners(30))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        Glide.with(mContext).load(pictureUrl).apply(options).into(holder.ivTopic);
                    } else {
                        holder.llRight.setVisibility(View.GONE);
                    }
                    String specialName = datas.get(position).getSpecialName();
                    if (specialName != null) {
                        holder.tvTopicTitle.setText(specialName);
                    }
                    Integer specialCount = datas.get(position).getSpecialCount();//必修课，选修课
                    if (specialCount == null) {
                        specialCount = 0;
                    }
                    Integer meComplementCount = datas.get(position).getMeComplementCount();//已修课
                    if (meComplementCount == null) {
                        meComplementCount = 0;
                    }
                    // Missing counts fall back to 0; e.g. specialCount 5 and meComplementCount 2
                    // pass max 5 and progress 2 to the bar, and two nulls pass 0 and 0.
                    holder.progressComplete.setMax(specialCount);
                    holder.progressComplete.setProgress(meComplementCount);
                }
            } else {
                holder.llTopic.setVisibility(View.GONE);
                holder.rlSubject.setVisibility(View.VISIBLE);
                // Course rows take the video and deadline icon glyphs from assets/iconfont.ttf.
                Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
                holder.tvVideoIcon.setTypeface(typeface);
                holder.tvDeadlineIcon.setTypeface(typeface);
                FontUtil.setOcticons(holder.tvVideoIcon);
                FontUtil.setOcticons(holder.tvVideoTime);
                //课程标题
                holder.tvLearnTitle.setText(datas.get(position).getName());
                //部门名称
                String itemName = datas.get(position).getItemName();
                if (itemName != null) {
                    holder.tvLearnType.setText(itemName);
                }
                boolean meCompulsory = datas.get(position).isMeCompulsory();//是否必修课
                String planFinishTime = datas.get(position).getPlanFinishTime();//必修课完成时间
                boolean meComplement = datas.get(position).isMeComplement();//该课程是否已完成
                // Only compulsory courses show the tag and the deadline row, and even then a null
                // or empty planFinishTime hides the deadline row.
                if (meCompulsory) {
                    holder.tvLearnCompulsory.setVisibility(View.VISIBLE);
                    holder.llDeadlineTime.setVisibility(View.VISIBLE);
                    // A completed compulsory course shows its deadline, if any, in color_9b9b9b
                    // whatever the date.
                    if (meComplement) {
                        if (planFinishTime != null) {
                            if (!"".equals(planFinishTime)) {
                                holder.tvDeadlineTime.setText(planFinishTime);
                            } else {
                                holder.llDeadlineTime.setVisibility(View.GONE);
                            }
                        } else {
                            holder.llDeadlineTime.setVisibility(View.GONE);
                        }
                        //必修课已完成文字颜色
                        holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                        //必修课已完成截止时间文字颜色
                        holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                    } else {
                        if (planFinishTime != null) {
                            if (!"".equals(planFinishTime)) {
                                holder.tvDeadlineTime.setText(planFinishTime);
                                // The deadline is first compared as a string with
                                // Util.getCurrentTime, so both must share one format; equality
                                // gives color_f5a623, otherwise Util.getCompareToDate gives
                                // color_f46c6c when negative and color_409eff when positive, and a
                                // zero result sets no color.
                                if (planFinishTime.equals(Util.getCurrentTime())) {
                                    holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                    holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                } else {
                                    Integer compareToDate = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                                    if (compareToDate < 0) { // 该课程已过期
                                        //必修课过期文字颜色
                                        holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                        //必修课过期截止时间文字颜色
                                        holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                    } else if (compareToDate > 0) {
                                        //必修课未过期文字颜色
                                        holder.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                        //必修课未过期截止时间文字颜色
                                        holder.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                    }
                                }
                            } else {
                                holder.llDeadlineTime.setVisibility(View.GONE);
                            }
                        } else {
                            holder.llDeadlineTime.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.tvLearnCompulsory.setVisibility(View.GONE);
                    holder.llDeadlineTime.setVisibility(View.GONE);
                }
                // The completed tag depends only on meComplement, for compulsory and optional
                // courses alike.
                if (meComplement) {
                    holder.tvLearnComplete.setVisibility(View.VISIBLE);
                } else {
                    holder.tvLearnComplete.setVisibility(View.GONE);
                }
                String titlePicture = datas.get(position).getTitlePicture();
                // Course covers are loaded from titlePicture as is, with no IMG_URL prefix; a null
                // value hides the cover area.
                if (titlePicture != null) {
                    holder.llRight.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_white)
                            .error(R.mipmap.icon_white)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(mContext).load(titlePicture).apply(options).into(holder.ivLearn);
                } else {
                    holder.llRight.setVisibility(View.GONE);
                }
                //该课程所对应的文章个数
                Integer videoNumbers = datas.get(position).getVideoNumbers();
                if (videoNumbers != null) {
                    // The badge shows the article count only above 1; e.g. 3 shows "3", while 1, 0
                    // or null hide llVideo.
                    if (videoNumbers > 1) {
                        holder.llVideo.setVisibility(View.VISIBLE);
                        holder.tvVideoTime.setText(videoNumbers + "");
                    } else {
                        holder.llVideo.setVisibility(View.GONE);
                    }
                } else {
                    holder.llVideo.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        /**
         * Its fields are filled through ButterKnife.bind by
         * FragmentCollect$LearnAdapter$ViewHolder_ViewBinding, so item_course must hold every
         * listed id.
         */
        class ViewHolder {
            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.tv_learn_title)
            TextView tvLearnTitle;
            @BindView(R.id.iv_learn)
            ImageView ivLearn;// 课程封面
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.tv_video_time)
            TextView tvVideoTime;// 课程文章个数
            @BindView(R.id.ll_video)
            LinearLayout llVideo;// 封面视频（有时间，无时间）
            @BindView(R.id.ll_right)
            LinearLayout llRight;// 有封面（包括视频）
            @BindView(R.id.tv_learn_compulsory)
            TextView tvLearnCompulsory;// 课程是否为必修课（是否显示）
            @BindView(R.id.tv_learn_complete)
            TextView tvLearnComplete;// 课程是否完成（是否显示）
            @BindView(R.id.tv_learn_top)
            TextView tvLearnTop;
            @BindView(R.id.tv_learn_type)
            TextView tvLearnType;
            @BindView(R.id.tv_deadline_icon)
            TextView tvDeadlineIcon;
            @BindView(R.id.tv_deadline_time)
            TextView tvDeadlineTime;
            @BindView(R.id.ll_deadline_time)
            LinearLayout llDeadlineTime;// 课程过期时间以及是否显示过期或有效文字
            @BindView(R.id.iv_shade)
            ImageView ivShade;
            @BindView(R.id.rl_shade)
            RelativeLayout rlShade;
            @BindView(R.id.rl_course_top)
            RelativeLayout rlCourseTop;
            @BindView(R.id.rl_subject)
            RelativeLayout rlSubject;
            @BindView(R.id.iv_topic)
            NiceImageView ivTopic;
            @BindView(R.id.tv_topic_title)
            TextView tvTopicTitle;
            @BindView(R.id.progress_complete)
            CBProgressBar progressComplete;
            @BindView(R.id.tv_progress_complete)
            TextView tvProgressComplete;
            @BindView(R.id.tv_progress_total)
            TextView tvProgressTotal;
            @BindView(R.id.ll_topic)
            LinearLayout llTopic;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Releases the latest binding and detaches rootView from its parent, since the next
     * onCreateView returns the same view and a view can have only one parent at a time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder2.unbind();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
