/*
 * Shows the current user's collected items in one of two lists: with type "left" it requests
 * collected articles into lvLearn, and for any other type it requests courses into lvCourse. The
 * first load waits until the view is inflated and the fragment is visible. Returning from any
 * detail screen started here reloads the list. The presenters report back through the four
 * on...Success and on...Error methods, which refill collectList or learnList. The inner adapters
 * read those same list objects, so each refill is followed by notifyDataSetChanged. Rows open
 * detail activities chosen from the clicked bean's fields.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.ad.hdic.touchmore.szxx.ui.activity.news.LearnDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.news.VideoDetailActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.MDFontsUtils;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * onCreateView reads the "type" string from the arguments, so an instance needs arguments carrying
 * it, as newInstance sets up.
 */
@SuppressLint("ValidFragment")
public class FragmentCollect extends Fragment implements IArticleCollectView, ICourseCollectView {

    /**
     * Binding made on the first inflate. Only unbinder2 is released in onDestroy.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Binding made on every onCreateView call, including calls that reuse rootView. onDestroy
     * unbinds this latest one.
     */
    Unbinder unbinder2;
    private SharedPreferences sp;
    /**
     * Read from preferences in initView, with 0 when no "userId" is stored, and passed to both
     * presenters.
     */
    private Long userId;
    @BindView(R.id.lv_learn)
    ListView lvLearn;
    @BindView(R.id.lv_course)
    ListView lvCourse;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    /**
     * Kept after onDestroyView, so later onCreateView calls return this same tree with its
     * adapters and data instead of inflating again.
     */
    private View rootView;

    /**
     * Set from setUserVisibleHint. setParam loads only when this, isInit and !isLoadOver all hold.
     */
    public boolean isVisible = false;
    /**
     * Becomes true after the first inflate and initView, so a visibility hint that arrives earlier
     * cannot trigger a load against unbound views.
     */
    public boolean isInit = false;
    /**
     * Set once by the first load, so later visibility changes do not refetch. Reloads after that
     * come only from onActivityResult.
     */
    public boolean isLoadOver = false;
    private Context mContext;
    /**
     * "left" selects the article list. Any other value, including another string, selects the
     * course list.
     */
    private String type;
    private ArticleCollectPresenter articleCollectPresenter;
    private CollectAdapter collectAdapter;
    /**
     * The same object is handed to CollectAdapter, so clear and addAll here change what the
     * adapter shows once it is notified.
     */
    private List<ArticleBean> collectList = new ArrayList<>();
    /**
     * Shared with LearnAdapter in the same way as collectList.
     */
    private List<CourseBean> learnList = new ArrayList<>();
    private LearnAdapter learnAdapter;
    private CourseCollectPresenter courseCollectPresenter;
    /**
     * Position of the last clicked course row, -1 until a course row is clicked.
     */
    private int currentPotion = -1;
    /**
     * articleType and publishFlag hold the values of the last clicked article, read in the click
     * handler to pick the screen to open.
     */
    private String articleType;
    private Integer publishFlag;

    /**
     * Stores the type under the "type" key, which onCreateView later reads from getArguments.
     */
    public static FragmentCollect newInstance(String type) {
        FragmentCollect fragment = new FragmentCollect();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called when the fragment's visibility to the user changes. Making it visible may trigger the
     * first load through setParam, and hiding it only updates the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding, initView and the first load run only on the first call. Later calls
        // reuse rootView as it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_collect, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            mContext = getActivity();
            // Must be read before initView and setParam, since setDates compares type with "left".
            type = getArguments().getString("type");
            initView();
            // Set before setParam so that, if the fragment is already visible, the first load
            // starts here. Otherwise it starts when the visibility hint arrives.
            isInit = true;

            /** 初始化的时候去加载数据                    */
            setParam();
        }
        // Runs on every call, including the first, and keeps the newest Unbinder for onDestroy.
        unbinder2 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {
        // Preferences come from the application instance and supply the stored user id.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        // Both presenters get this fragment as their view and deliver results to the matching
        // callbacks below.
        articleCollectPresenter = new ArticleCollectPresenter(this, mContext);
        courseCollectPresenter = new CourseCollectPresenter(this, mContext);
        // The adapter wraps collectList itself, not a copy.
        collectAdapter = new CollectAdapter(mContext, collectList);
        lvLearn.setAdapter(collectAdapter);
        lvLearn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click is handled only when Util.isNotFastClick returns true, otherwise it is
                // ignored.
                if (Util.isNotFastClick()) {
                    articleType = collectList.get(position).getArticleType();
                    publishFlag = collectList.get(position).getPublishFlag();
                    // Only publishFlag 2 opens anything, and any other value shows a toast
                    // instead. A type of "1" opens VideoDetailActivity and "2" opens
                    // PdfDetailActivity, each with id, score and content as "path". A type of "0"
                    // or null opens LearnDetailActivity with the whole bean. Any other string
                    // leaves intent null, so nothing starts.
                    if (publishFlag == 2) {
                        Intent intent = null;
                        if (articleType != null) {
                            if (articleType.equals("1")) {
                                intent = new Intent(mContext, VideoDetailActivity.class);
                                intent.putExtra("articleId", collectList.get(position).getArticleId());
                                intent.putExtra("articleScore", collectList.get(position).getArticleScore());
                                intent.putExtra("path", collectList.get(position).getArticleContent());
                            } else if (articleType.equals("0")) {
                                intent = new Intent(mContext, LearnDetailActivity.class);
                                // The whole bean travels as a Serializable extra, so it must be
                                // castable to Serializable.
                                intent.putExtra("articleBean", (Serializable) collectList.get(position));
                            } else if (articleType.equals("2")) {
                                intent = new Intent(mContext, PdfDetailActivity.class);
                                intent.putExtra("articleId", collectList.get(position).getArticleId());
                                intent.putExtra("articleScore", collectList.get(position).getArticleScore());
                                intent.putExtra("path", collectList.get(position).getArticleContent());
                            }
                        } else {
                            intent = new Intent(mContext, LearnDetailActivity.class);
                            intent.putExtra("articleBean", (Serializable) collectList.get(position));
                        }
                        if (intent != null) {
                            // Request code 2 is not checked on return. onActivityResult reloads
                            // for any result.
                            startActivityForResult(intent, 2);
                        }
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Util.isNotFastClick()) {
                    // Course rows always open ProjectDetailActivity with the course id, with no
                    // published-state check like the article list has.
                    currentPotion = position;
                    Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                    intent.putExtra("courseId", learnList.get(position).getId());
                    // Uses the same request code as article rows, and returning reloads the list
                    // through onActivityResult.
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    /**
     * Reloads the current list whatever the request and result codes, so changes made on a detail
     * screen show on return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setDates();
    }

    /**
     * 加载数据
     */
    private void setParam() {
        // Loads only once, and only when the view exists and is visible. For example, a hint of
        // true before inflation fails the isInit test. onCreateView then calls again with both
        // flags true, so the load runs and isLoadOver blocks repeats.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = true;
            setDates();
        }
    }

    /**
     * 设置请求数据
     */
    private void setDates() {
        // Shows the list for this type, hides the other, and asks the matching presenter for the
        // user's collection. The results arrive in the callbacks below.
        if (type.equals("left")) {
            lvLearn.setVisibility(View.VISIBLE);
            lvCourse.setVisibility(View.GONE);
            articleCollectPresenter.getCollectList(userId, true);
        } else {
            lvCourse.setVisibility(View.VISIBLE);
            lvLearn.setVisibility(View.GONE);
            courseCollectPresenter.getCollectList(userId, true);
        }
    }

    /**
     * Article errors only show the message and leave the current list as it was.
     */
    @Override
    public void onArticleCollectError(String error) {
        Util.showToast(mContext, error);
    }

    /**
     * The parameter shadows the field, so this.collectList is the adapter's list and collectList
     * is the new result.
     */
    @Override
    public void onArticleCollectSuccess(List<ArticleBean> collectList) {
        // Clearing and notifying first means a null result still leaves the list empty.
        this.collectList.clear();
        collectAdapter.notifyDataSetChanged();
        if (collectList != null) {
            for (int i = 0; i < collectList.size(); i++) {
                // Copies each bean's id into articleId, which the click handler sends as
                // "articleId" to the detail screens.
                collectList.get(i).setArticleId(collectList.get(i).getId());
            }
            this.collectList.addAll(collectList);
            collectAdapter.notifyDataSetChanged();
            // An empty or null result shows tvNoContent. This method never sets it back to hidden.
            if (this.collectList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Course errors hide the course list and show the empty-content text, without a toast.
     */
    @Override
    public void onCourseCollectError(String error) {
        tvNoContent.setVisibility(View.VISIBLE);
        lvCourse.setVisibility(View.GONE);

    }

    /**
     * The list is made visible again, since a previous error may have hidden it.
     */
    @Override
    public void onCourseCollectSuccess(List<CourseBean> courseBeans) {
        this.learnList.clear();
        learnAdapter.notifyDataSetChanged();
        lvCourse.setVisibility(View.VISIBLE);
        // A null list or an empty list both end with tvNoContent visible and no rows.
        if (courseBeans != null) {
            this.learnList.addAll(courseBeans);
            learnAdapter.notifyDataSetChanged();
            if (this.learnList.size() == 0) {
                tvNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            tvNoContent.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 文章收藏
     */
    public class CollectAdapter extends BaseAdapter {
        /**
         * datas is the fragment's collectList, so this adapter shows whatever the success callback
         * last put there.
         */
        private Context mContext;
        private List<ArticleBean> datas;

        public CollectAdapter(Context context, List<ArticleBean> datas) {
            this.mContext = context;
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
            // The row position serves as the id, so ids are not stable across reloads.
            return position;
        }

        /**
         * Rows are recycled: a fresh row gets a holder stored in its tag, and a reused row returns
         * that holder. Every view set only on some branches below can therefore keep state from an
         * earlier item.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_learn, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The icon font is loaded from assets on each call and applied only to the video icon.
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            viewHolder.tvVideoIcon.setTypeface(iconfont);
            viewHolder.tvLearnTitle.setText(datas.get(position).getArticleTitle());
            String articleSign = datas.get(position).getArticleSign();
            // The source line is shown only for a non-null, non-empty sign and hidden otherwise.
            if (articleSign != null) {
                if (!articleSign.equals("")) {
                    viewHolder.tvLearnDepartment.setVisibility(View.VISIBLE);
                    viewHolder.tvLearnDepartment.setText(datas.get(position).getArticleSign());
                } else {
                    viewHolder.tvLearnDepartment.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvLearnDepartment.setVisibility(View.GONE);
            }
            viewHolder.tvLearnTime.setText(datas.get(position).getUpdateDate());
            String folderPath = datas.get(position).getFolderPath();
            RequestOptions options = null;
            // A null or empty folderPath hides both the image area and the video badge.
            if (folderPath != null) {
                if (!folderPath.equals("")) {
                    options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_white)
                            .error(R.mipmap.icon_white).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    viewHolder.llRight.setVisibility(View.VISIBLE);
                    // The image test is a substring match, so a path containing any listed
                    // extension, anywhere, is loaded as a picture with a placeholder and error
                    // image. Other paths are treated as video.
                    if (folderPath.contains("jpg") || folderPath.contains("png") || folderPath.contains("gif") || folderPath.contains("jpeg")
                            || folderPath.contains("bmp") || folderPath.contains("tiff") || folderPath.contains("pcx")) {
                        viewHolder.llVideo.setVisibility(View.GONE);
                        // A path containing "http" is loaded as given. Otherwise Constants.IMG_URL
                        // is prefixed, so "a/b.png" loads IMG_URL + "a/b.png".
                        if (folderPath.contains("http")) {
                            Glide.with(mContext).load(folderPath).apply(options).into(viewHolder.ivLearn);
                        } else {
                            Glide.with(mContext).load(Constants.IMG_URL + folderPath).apply(options).into(viewHolder.ivLearn);
                        }
                    } else {
                        viewHolder.llVideo.setVisibility(View.VISIBLE);
                        // For video paths, Glide is asked for a single frame at the given
                        // microsecond offset, and the URL is always prefixed with IMG_URL.
                        options = new RequestOptions().frame(2000000L).centerCrop();
                        Glide.with(mContext).setDefaultRequestOptions(options).load(Constants.IMG_URL + datas.get(position).getFolderPath()).into(viewHolder.ivLearn);
                    }
                } else {
                    viewHolder.llVideo.setVisibility(View.GONE);
                    viewHolder.llRight.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llVideo.setVisibility(View.GONE);
                viewHolder.llRight.setVisibility(View.GONE);
            }

            /** 设置视频或者图文,视频显示视频时长        */
            String articleTypes = datas.get(position).getArticleType();
            // articleType overrides the badge set above: "0" hides it, "1" shows it, and any other
            // value or null keeps the folderPath decision.
            if (articleTypes != null) {
                if (articleTypes.equals("0")) {
                    viewHolder.llVideo.setVisibility(View.GONE);
                } else if (articleTypes.equals("1")) {
                    viewHolder.llVideo.setVisibility(View.VISIBLE);
                    /** 设置视频时间           */
                    String videoTimes = datas.get(position).getVideoTime();
                    if (videoTimes != null) {
                        if (!videoTimes.equals("")) {
                            // The stored time is parsed as a long and formatted by
                            // Util.getUserTime. A non-numeric string makes parseLong throw, and a
                            // null or empty time leaves tvVideoTime's text unchanged.
                            long videoTime = Long.parseLong(videoTimes);
                            String time = Util.getUserTime(videoTime);
                            viewHolder.tvVideoTime.setText(time);
                        }
                    }
                }
            }
            return view;
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor through the matching
         * ViewBinding class.
         */
        class ViewHolder {
            @BindView(R.id.tv_learn_title)
            TextView tvLearnTitle;
            @BindView(R.id.tv_learn_department)
            TextView tvLearnDepartment;
            @BindView(R.id.tv_learn_time)
            TextView tvLearnTime;
            @BindView(R.id.iv_learn)
            ImageView ivLearn;
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.tv_video_time)
            TextView tvVideoTime;
            @BindView(R.id.ll_video)
            LinearLayout llVideo;
            @BindView(R.id.ll_right)
            LinearLayout llRight;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }


    /**
     * 课程收藏
     */
    public class LearnAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * datas is the fragment's learnList, refilled by onCourseCollectSuccess.
         */
        private List<CourseBean> datas;

        public LearnAdapter(Context context, List<CourseBean> datas) {
            this.mContext = context;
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
            // Position serves as the id, as in CollectAdapter.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_course, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // Both icon views get the asset font. MDFontsUtils.setOcticons then runs on
            // tvVideoIcon and tvVideoTime, so whatever it sets is applied last.
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            viewHolder.tvVideoIcon.setTypeface(iconfont);
            viewHolder.tvDeadlineIcon.setTypeface(iconfont);
            MDFontsUtils.setOcticons(viewHolder.tvVideoIcon);
            MDFontsUtils.setOcticons(viewHolder.tvVideoTime);

            viewHolder.tvLearnTitle.setText(datas.get(position).getName());

            String itemName = datas.get(position).getItemName();
            // A null item name leaves tvLearnType with whatever text the row had before.
            if (itemName != null) {
                viewHolder.tvLearnType.setText(itemName);
            }

            // Compulsory courses show the compulsory label and a deadline row, which is hidden
            // when the date is null or empty. Completed courses colour the deadline color_9b9b9b.
            // Incomplete ones use color_f5a623 when the date equals Util.getCurrentTime().
            // Otherwise a negative comparison gives color_f46c6c and a positive one gives
            // color_409eff. A zero result sets no colour. Non-compulsory courses hide both.
            boolean isOrderly = datas.get(position).isMeCompulsory();
            String finishDate = datas.get(position).getPlanFinishTime();
            boolean isComplete = datas.get(position).isMeComplement();
            if (isOrderly) {
                viewHolder.tvLearnCompulsory.setVisibility(View.VISIBLE);
                viewHolder.llDeadlineTime.setVisibility(View.VISIBLE);
                if (isComplete) {
                    if (finishDate != null) {
                        if (!finishDate.equals("")) {
                            viewHolder.tvDeadlineTime.setText(finishDate);
                        } else {
                            viewHolder.llDeadlineTime.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.llDeadlineTime.setVisibility(View.GONE);
                    }
                    viewHolder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                    viewHolder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                } else {
                    if (finishDate != null) {
                        if (!finishDate.equals("")) {
                            viewHolder.tvDeadlineTime.setText(finishDate);
                            // This is a plain string comparison, so finishDate must be in exactly
                            // the format Util.getCurrentTime returns to count as today.
                            if (finishDate.equals(Util.getCurrentTime())) {
                                /** 截止日期为今天        */
                                viewHolder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                                viewHolder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_f5a623));
                            } else {
                                /** 计算当前时间点是否已经超时间点           */
                                Integer compareSign = Util.getCompareToDate(finishDate, Util.getCurrentTime());
                                if (compareSign < 0) {
                                    /** < 0 超过截止日期                   */
                                    viewHolder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                                    viewHolder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                                } else if (compareSign > 0) {
                                    viewHolder.tvDeadlineIcon.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                                    viewHolder.tvDeadlineTime.setTextColor(mContext.getResources().getColor(R.color.color_409eff));
                                }
                            }
                        } else {
                            viewHolder.llDeadlineTime.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.llDeadlineTime.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.tvLearnCompulsory.setVisibility(View.GONE);
                viewHolder.llDeadlineTime.setVisibility(View.GONE);
            }
            // The completed label depends only on isComplete, whether or not the course is
            // compulsory.
            if (isComplete) {
                viewHolder.tvLearnComplete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvLearnComplete.setVisibility(View.GONE);
            }

            /** 设置课程图片             */
            String titlePicture = datas.get(position).getTitlePicture();
            // Any non-null picture string, even an empty one, shows the image area. It is loaded
            // as given, without the IMG_URL prefix the article list adds.
            if (titlePicture != null) {
                viewHolder.llRight.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_white)
                        .error(R.mipmap.icon_white).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext).load(titlePicture).apply(options).into(viewHolder.ivLearn);
            } else {
                viewHolder.llRight.setVisibility(View.GONE);
            }

            /** 设置包含视频的数量             */
            Integer videoNumbers = datas.get(position).getVideoNumbers();
            // The video badge appears only for counts above 1, showing the count: 3 shows "3",
            // while 1, 0 or null hide it.
            if (videoNumbers != null) {
                if (videoNumbers > 1) {
                    viewHolder.llVideo.setVisibility(View.VISIBLE);
                    viewHolder.tvVideoTime.setText(videoNumbers + "");
                } else {
                    viewHolder.llVideo.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llVideo.setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * Same binding scheme as CollectAdapter's holder, with the extra course fields for type,
         * compulsory, completion and deadline.
         */
        class ViewHolder {
            @BindView(R.id.rl_course_top)
            RelativeLayout rlCourseTop;
            @BindView(R.id.tv_learn_title)
            TextView tvLearnTitle;
            @BindView(R.id.iv_learn)
            ImageView ivLearn;
            @BindView(R.id.tv_video_icon)
            TextView tvVideoIcon;
            @BindView(R.id.tv_video_time)
            TextView tvVideoTime;
            @BindView(R.id.ll_video)
            LinearLayout llVideo;
            @BindView(R.id.ll_right)
            LinearLayout llRight;
            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.tv_learn_compulsory)
            TextView tvLearnCompulsory;
            @BindView(R.id.tv_learn_complete)
            TextView tvLearnComplete;
            @BindView(R.id.tv_learn_type)
            TextView tvLearnType;
            @BindView(R.id.tv_deadline_icon)
            TextView tvDeadlineIcon;
            @BindView(R.id.tv_deadline_time)
            TextView tvDeadlineTime;
            @BindView(R.id.ll_deadline_time)
            LinearLayout llDeadlineTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is detached from its old container because a view can have only one parent.
        // Without this, returning the kept rootView from the next onCreateView would fail when it
        // is added again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        // Only the latest binding is released. unbinder from the first inflate is not unbound
        // here.
        super.onDestroy();
        // unbind the most recent binding so a reused root view can be unbound again
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }
}
