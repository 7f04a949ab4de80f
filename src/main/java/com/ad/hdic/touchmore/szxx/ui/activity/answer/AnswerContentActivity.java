/*
 * Runs a quiz session: it loads a list of questions through TitlePresenter, shows one question at
 * a time with its options in a list, grades each answer when confirm is tapped, and at the end
 * uploads the collected RecordBean list, then the points, before opening CompleteActivity. The
 * presenters report back through the ITitleView, IScoreGroupView, ISaveRecordView, ISaveScoreView
 * and IAnswerCountView callbacks, and each callback starts the next step: loaded questions trigger
 * the points and attempt-count queries, a saved record triggers the points save, and the points
 * save opens the completion screen. Fields such as currentPage, answerList, rightList, result and
 * resultPosition hold the state of the question on screen, and the inner AnswerAdapter reads them
 * when it draws each option. A one-second Handler loop counts the elapsed seconds handed to the
 * completion screen.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.model.AnswerCount;
import com.ad.hdic.touchmore.szxx.mvp.model.OptionObject;
import com.ad.hdic.touchmore.szxx.mvp.model.RecordBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreGroup;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.AnswerCountPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveRecorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScoreGroupPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.TitlePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IAnswerCountView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveRecordView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreGroupView;
import com.ad.hdic.touchmore.szxx.mvp.view.ITitleView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.utils.UtilTools;
import com.ad.hdic.touchmore.szxx.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the five presenter view interfaces so each presenter created in initView can deliver
 * its success or error result to this activity.
 */
public class AnswerContentActivity extends BaseActivity implements ITitleView,IScoreGroupView, ISaveRecordView, ISaveScoreView,
        IAnswerCountView{
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_title_icon)
    TextView tvTitleIcon;
    @BindView(R.id.tv_book_icon)
    TextView tvBookIcon;
    @BindView(R.id.tv_title_total)
    TextView tvTitleTotal;
    @BindView(R.id.tv_title_current)
    TextView tvTitleCurrent;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_answer_editor)
    TextView tvAnswerEditor;
    @BindView(R.id.tv_title_multi)
    TextView tvTitleMulti;
    @BindView(R.id.lv_title)
    MyListView lvTitle;
    @BindView(R.id.tv_error_icon)
    TextView tvErrorIcon;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_answer_hint)
    TextView tvAnswerHint;
    @BindView(R.id.tv_right_icon)
    TextView tvRightIcon;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_error_show)
    LinearLayout llErrorShow;
    @BindView(R.id.ll_look_hint)
    LinearLayout llLookHint;
    @BindView(R.id.ll_next_page)
    LinearLayout llNextPage;
    @BindView(R.id.tv_no_title)
    TextView tvNoTitle;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    private Context mContext;
    private AnswerAdapter answerAdapter; //选项ListView适配器
    private List<TitleBean> titleList = new ArrayList<>();//获取的题目集合
    private List<OptionObject> answerList = new ArrayList<>();//获取到的答案列表选择
    /**
     * 100 means no option has been tapped yet; the confirm handler refuses to grade while it holds
     * this value, and the adapter compares it with each row position to highlight the
     * single-choice selection.
     */
    private int currentPosition = 100;//选中的位置
    private int currentPage = 0;  //当前页
    private PopupWindow popupWindow = null;
    private LinearLayout llPopup;
    /**
     * Read by the adapter together with resultPosition in single-choice mode, or with each
     * option's isRight flag in multi-choice mode, to pick the check or the error mark.
     */
    private boolean result = false;//点击后的结果,是否选择正确
    /**
     * Row index graded by the last confirm, 100 meaning none; only the single-choice branch of the
     * adapter reads it.
     */
    private int resultPosition = 100;
    /**
     * Letters in row order, for example "A" or "AC", compared with rightRank using equals.
     */
    private String rank; //得到选择答案的序号;
    private String rightRank;//得到正确答案的序号
    private Integer answerId;
    /**
     * Finished records, one per question left behind; the record of the question on screen is
     * added only when the user moves on or submits.
     */
    private List<RecordBean> recordList = new ArrayList<>();
    /**
     * Incremented once per correct confirm and used for the points table at submission.
     */
    private int total = 0;//统计正确题目
    private int integral = 0; //积分统计
    private boolean isRead = false;//判断是否可以查看提示
    /**
     * Reset by onSaveRecordError so that a failed upload can be submitted again.
     */
    private boolean isSubmit = false;//判断是否提交答案成功防止重复提交答案
    private TitlePresenter titlePresenter;
    private SharedPreferences sp;
    private Long userId, id;//传递过来的id
    private SaveRecorePresenter saveRecorePresenter;
    private RecordBean recordBean;
    private String hint; //提示内容
    private String hintStatus = "1";//是否有效状态
    /**
     * Indexes of the options whose if_correct is "1"; more than one entry switches the question to
     * multi-choice mode.
     */
    private List<Integer> rightList = new ArrayList<>();//正确答案数组集合
    private List<Integer> rankList = new ArrayList<>();//选择答案数组集合
    private Integer rankId;//选择答案id
    private int second = 0; //答题用时(秒)
    private boolean isMulti = false;//是否为多选题
    private String scoreTime;//年度积分查询可获取总成绩当前日期
    private boolean isRight = true;//是否正确
    private ScoreGroupPresenter scoreGroupPresenter;//积分
    private View parentView;
    private Integer scoreType; //获取区分积分类型,在职还是专项
    /**
     * Overwritten from the "type" intent extra in initView, where an absent extra yields 0.
     */
    private int type = 40;//区分由哪个模块来,在职是40，专项是5
    private int titleType = 0;//0在职题，1专项题
    /**
     * Filled by onScoreGroupSuccess; the submission step caps the new points at 6 minus this
     * value.
     */
    private Integer currentScore = 0;//当前积分
    private String flag = "1";//完成状态1是完成.0没完成
    private SaveScorePresenter saveScorePresenter;//保存积分
    private AnswerCountPresenter answerCountPresenter;//获取个人答题统计
    /**
     * answerCount -1 means no limit; both values are set only by onAnswerCountSuccess, which is
     * requested for titleType 0 alone, so the titleType 1 path keeps -1.
     */
    private Integer answerCount = -1, userCount = 0;//答题规则,答题显示，默认无上线
    /**
     * Set when the attempt limit is reached and passed to CompleteActivity as an extra.
     */
    private boolean isUpper = false;
    private DialogCenter dialogCenter; //弹框
    private String editor;//题目来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_content);
        // Kept as the anchor for the hint popup shown by initHint.
        parentView = getWindow().getDecorView();
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    /**
     * Sizes the top spacer to the status bar height and gives the back icon its font and click
     * behaviour.
     */
    private void initTitleView() {
        //设置状态栏高度
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            params.height = statusBarHeight;
            llBar.setLayoutParams(params);
        }
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconFont);
        // For titleType 1 the caller receives result code 2 before the screen closes; titleType 0
        // just closes.
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleType == 1) {
                    Intent intent = new Intent();
                    setResult(2, intent);
                    finish();
                } else {
                    finish();
                }

            }
        });
    }

    /**
     * Reads the user id from preferences and the question set id and module type from the intent,
     * starts the timer, creates the presenters and requests the questions; grading can start only
     * after onTitleSuccess fills the lists.
     */
    private void initView() {
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        id = getIntent().getLongExtra("answerId", 0);
        type = getIntent().getIntExtra("type", 0);
        // Only type 40 gives titleType 0 with the hint button shown; any other value, including
        // the default 0, gives titleType 1 and hides it.
        if (type == 40) {
            titleType = 0;
            llLookHint.setVisibility(View.VISIBLE);
        } else {
            titleType = 1;
            llLookHint.setVisibility(View.GONE);
        }
        //年度积分查询可获取总成绩当前日期-----积分显示需要日期
        scoreTime = Util.getCurrentTime();
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconFont);
        tvTitleIcon.setTypeface(iconFont);
        tvBookIcon.setTypeface(iconFont);
        tvRightIcon.setTypeface(iconFont);
        tvErrorIcon.setTypeface(iconFont);
        // Starts the one-second counter; onDestroy removes it and a retry from CompleteActivity
        // restarts it.
        handler.postDelayed(runnable, 1000);
        // Record for the first question; its titleId is filled once the questions arrive.
        recordBean = new RecordBean();
        recordBean.setUserId(userId);
        tvTitleCurrent.setText((currentPage + 1) + "");
        titlePresenter = new TitlePresenter(this, mContext);
        saveRecorePresenter = new SaveRecorePresenter(this, mContext);
        saveScorePresenter = new SaveScorePresenter(this, mContext);
        scoreGroupPresenter = new ScoreGroupPresenter(this, mContext);
        answerCountPresenter = new AnswerCountPresenter(this, mContext);
        // Asynchronous request; the result comes back through onTitleSuccess or onTitleError.
        titlePresenter.getTitleList(id, false);

        // The adapter keeps a reference to answerList itself, so each later clear and addAll on
        // answerList shows up after notifyDataSetChanged without replacing the adapter.
        answerAdapter = new AnswerAdapter(mContext, answerList);
        lvTitle.setAdapter(answerAdapter);
        UtilTools.setListViewHeightBasedOnChildren(lvTitle);
        // Maps the tapped row to a letter in rank, rows past index 6 leaving rank unchanged. In
        // multi-choice mode the option's isCurrent flag is flipped, so tapping B, D, then B again
        // leaves only row 3 selected; in single-choice mode the highlight comes from
        // currentPosition alone.
        lvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPosition = position;
                if (position == 0) {
                    rank = "A";
                } else if (position == 1) {
                    rank = "B";
                } else if (position == 2) {
                    rank = "C";
                } else if (position == 3) {
                    rank = "D";
                } else if (position == 4) {
                    rank = "E";
                } else if (position == 5) {
                    rank = "F";
                } else if (position == 6) {
                    rank = "G";
                }
                if (isMulti) {
                    if (answerList.get(position).isCurrent()) {
                        answerList.get(position).setCurrent(false);
                    } else {
                        answerList.get(position).setCurrent(true);
                    }
                }
                answerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Created on the main thread, so the timer runnable runs on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Each run reposts itself, so the count keeps going until removeCallbacks stops the chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每秒计时一次
            second++;
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * 获取题目集合
     *
     * @param titleBean
     */
    @Override
    public void onTitleSuccess(List<TitleBean> titleBean) {
        // Points and attempt counts are queried only after the questions arrive; the attempt count
        // is asked for titleType 0 only, so answerCount stays -1 for titleType 1.
        scoreGroupPresenter.getScoreGroup(userId, scoreTime, false);
        if (titleType == 0) {
            answerCountPresenter.getUseCount(userId, id);
        }
        // A null or empty result hides the answer area and shows the no-question view instead.
        titleList.clear();
        if (titleBean != null) {
            if (titleBean.size() > 0) {
                llAnswer.setVisibility(View.VISIBLE);
                tvNoTitle.setVisibility(View.GONE);
                titleList.addAll(titleBean);
                tvTitleTotal.setText("/" + titleList.size());
                // Hint, hint status and source are taken from the first question; isRead is true
                // only when hintStatus is "1", which lets the hint open before confirming.
                hint = titleList.get(0).getHint();
                hintStatus = titleList.get(0).getHintStatus();
                editor = titleList.get(0).getEditor();
                if ("1".equals(hintStatus)) {
                    isRead = true;
                } else {
                    isRead = false;
                }
                // The source line is shown only for a non-null, non-empty editor.
                if (editor != null) {
                    if (!"".equals(editor)) {
                        tvAnswerEditor.setVisibility(View.VISIBLE);
                        tvAnswerEditor.setText("题目来源：" + editor);
                    } else {
                        tvAnswerEditor.setVisibility(View.GONE);
                    }
                } else {
                    tvAnswerEditor.setVisibility(View.GONE);
                }
                answerList.clear();
                // Ties the first record to the first question's id before any answer is graded.
                recordBean.setTitleId(titleList.get(0).getId());
                tvTitleContent.setText(titleList.get(0).getTitleName());
                answerList.addAll(titleBean.get(0).getOptionObject());

                //首先获取该题的所有正确答案列表
                rightList.clear();
                // Options with if_correct "1" at rows 0 and 2 give rightList [0, 2], which selects
                // multi-choice mode below.
                for (int i = 0; i < answerList.size(); i++) {
                    if ("1".equals(answerList.get(i).getIf_correct())) {
                        rightList.add(i);
                    }
                }
                //判断是否为多选题,如果多选则更改UI
                if (rightList.size() > 1) {
                    isMulti = true;
                    tvTitleMulti.setText("多选题");
                } else {
                    isMulti = false;
                    tvTitleMulti.setText("单选题");
                }
                answerAdapter.notifyDataSetChanged();
            } else {
                llAnswer.setVisibility(View.GONE);
                tvNoTitle.setVisibility(View.VISIBLE);
            }
        } else {
            llAnswer.setVisibility(View.GONE);
            tvNoTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTitleError(String msg) {
        Util.showToast(mContext, msg);
    }

    /**
     * Handles confirm (grading), the hint button and the next/finish button; tv_left_icon also has
     * its own listener from initTitleView.
     */
    @OnClick({R.id.tv_confirm, R.id.ll_look_hint, R.id.tv_left_icon, R.id.ll_next_page})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_icon:
                finish();
                break;
            case R.id.tv_confirm:
                //点击确定后出现的调转页面
                if (Util.isNotFastClick()) {
                    // 100 means no option was tapped yet, so a toast asks for a choice instead of
                    // grading.
                    if (currentPosition != 100) {
                        isRead = true;//点击确定后才能够查看提示
                        rightRank = "";
                        //获得正确选项的序号
                        if (rightList.size() == 1) {
                            answerId = rightList.get(0);
                            if (answerId == 0) {
                                rightRank = "A";
                            } else if (answerId == 1) {
                                rightRank = "B";
                            } else if (answerId == 2) {
                                rightRank = "C";
                            } else if (answerId == 3) {
                                rightRank = "D";
                            } else if (answerId == 4) {
                                rightRank = "E";
                            } else if (answerId == 5) {
                                rightRank = "F";
                            } else if (answerId == 6) {
                                rightRank = "G";
                            }
                        } else {
                            for (int i = 0; i < rightList.size(); i++) {
                                answerId = rightList.get(i);
                                if (answerId == 0) {
                                    rightRank += "A";
                                } else if (answerId == 1) {
                                    rightRank += "B";
                                } else if (answerId == 2) {
                                    rightRank += "C";
                                } else if (answerId == 3) {
                                    rightRank += "D";
                                } else if (answerId == 4) {
                                    rightRank += "E";
                                } else if (answerId == 5) {
                                    rightRank += "F";
                                } else if (answerId == 6) {
                                    rightRank += "G";
                                }
                            }
                        }
                        // Each option whose isCurrent flag is set is marked isRight (chosen), and
                        // isResult records whether that option is itself correct; the adapter
                        // reads both in multi-choice mode. rankList collects the chosen rows in
                        // ascending order.
                        rankList.clear();
                        for (int i = 0; i < answerList.size(); i++) {
                            if (answerList.get(i).isCurrent()) {
                                answerList.get(i).setRight(true);
                                rankList.add(i);
                                if ("1".equals(answerList.get(i).getIf_correct())) {
                                    answerList.get(i).setResult(true);
                                } else {
                                    answerList.get(i).setResult(false);
                                }
                            }
                        }
                        // Multi-choice letters are rebuilt from rankList in row order so they line
                        // up with rightRank: choosing D then A gives "AD". Single choice keeps the
                        // letter set by the item click.
                        if (isMulti) {
                            rank = "";
                            for (int i = 0; i < rankList.size(); i++) {
                                rankId = rankList.get(i);
                                if (rankId == 0) {
                                    rank += "A";
                                } else if (rankId == 1) {
                                    rank += "B";
                                } else if (rankId == 2) {
                                    rank += "C";
                                } else if (rankId == 3) {
                                    rank += "D";
                                } else if (rankId == 4) {
                                    rank += "E";
                                } else if (rankId == 5) {
                                    rank += "F";
                                } else if (rankId == 6) {
                                    rank += "G";
                                }
                            }
                        }
                        //保存单体的结果记录
                        recordBean.setRightAns(rightRank);//正确答案数组
                        recordBean.setChooseAns(rank);//选择的答案
                        // Exact string match, so choosing only A when the answer is "AC" counts as
                        // wrong.
                        if (rank.equals(rightRank)) {
                            llNextPage.setVisibility(View.GONE);
                            tvConfirm.setVisibility(View.VISIBLE);
                            result = true;
                            llErrorShow.setVisibility(View.GONE);
                            //记录答题结果
                            recordBean.setIfRight(1);
                            total++;
                            // On the last question a correct answer shows the next button, because
                            // the delayed advance below only runs while a later question exists.
                            if (currentPage == titleList.size() - 1) {
                                llNextPage.setVisibility(View.VISIBLE);
                                tvConfirm.setVisibility(View.GONE);
                            }
                        } else {
                            // A wrong answer shows the next button, the correct letters and the
                            // hint; the user must tap next to move on.
                            llNextPage.setVisibility(View.VISIBLE);
                            tvConfirm.setVisibility(View.GONE);
                            result = false;
                            llErrorShow.setVisibility(View.VISIBLE);
                            tvRightAnswer.setText("答案：" + rightRank);
                            tvAnswerHint.setText(hint);
                            recordBean.setIfRight(0);
                        }
                        // Lets the single-choice adapter branch mark this row as graded.
                        resultPosition = currentPosition;
                        answerAdapter.notifyDataSetChanged();
                        // Index 4 is the fifth question; only there does the next button read 完成.
                        if (currentPage == 4) {
                            tvNextPage.setText("完成");
                        } else {
                            tvNextPage.setText("下一步");
                        }
                        // A correct answer advances on its own after 500 ms, repeating the steps
                        // of the ll_next_page branch; the currentPage check inside leaves the last
                        // question on screen.
                        if (rank.equals(rightRank)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (currentPage < titleList.size() - 1) {
                                        // The finished record is stored and a fresh one started
                                        // before currentPage moves, so each RecordBean keeps the
                                        // titleId of the question it graded.
                                        recordList.add(recordBean);
                                        recordBean = new RecordBean();
                                        recordBean.setUserId(userId);
                                        llNextPage.setVisibility(View.GONE);
                                        tvConfirm.setVisibility(View.VISIBLE);
                                        llErrorShow.setVisibility(View.GONE);
                                        currentPage++;
                                        // Clears the selection and grading state so the adapter
                                        // draws the new options unmarked.
                                        currentPosition = 100;
                                        resultPosition = 100;
                                        result = false;
                                        tvTitleCurrent.setText((currentPage + 1) + "");
                                        hint = titleList.get(currentPage).getHint();
                                        hintStatus = titleList.get(currentPage).getHintStatus();
                                        editor = titleList.get(currentPage).getEditor();
                                        if ("1".equals(hintStatus)) {
                                            isRead = true;
                                        } else {
                                            isRead = false;
                                        }
                                        if (editor != null) {
                                            if (!"".equals(editor)) {
                                                tvAnswerEditor.setVisibility(View.VISIBLE);
                                                tvAnswerEditor.setText("题目来源：" + editor);
                                            } else {
                                                tvAnswerEditor.setVisibility(View.GONE);
                                            }
                                        } else {
                                            tvAnswerEditor.setVisibility(View.GONE);
                                        }
                                        tvTitleContent.setText(titleList.get(currentPage).getTitleName());
                                        recordBean.setTitleId(titleList.get(currentPage).getId());
                                        answerList.clear();
                                        answerList.addAll(titleList.get(currentPage).getOptionObject());
                                        rightList.clear();
                                        for (int i = 0; i < answerList.size(); i++) {
                                            if ("1".equals(answerList.get(i).getIf_correct())) {
                                                rightList.add(i);
                                            }
                                        }
                                        //判断是否为多选题,如果多选则更改UI
                                        if (rightList.size() > 1) {
                                            isMulti = true;
                                            tvTitleMulti.setText("多选题");
                                        } else {
                                            isMulti = false;
                                            tvTitleMulti.setText("单选题");
                                        }
                                        answerAdapter.notifyDataSetChanged();
                                    }
                                }
                            }, 500);

                        }

                    } else {
                        Util.showToast(mContext, "请先选择答案!");
                    }
                }
                break;
            case R.id.ll_look_hint:
                if (Util.isNotFastClick()) {
                    // isRead is true when the question's hintStatus is "1" or after the answer has
                    // been confirmed.
                    if (isRead) {
                        initHint(hint);
                    } else {
                        Util.showToast(mContext, "本题不可查看提示！");
                    }
                }
                break;
            case R.id.ll_next_page:
                // While a later question exists, the current record is stored and the next
                // question loaded; otherwise the tap submits the session.
                if (currentPage < titleList.size() - 1) {
                    recordList.add(recordBean);
                    recordBean = new RecordBean();
                    recordBean.setUserId(userId);
                    llNextPage.setVisibility(View.GONE);
                    tvConfirm.setVisibility(View.VISIBLE);
                    llErrorShow.setVisibility(View.GONE);
                    currentPage++;
                    currentPosition = 100;
                    resultPosition = 100;
                    result = false;
                    tvTitleCurrent.setText((currentPage + 1) + "");
                    hint = titleList.get(currentPage).getHint();
                    hintStatus = titleList.get(currentPage).getHintStatus();
                    editor = titleList.get(currentPage).getEditor();
                    if ("1".equals(hintStatus)) {
                        isRead = true;
                    } else {
                        isRead = false;
                    }
                    if (editor != null) {
                        if (!"".equals(editor)) {
                            tvAnswerEditor.setVisibility(View.VISIBLE);
                            tvAnswerEditor.setText("题目来源：" + editor);
                        } else {
                            tvAnswerEditor.setVisibility(View.GONE);
                        }
                    } else {
                        tvAnswerEditor.setVisibility(View.GONE);
                    }
                    tvTitleContent.setText(titleList.get(currentPage).getTitleName());
                    recordBean.setTitleId(titleList.get(currentPage).getId());
                    answerList.clear();
                    answerList.addAll(titleList.get(currentPage).getOptionObject());
                    rightList.clear();
                    for (int i = 0; i < answerList.size(); i++) {
                        if ("1".equals(answerList.get(i).getIf_correct())) {
                            rightList.add(i);
                        }
                    }
                    //判断是否为多选题,如果多选则更改UI
                    if (rightList.size() > 1) {
                        isMulti = true;
                        tvTitleMulti.setText("多选题");
                    } else {
                        isMulti = false;
                        tvTitleMulti.setText("单选题");
                    }
                    answerAdapter.notifyDataSetChanged();
                } else {
                    //提交答案
                    if (!isSubmit) {
                        // Appends the last question's record unless five records are already
                        // stored.
                        if (recordList.size() < 5) {
                            recordList.add(recordBean);
                        }
                        //判断是否完成答题
                        isSubmit = true;
                        // For titleType 0 the attempt limit is checked first: with answerCount 3
                        // and userCount 3 the limit is reached, so flag becomes "0" and integral
                        // 0, while answerCount -1 skips the check. Otherwise points follow the
                        // correct count: 1 to 2 gives 1, 3 to 4 gives 2, exactly 5 gives 3, and 0
                        // matches no branch, leaving integral at its existing value.
                        if (titleType == 0) {
                            //判断是否超出场次
                            if (userCount >= answerCount && answerCount != -1) {
                                flag = "0";
                                integral = 0;
                            } else {
                                //积分计算--当满足积分需求的时候则打印正常积分,如果不满足条件则打印获取最多的积分
                                if (total > 0 && total <= 2) {
                                    integral = 1;
                                } else if (total > 2 && total <= 4) {
                                    integral = 2;
                                } else if (total == 5) {
                                    integral = 3;
                                }
                                //现有积分加上次获得积分,如果大于总积分,则获取达到总积分的相差的积分,如果营销总积分直接加最大
                                if (integral >= 6 - currentScore) {
                                    flag = "0";
                                    integral = 6 - currentScore;
                                } else {
                                    flag = "1";
                                }
                            }
                        } else {
                            //积分计算--当满足积分需求的时候则打印正常积分,如果不满足条件则打印获取最多的积分
                            if (total > 0 && total <= 2) {
                                integral = 1;
                            } else if (total > 2 && total <= 4) {
                                integral = 2;
                            } else if (total == 5) {
                                integral = 3;
                            }
                            //现有积分加上次获得积分,如果大于总积分,则获取达到总积分的相差的积分,如果营销总积分直接加最大
                            if (integral >= 6 - currentScore) {
                                flag = "0";
                                integral = 6 - currentScore;
                            } else {
                                flag = "1";
                            }
                        }
                        // Every record carries the session's points and titleType before upload.
                        for (int i = 0; i < recordList.size(); i++) {
                            recordList.get(i).setIntegral(integral);
                            recordList.get(i).setTitleType(titleType);
                        }
                        // The outcome arrives in onSaveRecordSuccess or onSaveRecordError.
                        saveRecorePresenter.saveRecore(userId, id, recordList);
                    }

                }
                break;
        }
    }

    /**
     * 区分是哪个模块获取到
     *
     * @param scoreGroup
     */
    @Override
    public void onScoreGroupSuccess(List<ScoreGroup> scoreGroup) {
        // Scans all groups and keeps the score whose scoreType equals this screen's type, 40 or 5;
        // with several matches the last one wins, and with none currentScore keeps its previous
        // value.
        if (scoreGroup != null) {
            for (int i = 0; i < scoreGroup.size(); i++) {
                scoreType = scoreGroup.get(i).getScoreType();
                if (type == 40 && scoreType == 40) {
                    currentScore = scoreGroup.get(i).getScore();
                } else if (type == 5 && scoreType == 5) {
                    currentScore = scoreGroup.get(i).getScore();
                }
            }
        }
    }

    @Override
    public void onScoreGroupError(String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 3) {
            Intent intent = new Intent();
            setResult(2, intent);
            finish();
        } else if (requestCode == 3 && resultCode == 4) {
            // Puts every grading, counting and submission field back to its starting value before
            // the questions are loaded again.
            result = false;
            resultPosition = 100;
            total = 0;
            integral = 0;
            isRead = false;
            isSubmit = false;
            hintStatus = "1";
            second = 0;
            currentPosition = 100;
            currentPage = 0;
            llNextPage.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            llErrorShow.setVisibility(View.GONE);
            recordList.clear();
            // Removing before reposting keeps one timer chain; posting without removing would add
            // a second chain and count two seconds per real second.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
            recordBean = new RecordBean();
            recordBean.setUserId(userId);
            tvTitleCurrent.setText((currentPage + 1) + "");
            // onTitleSuccess then refills the lists and queries points and attempt count again.
            titlePresenter.getTitleList(id, false);
        }
    }

    @Override
    public void onSaveRecordError(String msg) {
        // Allows the next tap on the finish button to submit again.
        isSubmit = false;
        Util.showToast(mContext, msg);
    }

    @Override
    public void onSaveRecordSuccess() {
        Util.showToast(mContext, "恭喜您，已经完成答题!");
        // answerCount -1 (no limit), or userCount below a positive limit, leads to saving points,
        // whose callback opens CompleteActivity; otherwise CompleteActivity opens straight away
        // with the integral computed at submission.
        if (answerCount == -1) {
            saveScorePresenter.saveScore(userId, integral, type, null);
        } else {
            if (userCount < answerCount && answerCount > 0) {
                saveScorePresenter.saveScore(userId, integral, type, null);
            } else {
                Intent intent = new Intent(mContext, CompleteActivity.class);
                intent.putExtra("total", total);
                intent.putExtra("integral", integral);
                intent.putExtra("second", second);
                intent.putExtra("flag", flag);
                intent.putExtra("isUpper", isUpper);
                startActivityForResult(intent, 3);
            }

        }

    }

    /**
     * 如果本次积分保存失败的话则不保存到积分
     *
     * @param msg
     */
    @Override
    public void onSaveScoreError(String msg) {
        Intent intent = new Intent(mContext, CompleteActivity.class);
        intent.putExtra("total", total);
        intent.putExtra("integral", 0);
        intent.putExtra("second", second);
        intent.putExtra("flag", flag);
        intent.putExtra("isUpper", isUpper);
        startActivityForResult(intent, 3);
    }

    /**
     * 积分保存成功后跳转完成页
     */
    @Override
    public void onSaveScoreSuccess() {
        Intent intent = new Intent(mContext, CompleteActivity.class);
        intent.putExtra("total", total);
        intent.putExtra("integral", integral);
        intent.putExtra("second", second);
        intent.putExtra("flag", flag);
        intent.putExtra("isUpper", isUpper);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onAnswerCountSuccess(AnswerCount answerCount1) {
        // A null response leaves answerCount at -1 and userCount at 0.
        if (answerCount1 != null) {
            answerCount = answerCount1.getAnswerCount();
            userCount = answerCount1.getUserCount();
            // Missing values become 0, so a missing answerCount acts as a limit of 0 that any
            // userCount reaches. For example answerCount 3 and userCount 3 sets isUpper and shows
            // the dialog, while answerCount -1 never does.
            if (answerCount == null) {
                answerCount = 0;
            }
            if (userCount == null) {
                userCount = 0;
            }
            //超出场次
            if (answerCount <= userCount && answerCount != -1) {
                isUpper = true;
                // The dialog cannot be cancelled; the user either leaves with finish or dismisses
                // it and keeps answering without points, with isUpper telling the completion
                // screen.
                dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER)
                        .setTitle("您该专项答题的有效积分完成次数已用完，继续答题不再获取积分，是否继续答题？",
                                ContextCompat.getColor(mContext, R.color.color_000000))
                        .setCancelable(false)
                        .setNegativeButton("返回上一页", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setPositiveButton("继续答题", ContextCompat.getColor(mContext, R.color.white),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogCenter.dismiss();
                                    }
                                });
                dialogCenter.show();
            } else {
                isUpper = false;
            }
        }
    }

    @Override
    public void onAnswerCountError(String msg) {

    }

    /**
     * Builds a new PopupWindow on each call from item_popupwindows and shows it at the bottom of
     * the decor view with the hint text scrollable inside. A background drawable together with
     * focusable and outside-touchable lets a touch outside the popup close it; the close icon
     * dismisses it and clears the slide-in animation started on llPopup.
     */
    public void initHint(String hintAnswer) {
        popupWindow = new PopupWindow(mContext);
        View view = this.getLayoutInflater().inflate(R.layout.item_popupwindows, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        TextView tvHintIcon = (TextView) view.findViewById(R.id.tv_hint_icon);
        TextView tvCloseIcon = (TextView) view.findViewById(R.id.tv_close_icon);
        TextView tvTitleHint = (TextView) view.findViewById(R.id.tv_title_hint);
        Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvHintIcon.setTypeface(iconFont);
        tvCloseIcon.setTypeface(iconFont);
        tvTitleHint.setMovementMethod(new ScrollingMovementMethod());
        tvTitleHint.setText(hintAnswer);
        tvCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                llPopup.clearAnimation();
            }
        });
        llPopup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Draws one row per OptionObject of the shared answerList, reading the activity's isMulti,
     * currentPosition, resultPosition and result fields, so notifyDataSetChanged must follow any
     * change to them.
     */
    public class AnswerAdapter extends BaseAdapter {
        private Context mContext;
        private List<OptionObject> datas;

        public AnswerAdapter(Context mContext, List<OptionObject> datas) {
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
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled through the convertView tag, so text, typeface, background and
            // colours set by an earlier binding must be reset below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_title, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Resets to bold text because a recycled row may still carry the icon font used for a
            // graded mark.
            viewHolder.tvTitleCode.setTypeface(Typeface.DEFAULT_BOLD);
            // Rows 0 to 6 get labels A. to G., matching the letters used for rank and rightRank.
            if (position == 0) {
                viewHolder.tvTitleCode.setText("A.");
            } else if (position == 1) {
                viewHolder.tvTitleCode.setText("B.");
            } else if (position == 2) {
                viewHolder.tvTitleCode.setText("C.");
            } else if (position == 3) {
                viewHolder.tvTitleCode.setText("D.");
            } else if (position == 4) {
                viewHolder.tvTitleCode.setText("E.");
            } else if (position == 5) {
                viewHolder.tvTitleCode.setText("F.");
            } else if (position == 6) {
                viewHolder.tvTitleCode.setText("G.");
            }
            // Line breaks are stripped from the option text before display.
            viewHolder.tvTitleAnswer.setText(datas.get(position).getAnswer().replace("\n", ""));
            // Icon font whose glyphs replace the letter label when a row shows the check or error
            // mark.
            final Typeface texticon = Typeface.createFromAsset(AnswerContentActivity.this.getResources().getAssets(), "iconfont.ttf");
            // Multi-choice rows are highlighted by their own isCurrent flag; after grading, chosen
            // rows (isRight) get a mark.
            if (isMulti) {
                if (datas.get(position).isCurrent()) {
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_choose);
                    viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                    viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                } else {
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_gary);
                    viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
                    viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
                }
                // When the whole answer was right, each chosen row shows the check or error mark
                // by its own isResult flag; when it was wrong, every chosen row shows the error
                // mark.
                if (datas.get(position).isRight() && result) {
                    if (datas.get(position).isResult()) {
                        viewHolder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_checked));
                        viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_right);
                        viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
                        viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
                    } else {
                        viewHolder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_error));
                        viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_error);
                        viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                        viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                    }
                    viewHolder.tvTitleCode.setTypeface(texticon);
                } else if (datas.get(position).isRight() && !result) {
                    viewHolder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_error));
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_error);
                    viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                    viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                    viewHolder.tvTitleCode.setTypeface(texticon);
                }
            } else {
                // Single-choice rows are highlighted by currentPosition; after grading, the row at
                // resultPosition shows the check when result is true and the error mark otherwise.
                if (currentPosition == position) {
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_choose);
                    viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                    viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                } else {
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_gary);
                    viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
                    viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
                }
                if (resultPosition == position) {

                    if (result) {
                        viewHolder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_checked));
                        viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_right);
                        viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
                        viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
                    } else {
                        viewHolder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_error));
                        viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_error);
                        viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                        viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                    }
                    viewHolder.tvTitleCode.setTypeface(texticon);
                }
            }
            return convertView;
        }

        /**
         * Holds the three views of one option row, filled through ButterKnife from the inflated
         * row view.
         */
        class ViewHolder {
            @BindView(R.id.tv_title_code)
            TextView tvTitleCode;
            @BindView(R.id.tv_title_answer)
            TextView tvTitleAnswer;
            @BindView(R.id.rl_item)
            RelativeLayout rlItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
