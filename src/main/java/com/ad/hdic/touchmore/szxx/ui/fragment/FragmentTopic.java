/*
 * Shows one tab of a special topic: a paged course list or a paged comment thread with posting,
 * replying, praising and deleting, chosen by the title argument given to newInstance. Loading is
 * lazy: setParam calls setDates only once the layout exists and the tab is visible, and setDates
 * resets to page 1 and asks the matching presenter. Each presenter reports through its I…View
 * callback, which merges results into learnList or commentList and notifies LearnAdapter or
 * CommentAdapter. Refresh and load-more come from RefreshLoadMoreLayout.CallBack. Row clicks
 * record currentPosition, replayPosition and isDelete before each request, because the success
 * callbacks read them to find the row to change.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.model.Comment;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentModel;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentVos;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseModel;
import com.ad.hdic.touchmore.szxx.mvp.model.User;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CancelPraisePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseTopicPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.DeleteCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SavePraisePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SearchCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ICancelPraiseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ICourseView;
import com.ad.hdic.touchmore.szxx.mvp.view.IDeleteCommentView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveCommentView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISavePraiseView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISearchCommentView;
import com.ad.hdic.touchmore.szxx.ui.activity.learn.ProjectDetailActivity;
import com.ad.hdic.touchmore.szxx.ui.adapter.CommentFun;
import com.ad.hdic.touchmore.szxx.ui.adapter.ReplyAdapter;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.FontUtil;
import com.ad.hdic.touchmore.szxx.utils.SoftKeyBoardListener;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.CustomTagHandler;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 专题课程列表（评论列表）
 */
public class FragmentTopic extends Fragment implements ICourseView, ISearchCommentView, ISaveCommentView,
        ISavePraiseView, ICancelPraiseView, IDeleteCommentView, ScrollableHelper.ScrollableContainer,
        RefreshLoadMoreLayout.CallBack {
    /**
     * Pull-to-refresh wrapper for the course list. setDates initialises it in course mode, and the
     * course callbacks stop its spinners.
     */
    @BindView(R.id.refresh_load)
    RefreshLoadMoreLayout mRefreshLoadMore;
    /**
     * Pull-to-refresh wrapper for the comment list. It is initialised only in comment mode and
     * stopped by the comment search callbacks and onLoadMore.
     */
    @BindView(R.id.refresh_comment)
    RefreshLoadMoreLayout mRefreshComment;
    /**
     * Comment count beside the input bar. It always holds the same text that is sent to the host
     * through GetCommentTotal.
     */
    @BindView(R.id.tv_discuss_total)
    TextView tvDiscussTotal;
    @BindView(R.id.tv_discuss_icon)
    TextView tvDiscussIcon;
    /**
     * Top-level comment input. Its trimmed text is copied into commentText and decides the colour
     * of tvPublish.
     */
    @BindView(R.id.et_discuss)
    EditText etDiscuss;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_no_content_icon)
    TextView tvNoContentIcon;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rl_no_content)
    RelativeLayout rlNoContent;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Swaps places with tvPublish: it shows while the keyboard is down and etDiscuss is blank, and
     * hides otherwise.
     */
    @BindView(R.id.ll_right_show)
    LinearLayout llRightShow;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;

    Unbinder unbinder;
    /**
     * Same view as rvTopic, since both use R.id.rv_topic. The course adapter is attached here, and
     * getScrollableView returns this field.
     */
    RecyclerView rvLearn;

    private View view;
    private static final String ARG_TITLE = "arg_title";
    private String mTitle;
    public boolean isVisible = false;//fragment是否可见
    public boolean isInit = false;//Fragment布局是否初始化完成
    public boolean isLoadOver = false;//数据是否加载完成

    private static Context mContext;
    /**
     * One-based page to request. setDates and onRefresh reset it to 1, and the success callbacks
     * clear their list only when it is 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page count from the last successful response of whichever list is active. onLoadMore
     * compares the advanced pageNum against it.
     */
    private int pages = 1;
    /**
     * Index of the course row last opened. onActivityResult reads it when ProjectDetailActivity
     * returns, and it is -1 until a row is tapped.
     */
    private int currentPotion = -1;//刷新当前项
    private SharedPreferences sp;
    /**
     * Read from SharedPreferences in onCreateView, with 0 when absent. It is sent with every
     * request and compared with each comment's user id to decide whether delete is offered.
     */
    private Long userId;
    private String userName;
    private String avatar;

    private List<CourseBean> learnList = new ArrayList<>();
    private LearnAdapter learnAdapter;

    private CommentAdapter commentAdapter;
    private List<CommentModel> commentList = new ArrayList<>();

    private String commentText;
    private Long specialId;

    private CourseTopicPresenter courseTopicPresenter;
    private SearchCommentPresenter searchCommentPresenter;
    private SaveCommentPresenter saveCommentPresenter;
    private SavePraisePresenter savePraisePresenter;
    private CancelPraisePresenter cancelPraisePresenter;
    private DeleteCommentPresenter deleteCommentPresenter;
    /**
     * Comment row targeted by the last reply, praise or delete click. The success callbacks index
     * commentList with it, so a row click must set it before the request.
     */
    private Integer currentPosition;
    private DialogCenter dialogCenter;
    /**
     * Server total for the thread. A new top-level comment adds 1 locally and a top-level delete
     * subtracts 1, without a reload.
     */
    private int total = 0;
    /**
     * Index inside a comment's reply list, picked by long-press. It is read only when isDelete is
     * false.
     */
    private int replayPosition = 0;
    /**
     * Tells onDeleteCommentSuccess what to remove. true means the top-level comment at
     * currentPosition, false means reply replayPosition inside it.
     */
    private boolean isDelete = true;

    /**
     * Scratch lists that onSaveCommentSuccess uses to regroup commentList into pinned rows
     * followed by the rest. Both are cleared at the start of each regroup.
     */
    private List<CommentModel> commentTopList = new ArrayList<>();
    private List<CommentModel> commentModelList = new ArrayList<>();

    /**
     * description: 设置评论内容
     */
    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
        // Only the comment tab posts. The save runs 1200 ms later on a Handler bound to the
        // calling thread's Looper, so this must be called from a thread that has one, such as the
        // main thread.
        if ("评论".equals(mTitle)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // commentText here is the parameter captured by the Runnable, not the field.
                    // Integer.parseInt of the decimal string narrows specialId to int and throws
                    // NumberFormatException outside int range. The reply id is null, unlike the
                    // row reply path, which passes the parent comment's id.
                    saveCommentPresenter.saveComment(Integer.parseInt("" + String.valueOf(specialId)), userId, commentText, null, "9");
                }
            }, 1200);
        }
    }

    /**
     * Title and specialId go into the arguments bundle, which Android restores when it re-creates
     * the fragment; onCreate reads them back from there. specialId must be non-null because
     * putLong takes a primitive.
     */
    public static FragmentTopic newInstance(String arg_title, Long specialId) {
        FragmentTopic fragment = new FragmentTopic();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, arg_title);
        bundle.putLong("specialId", specialId);
        fragment.setArguments(bundle);
        return fragment;
    }

    //可见、布局已初始化且数据未加载时才加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        // The hint can arrive before onCreateView. setParam then does nothing while isInit is
        // false, and onCreateView calls setParam again once the layout is ready.
        setParam();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is set only by newInstance. getLong yields 0 if the "specialId" key is
        // missing.
        mTitle = getArguments().getString(ARG_TITLE);
        specialId = getArguments().getLong("specialId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_topic, container, false);
        unbinder = ButterKnife.bind(this, view);

        mContext = getActivity();
        // Looks up again the two refresh layouts that ButterKnife.bind has already assigned. Both
        // lookups resolve to the same views of fragment_topic.
        mRefreshLoadMore = view.findViewById(R.id.refresh_load);
        mRefreshComment = view.findViewById(R.id.refresh_comment);

        // The icon glyphs in these TextViews come from the iconfont.ttf asset, so they show as
        // icons only after this typeface is set.
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvDiscussIcon.setTypeface(iconfont);
        tvNoContentIcon.setTypeface(iconfont);

        sp = ApplicationExtension.getInstance().getSp(mContext);
        // Missing preferences fall back to user 0 and an empty name and avatar. The name and
        // avatar are later copied onto comments and replies the user posts, so these values appear
        // on them.
        userId = sp.getLong("userId", 0L);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");

        // Both fields are looked up again by id. rvLearn gets the course adapter over learnList,
        // which starts empty and is filled by onCourseSuccess.
        rvLearn = view.findViewById(R.id.rv_topic);
        rvComment = view.findViewById(R.id.rv_comment);
        rvLearn.setLayoutManager(new LinearLayoutManager(mContext));
        learnAdapter = new LearnAdapter(mContext, learnList);
        rvLearn.setAdapter(learnAdapter);

        // Builds commentAdapter over the still-empty commentList and attaches it to rvComment.
        // onSearchCommentSuccess calls updateComment again for each loaded page.
        updateComment();

        rvComment.setLayoutManager(new LinearLayoutManager(mContext));

        //初始化Presenter
        courseTopicPresenter = new CourseTopicPresenter(this, mContext);
        // Each presenter reports back to this fragment through its view interface. All must exist
        // before setParam below, because setDates calls them at once.
        searchCommentPresenter = new SearchCommentPresenter(this, mContext);
        saveCommentPresenter = new SaveCommentPresenter(this, mContext);
        savePraisePresenter = new SavePraisePresenter(this, mContext);
        cancelPraisePresenter = new CancelPraisePresenter(this, mContext);
        deleteCommentPresenter = new DeleteCommentPresenter(this, mContext);

        //设置评论的监听输入框
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // While the keyboard is open, the publish button replaces the right-hand icons
                // whatever the text.
                llRightShow.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                // On close, the icons return only if the trimmed input is blank. Otherwise
                // tvPublish stays visible in color_409eff, so typed text can still be sent after
                // the keyboard is dismissed.
                commentText = etDiscuss.getText().toString().trim();
                if ("".equals(commentText)) {
                    llRightShow.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    llRightShow.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });

        etDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recolouring on each edit keeps tvPublish in step with the trimmed text.
                // Whitespace-only input counts as empty and gets color_9b9b9b.
                commentText = etDiscuss.getText().toString().trim();
                if (commentText.length() == 0) {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    tvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                }
            }
        });


        // Set only after views, adapters and presenters exist, so setParam cannot reach setDates
        // on a half-built fragment.
        isInit = true;
        /**初始化的时候去加载数据**/
        setParam();

        return view;
    }

    /**
     * description: 加载代码块
     */
    private void setParam() {
        // Loads only when the layout is built, the tab is visible and isLoadOver is false.
        // Otherwise the call is ignored until the next setUserVisibleHint or onCreateView.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = false;
            setDates();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 matches the one LearnAdapter uses when it opens ProjectDetailActivity. On
        // result code 2, the course stored in currentPotion gets meComplement set and the list is
        // redrawn, without a server reload.
        if (requestCode == 3 && resultCode == 2) {
            if ("课程".equals(mTitle)) {
                if (!learnList.get(currentPotion).getMeComplement()) {
                    learnList.get(currentPotion).setMeComplement(true);
                    learnAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setDates() {
        pageNum = 1;
        // Course mode tells the host that page 0 is active, arms auto load-more on
        // mRefreshLoadMore, shows only rlCourse and fetches page 1. The else branch does the same
        // for comments with page 1 and rlComment. The host must implement IsCurrentPage, or the
        // cast throws ClassCastException.
        if ("课程".equals(mTitle)) {
            ((FragmentTopic.IsCurrentPage) mContext).setCurrentPage(0);
            mRefreshLoadMore.init(new RefreshLoadMoreLayout.Config(this).autoLoadMore());
            rlCourse.setVisibility(View.VISIBLE);
            rlComment.setVisibility(View.GONE);
            courseTopicPresenter.getCourseTopicList(pageNum, pageSize, userId, specialId, false);
        } else {
            ((FragmentTopic.IsCurrentPage) mContext).setCurrentPage(1);
            mRefreshComment.init(new RefreshLoadMoreLayout.Config(this).autoLoadMore());
            rlCourse.setVisibility(View.GONE);
            rlComment.setVisibility(View.VISIBLE);
            searchCommentPresenter.getCommentList(pageNum, pageSize, userId, Integer.parseInt("" + specialId), 9, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields are null, so view code must not run once the view is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_discuss, R.id.ll_right, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_discuss:

                break;
            case R.id.ll_right:

                break;
            case R.id.tv_publish:
                // Util.isNotFastClick filters out repeated taps. Only non-blank trimmed text is
                // sent; otherwise a toast asks for input.
                if (Util.isNotFastClick()) {
                    commentText = etDiscuss.getText().toString().trim();
                    if (!"".equals(commentText)) {
                        saveCommentPresenter.saveComment(Integer.parseInt("" + specialId), userId, commentText, null, "9");
                    } else {
                        Util.showToast(mContext, "请先输入评论内容!");
                    }
                }
                break;
        }
    }


    @Override
    public void onCourseError(String errorMessage) {
        // On failure the whole course list is dropped, including rows from earlier pages, so the
        // size check that follows always finds 0 and shows tvNoContent.
        learnList.clear();
        learnAdapter.notifyDataSetChanged();
        if (learnList.size() == 0) {
            tvNoContent.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.GONE);
        }

        mRefreshLoadMore.stopLoadMore();
        mRefreshLoadMore.stopRefresh();
    }

    @Override
    public void onCourseSuccess(CourseModel courseModel) {
        if (null != courseModel) {
            // Page 1 replaces the list and later pages append. The empty message shows only when
            // page 1 returns no rows. For example, with pages=3 and pageNum=2 returning 0 rows,
            // earlier rows stay and the message stays hidden.
            if (pageNum == 1) {
                learnList.clear();
            }
            pages = courseModel.getPages();
            learnList.addAll(courseModel.getList());

            learnAdapter.notifyDataSetChanged();

            tvNoContent = view.findViewById(R.id.tv_no_content);
            // Judged on the rows just received, not on learnList, so an empty later page never
            // shows the empty message.
            if (courseModel.getList().size() == 0 && pageNum == 1) {
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                tvNoContent.setVisibility(View.GONE);
            }
        } else {
            learnList.clear();
            tvNoContent.setVisibility(View.VISIBLE);
            learnAdapter.notifyDataSetChanged();
        }

        mRefreshLoadMore.stopLoadMore();
        mRefreshLoadMore.stopRefresh();
    }


    //更新评论列表
    private void updateComment() {
        // A fresh CommentAdapter is built over the shared commentList every time. Of the tag
        // handler callbacks, only a content tap does anything: it opens the input with the tapped
        // commentator and no reply id.
        commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment,
                new CustomTagHandler(mContext, new CustomTagHandler.OnCommentClickListener() {
                    @Override
                    public void onCommentatorClick(View view, User user) {
                    }

                    @Override
                    public void onReceiverClick(View view, User user) {

                    }

                    @Override
                    public void onContentClick(View view, User commentator, User receiver) {
                        inputComment(view, commentator, null);
                    }
                })
        );

        // Skips attaching when rvComment is null, for example after unbind has cleared it, while
        // still replacing commentAdapter.
        if (rvComment != null) {
            rvComment.setAdapter(commentAdapter);
        }
    }

    //输入并提交评论
    public void inputComment(View view, User user, Long replyId) {
        // CommentFun.inputComment shows the input and hands back the typed text. replyId is passed
        // to saveComment unchanged: the parent comment's id for a row reply, or null.
        CommentFun.inputComment(getActivity(), rvComment, view, user, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String text) {
                saveCommentPresenter.saveComment(Integer.parseInt("" + String.valueOf(specialId)), userId, text, replyId, "9");
            }
        });
    }

    /**
     * description: 返回可以滑动的View
     */
    @Override
    public View getScrollableView() {
        // Returns the course list in both modes, so the outer scrollable container always tracks
        // rvLearn.
        return rvLearn;
    }

    @Override
    public void onSearchCommentError(String errorMessage) {
        // A failed comment fetch shows the placeholder and hides the list on any page, leaving
        // commentList as it was.
        rlNoContent.setVisibility(View.VISIBLE);
        rvComment.setVisibility(View.GONE);
        mRefreshComment.stopLoadMore();
        mRefreshComment.stopRefresh();
    }

    @Override
    public void onSearchCommentSuccess(Comment comment) {
        rvComment.setVisibility(View.VISIBLE);
        // The clear happens before the null check, so a null page-1 result still empties the list.
        if (pageNum == 1) {
            commentList.clear();
        }
        if (null != comment) {
            pages = comment.getPages();
            commentList.addAll(comment.getResultVos());
            // Rebuilds the adapter instead of notifying, so every row is bound again from
            // commentList.
            updateComment();

            if (commentList.size() > 0) {
                rlNoContent.setVisibility(View.GONE);

                total = comment.getTotal();
                // Totals under 10000 show as the plain number, for example 523 becomes "523". From
                // 10000 up, the text is Util.deciMal(total, 10000) followed by "w+". The same
                // string goes to both tvDiscussTotal and the host.
                if (total < 10000) {
                    ((GetCommentTotal) mContext).setCommentTotal("" + total);
                    tvDiscussTotal.setText("" + total);
                } else {
                    ((GetCommentTotal) mContext).setCommentTotal(Util.deciMal(total, 10000) + "w+");
                    tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
                }
            } else {
                tvDiscussTotal.setText("");
                ((GetCommentTotal) mContext).setCommentTotal("");
            }
        }

        // The placeholder depends on the merged list only when on page 1. Any later page, even an
        // empty one, hides it.
        if (commentList.size() == 0 && pageNum == 1) {
            if (null != rlNoContent) {
                rlNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != rlNoContent) {
                rlNoContent.setVisibility(View.GONE);
            }
        }
        mRefreshComment.stopLoadMore();
        mRefreshComment.stopRefresh();
    }


    @Override
    public void onSaveCommentError(String errorMessage) {
        Util.showToast(mContext, errorMessage);
    }

    @Override
    public void onSaveCommentSuccess(CommentModel commentModel) {
        // Resets the input bar to its idle state and reveals the list in case it was showing the
        // empty placeholder.
        etDiscuss.setText("");
        llRightShow.setVisibility(View.VISIBLE);
        tvPublish.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        rvComment.setVisibility(View.VISIBLE);
        // A reply id of 0 marks a top-level comment. Any other value is a reply, attached to the
        // row at currentPosition.
        if (commentModel.getReplyId() == 0) {
            // The new comment's display fields are filled locally: the user's name and avatar, a
            // praise count of 0 and an unpraised state.
            commentModel.setUsername(userName);
            commentModel.setAvatar(avatar);
            commentModel.setPraiseNumber(0);
            commentModel.setMePraise(false);

            commentTopList.clear();
            commentModelList.clear();

            // Splits commentList so that pinned rows (topOne == 1) stay first. A null or other
            // topOne counts as unpinned.
            for (int i = 0; i < commentList.size(); i++) {
                if (null != commentList.get(i).getTopOne()) {
                    if (commentList.get(i).getTopOne() == 1) {
                        commentTopList.add(commentList.get(i));
                    } else {
                        commentModelList.add(commentList.get(i));
                    }
                } else {
                    commentModelList.add(commentList.get(i));
                }
            }

            // The new comment goes after the pinned rows and before all others. For example, [P1,
            // A, B] becomes [P1, New, A, B].
            commentTopList.add(commentModel);
            commentList.clear();
            commentList.addAll(commentTopList);
            commentList.addAll(commentModelList);

            commentAdapter.notifyDataSetChanged();
            // Scrolls the comment list back so the new comment near the top can be seen.
            rvComment.scrollTo(0, rvComment.getTop());

            // Keeps the count in step without a reload. The same 10000 / "w+" formatting as
            // onSearchCommentSuccess applies, for example 9999 + 1 switches to the deciMal form.
            total = total + 1;
            if (total < 10000) {
                tvDiscussTotal.setText("" + total);
                ((GetCommentTotal) mContext).setCommentTotal("" + total);
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
                ((GetCommentTotal) mContext).setCommentTotal(Util.deciMal(total, 10000) + "w+");
            }
        } else {
            // Replies are stored as CommentVos nested in the parent. Only the fields copied here
            // reach the reply list, with the local user's name as author.
            CommentVos commentVos = new CommentVos();
            commentVos.setId(commentModel.getId());
            commentVos.setUsername(userName);
            commentVos.setArticleId(commentModel.getArticleId());
            commentVos.setUserId(commentModel.getUserId());
            commentVos.setCommentText(commentModel.getCommentText());
            commentVos.setCommentTime(commentModel.getCommentTime());
            commentVos.setReplyId(commentModel.getReplyId());

            // Creates the reply list on the first reply. Later replies append to the existing
            // list.
            if (null == commentList.get(currentPosition).getCommentVos()) {
                List<CommentVos> voses = new ArrayList<>();
                voses.add(commentVos);
                commentList.get(currentPosition).setCommentVos(voses);
            } else {
                commentList.get(currentPosition).getCommentVos().add(commentVos);
            }

            commentAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCancelPraiseError(String errorMessage) {
        Util.showToast(mContext, errorMessage);
    }

    @Override
    public void onCancelPraiseSuccess() {
        // Adjusts the row by one locally instead of reloading. It relies on currentPosition set by
        // the like click.
        commentList.get(currentPosition).setMePraise(false);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() - 1);
        commentAdapter.notifyDataSetChanged();
    }


    @Override
    public void onSavePraiseError(String errorMessage) {
        Util.showToast(mContext, errorMessage);
    }

    @Override
    public void onSavePraiseSuccess() {
        // Mirror of onCancelPraiseSuccess: marks the row praised and adds 1 to its count.
        commentList.get(currentPosition).setMePraise(true);
        commentList.get(currentPosition).setPraiseNumber(commentList.get(currentPosition).getPraiseNumber() + 1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteCommentError(String errorMessage) {
        Util.showToast(mContext, errorMessage);
    }

    @Override
    public void onDeleteCommentSuccess() {
        // isDelete, set by the click that opened the dialog, chooses what to remove. true removes
        // the whole comment and lowers total; false removes only the reply at replayPosition.
        if (isDelete) {
            CommentModel model = commentList.get(currentPosition);
            // Removes by object equality, so the first element equal to the model is removed.
            commentList.remove(model);

            total = total - 1;
            if (total < 10000) {
                tvDiscussTotal.setText("" + total);
                ((GetCommentTotal) mContext).setCommentTotal("" + total);
            } else {
                tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
                ((GetCommentTotal) mContext).setCommentTotal(Util.deciMal(total, 10000) + "w+");
            }
        } else {
            // Only the parent's reply list shrinks. total is left unchanged for reply deletes.
            commentList.get(currentPosition).getCommentVos().remove(replayPosition);
        }

        // Shows the placeholder once the list empties. This method never hides it.
        if (commentList.size() == 0) {
            rlNoContent.setVisibility(View.VISIBLE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Clears the active list at once so old rows vanish while page 1 reloads.
        pageNum = 1;
        if ("课程".equals(mTitle)) {
            learnList.clear();
            learnAdapter.notifyDataSetChanged();
            courseTopicPresenter.getCourseTopicList(pageNum, pageSize, userId, specialId, false);
        } else {
            commentList.clear();
            commentAdapter.notifyDataSetChanged();
            searchCommentPresenter.getCommentList(pageNum, pageSize, userId, Integer.parseInt("" + specialId), 9, false);
        }
    }

    @Override
    public void onLoadMore() {
        // pageNum advances before the check. With pages=2, the first call requests page 2; the
        // next sets pageNum to 3 and only stops the spinner.
        pageNum++;
        if (pageNum <= pages) {
            if ("课程".equals(mTitle)) {
                courseTopicPresenter.getCourseTopicList(pageNum, pageSize, userId, specialId, false);
            } else {
                searchCommentPresenter.getCommentList(pageNum, pageSize, userId, Integer.parseInt("" + specialId), 9, false);
            }
        } else {
            if ("课程".equals(mTitle)) {
                mRefreshLoadMore.stopLoadMore();
            } else {
                mRefreshComment.stopLoadMore();
            }
        }
    }

    /**
     * Implemented by the host activity. setDates passes 0 in course mode and 1 in comment mode.
     */
    public interface IsCurrentPage {
        void setCurrentPage(int currentPage);
    }


    /**
     * Implemented by the host activity. It receives the same count string shown in tvDiscussTotal,
     * or an empty string when a loaded page leaves the list empty.
     */
    public interface GetCommentTotal {
        void setCommentTotal(String commentTotalss);
    }


    /**
     * Binds course rows from the list it is given, here the fragment's own learnList. Changes the
     * fragment makes to that list show after notifyDataSetChanged.
     */
    public class LearnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<CourseBean> datas;

        public LearnAdapter(Context mContext, List<CourseBean> datas) {
            this.mContext = mContext;
            this.datas = datas;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_course, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder holders = (ViewHolder) holder;
            // The icon typeface is loaded again on every bind for the two icon views, then
            // FontUtil styles the video views.
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holders.tvVideoIcon.setTypeface(iconfont);
            holders.tvDeadlineIcon.setTypeface(iconfont);
            FontUtil.setOcticons(holders.tvVideoIcon);
            FontUtil.setOcticons(holders.tvVideoTime);

            holders.tvLearnTitle.setText(datas.get(position).getName());

            //是否分类
            String itemName = datas.get(position).getItemName();
            if (null != itemName) {
                holders.tvLearnType.setText(itemName);
            }

            boolean meCompulsory = datas.get(position).isMeCompulsory();
            String planFinishTime = datas.get(position).getPlanFinishTime();
            boolean meComplement = datas.get(position).isMeComplement();

            // Compulsory rows show a deadline. Completed ones grey it with color_9b9b9b. Pending
            // ones colour it by comparing with Util.getCurrentTime: color_f5a623 when the strings
            // are equal, color_f46c6c when Util.getCompareToDate is negative, color_409eff when
            // positive.
            if (meCompulsory) {
                holders.tvLearnCompulsory.setVisibility(View.VISIBLE);
                holders.llDeadlineTime.setVisibility(View.VISIBLE);

                if (meComplement) {
                    // A null or empty planFinishTime hides the whole deadline line in both the
                    // completed and pending branches.
                    if (null != planFinishTime) {
                        if (!"".equals(planFinishTime)) {
                            holders.tvDeadlineTime.setText(planFinishTime);
                        } else {
                            holders.llDeadlineTime.setVisibility(View.GONE);
                        }
                    } else {
                        holders.llDeadlineTime.setVisibility(View.GONE);
                    }
                    holders.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                    holders.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    if (null != planFinishTime) {
                        if (!"".equals(planFinishTime)) {
                            holders.tvDeadlineTime.setText(planFinishTime);

                            if (planFinishTime.equals(Util.getCurrentTime())) {
                                holders.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                                holders.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
                            } else {
                                Integer compare = Util.getCompareToDate(planFinishTime, Util.getCurrentTime());
                                if (compare < 0) {
                                    holders.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                    holders.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                                } else if (compare > 0) {
                                    holders.tvDeadlineIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                    holders.tvDeadlineTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_409eff));
                                }
                            }
                        } else {
                            holders.llDeadlineTime.setVisibility(View.GONE);
                        }
                    } else {
                        holders.llDeadlineTime.setVisibility(View.GONE);
                    }
                }
            } else {
                holders.tvLearnCompulsory.setVisibility(View.GONE);
                holders.llDeadlineTime.setVisibility(View.GONE);
            }

            // The pin marker shows only for topOne == 1; null or any other value hides it.
            Integer topOne = datas.get(position).getTopOne();
            if (null != topOne) {
                if (topOne == 1) {
                    holders.tvLearnTop.setVisibility(View.VISIBLE);
                } else {
                    holders.tvLearnTop.setVisibility(View.GONE);
                }
            } else {
                holders.tvLearnTop.setVisibility(View.GONE);
            }

            if (meComplement) {
                holders.tvLearnComplete.setVisibility(View.VISIBLE);
            } else {
                holders.tvLearnComplete.setVisibility(View.GONE);
            }

            String titlePicture = datas.get(position).getTitlePicture();
            // Without a title picture, the whole right-hand image block is hidden. With one, Glide
            // centre-crops it into ivLearn, shows icon_white while loading or on error, and caches
            // the decoded resource on disk.
            if (null != titlePicture) {
                holders.llRight.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_white)
                        .error(R.mipmap.icon_white)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                Glide.with(mContext)
                        .load(titlePicture)
                        .apply(options)
                        .into(holders.ivLearn);
            } else {
                holders.llRight.setVisibility(View.GONE);
            }

            Integer videoNumbers = datas.get(position).getVideoNumbers();
            if (null != videoNumbers) {
                // The video badge appears only for more than one video. For example, 3 shows "3",
                // while 1 or null hides it.
                if (videoNumbers > 1) {
                    holders.llVideo.setVisibility(View.VISIBLE);
                    holders.tvVideoTime.setText("" + videoNumbers);
                } else {
                    holders.llVideo.setVisibility(View.GONE);
                }
            } else {
                holders.llVideo.setVisibility(View.GONE);
            }

            holders.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isNotFastClick()) {
                        // Stores the row for onActivityResult. The request code 3 used here must
                        // match the check there.
                        currentPotion = position;
                        Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                        intent.putExtra("courseId", learnList.get(position).getId());
                        // Starts the activity through the fragment, so the result is delivered to
                        // this fragment's onActivityResult.
                        startActivityForResult(intent, 3);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }
    }

    /**
     * Binds top-level comments, each with a nested reply list. Its click handlers write
     * currentPosition, replayPosition and isDelete on the fragment before calling a presenter,
     * because the presenter callbacks change commentList at that position.
     */
    public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<CommentModel> datas;

        private EditText etComment;
        private LinearLayout llComment;
        /**
         * Replaced on every bind, so each row's list view gets its own ReplyAdapter over that
         * comment's reply list.
         */
        private ReplyAdapter replyAdapter;

        private CustomTagHandler mTagHandler;

        public CommentAdapter(Context mContext, List<CommentModel> datas, LinearLayout llComment, EditText etComment, CustomTagHandler mTagHandler) {
            this.mContext = mContext;
            this.datas = datas;
            this.llComment = llComment;
            this.etComment = etComment;
            this.mTagHandler = mTagHandler;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_comment_list, parent, false);
            return new ViewHolderComment(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ViewHolderComment holders = (ViewHolderComment) holder;
            final CommentModel model = datas.get(position);
            Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holders.tvLikeIcon.setTypeface(iconfont);
            holders.tvReply.setTypeface(iconfont);

            // The avatar URL is Constants.IMG_URL followed by the stored avatar path. icon_user is
            // shown on error.
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(2000000).centerCrop().error(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + datas.get(position).getAvatar())
                    .into(holders.ivUser);


            final Long commentId = model.getId();

            String userName = model.getUsername();
            if (null != userName) {
                holders.tvUserName.setText(userName);
            } else {
                holders.tvUserName.setText("");
            }

            // A userStatus of -1 greys the name, other values show it in color_2d73ba, and null
            // leaves the colour unchanged.
            Integer userStatus = datas.get(position).getUserStatus();
            if (null != userStatus) {
                if (userStatus == -1) {
                    holders.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
                } else {
                    holders.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
                }
            }

            Integer topOne = datas.get(position).getTopOne();
            if (null != topOne) {
                if (topOne == 1) {
                    holders.tvTopOne.setVisibility(View.VISIBLE);
                } else {
                    holders.tvTopOne.setVisibility(View.GONE);
                }
            }

            String commentText = model.getCommentText();
            if (null != commentText) {
                holders.tvComment.setText(commentText);
            }

            Integer praiseNumber = model.getPraiseNumber();
            if (null != praiseNumber) {
                if (praiseNumber < 10000) {
                    holders.tvLikeTotal.setText("" + praiseNumber);
                } else {
                    holders.tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
                }
            }

            // Captured at bind time. The like click uses it to choose between cancel and save, and
            // the praise callbacks call notifyDataSetChanged so it is read again afterwards.
            final boolean mePraise = model.isMePraise();
            if (mePraise) {//已点赞
                holders.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
                holders.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890ff));
                holders.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
            } else {
                holders.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
                holders.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
                holders.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
            }

            String commentTime = model.getCommentTime();
            if (null != commentTime) {
                holders.tvCreateTime.setText(commentTime);
            }

            // The nested list shows only when the comment has at least one reply. A null reply
            // list hides it and gets no adapter.
            if (null != datas.get(position).getCommentVos()) {
                if (datas.get(position).getCommentVos().size() > 0) {
                    holders.lvCommentList.setVisibility(View.VISIBLE);
                } else {
                    holders.lvCommentList.setVisibility(View.GONE);
                }
                replyAdapter = new ReplyAdapter(mContext, datas.get(position).getCommentVos());
                holders.lvCommentList.setAdapter(replyAdapter);
            } else {
                holders.lvCommentList.setVisibility(View.GONE);
            }

            // Delete is offered only on comments whose user id equals the logged-in userId.
            if (userId.longValue() == datas.get(position).getUserId().longValue()) {
                holders.tvCommentDelete.setVisibility(View.VISIBLE);
            } else {
                holders.tvCommentDelete.setVisibility(View.GONE);
            }

            holders.tvCommentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isNotFastClick()) {
                        // Records the row and marks a top-level delete before the dialog opens,
                        // because onDeleteCommentSuccess reads both fields.
                        currentPosition = position;
                        isDelete = true;

                        dialogCenter = new DialogCenter(mContext).builder()
                                .setGravity(Gravity.CENTER)
                                .setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000))
                                .setCancelable(false)
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogCenter.dismiss();
                                        // Deletes by the comment id captured when the row was
                                        // bound.
                                        deleteCommentPresenter.deleteComment(specialId, userId, commentId);
                                    }
                                });
                        dialogCenter.show();
                    }
                }
            });

            holders.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lets onSaveCommentSuccess attach the resulting reply to this row. The row's
                    // comment id is sent as replyId.
                    currentPosition = position;
                    inputComment(view, null, datas.get(position).getId());
                }
            });

            holders.llLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        Long commentId = datas.get(position).getId();
                        // A praised row cancels and an unpraised row saves. currentPosition set
                        // just above tells the callback which row to update.
                        if (mePraise) {
                            cancelPraisePresenter.cancelPraise(userId, commentId);
                        } else {
                            savePraisePresenter.savePraise(userId, commentId);
                        }
                    }
                }
            });


            holders.lvCommentList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only the viewer's own reply opens the delete dialog. currentPosition,
                    // replayPosition and isDelete=false are set either way, and returning true
                    // consumes the long press in all cases.
                    if (Util.isNotFastClick()) {
                        currentPosition = position;
                        replayPosition = i;
                        isDelete = false;

                        // Compares with the user id of reply i inside this comment, not the
                        // comment's own author.
                        if (userId.longValue() == datas.get(position).getCommentVos().get(i).getUserId().longValue()) {
                            dialogCenter = new DialogCenter(mContext).builder()
                                    .setGravity(Gravity.CENTER)
                                    .setTitle("是否删除此条评论？", ContextCompat.getColor(mContext, R.color.color_000000))
                                    .setCancelable(false)
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .setPositiveButton("确认", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogCenter.dismiss();

                                            deleteCommentPresenter.deleteComment(specialId, userId, datas.get(position).getCommentVos().get(i).getId());
                                        }
                                    });
                            dialogCenter.show();
                        }
                    }
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids equal positions, so an id changes whenever rows are inserted or removed
            // above it.
            return position;
        }

        /**
         * Row holder for item_comment_list. Its fields are package-visible so the binding class
         * can assign them when ButterKnife.bind runs in the constructor.
         */
        class ViewHolderComment extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_user)
            CircleImageView ivUser;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.tv_create_time)
            TextView tvCreateTime;
            @BindView(R.id.tv_comment_delete)
            TextView tvCommentDelete;
            @BindView(R.id.btn_input_comment)
            TextView tvReply;
            @BindView(R.id.tv_like_icon)
            TextView tvLikeIcon;
            @BindView(R.id.tv_like_total)
            TextView tvLikeTotal;
            @BindView(R.id.ll_like)
            LinearLayout llLike;
            @BindView(R.id.lv_comment_list)
            MyListView lvCommentList;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;
            @BindView(R.id.tv_top_one)
            TextView tvTopOne;

            public ViewHolderComment(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Row holder for item_course used by LearnAdapter. ButterKnife.bind fills its package-visible
     * fields from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_learn_top)
        TextView tvLearnTop;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
