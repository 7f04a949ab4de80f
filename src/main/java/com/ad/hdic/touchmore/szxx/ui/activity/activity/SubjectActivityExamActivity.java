/*
 * Runs a timed course exam. It reads the question model and several flags from the launching
 * Intent, builds one FragmentSubject page per question inside a tabbed ViewPager, and counts
 * elapsed seconds with a self-reposting Handler task. Each fragment reports answers back through
 * setSubjectStatus, which writes the status and chosen key into the shared question list. On
 * submit, that list is tallied into right, wrong and unanswered counts, a percentage and a pass
 * status, and sent with per-question records through ExamRecorePresenter. When the record is
 * saved, onExamRecordSuccess fills the result panel and may request a fixed score award through
 * SaveActivityScorePresenter.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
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
import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecordVo;
import com.ad.hdic.touchmore.szxx.mvp.model.PopEntity;
import com.ad.hdic.touchmore.szxx.mvp.model.SubjectModel;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ExamRecorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveActivityScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SubjectPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IExamRecordView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISubjectView;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentSubject;
import com.ad.hdic.touchmore.szxx.utils.NumberPickerView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程考试
 */
public class SubjectActivityExamActivity extends BaseActivity implements ISubjectView, IExamRecordView, FragmentSubject.ChooseSubjectEvent, ISaveScoreView {


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.tl_tab)
    TabLayout mTabTl;



    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;

    @BindView(R.id.tv_down_icon)
    TextView tvDownIcon;

    @BindView(R.id.tv_right_icon)
    TextView tvRightIcon;

    @BindView(R.id.tv_close_icon)
    TextView tvCloseIcon;

    @BindView(R.id.tv_choose_page)
    TextView tvChoosePage;


    @BindView(R.id.ll_bar)
    RelativeLayout llBar;


    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;

    @BindView(R.id.rl_submit_end)
    RelativeLayout rlSubmitEnd;

    @BindView(R.id.tv_answer_status)
    TextView tvAnswerStatus;

    @BindView(R.id.tv_answer_score)
    TextView tvAnswerScore;

    @BindView(R.id.tv_answer_right_total)
    TextView tvAnswerRightTotal;

    @BindView(R.id.tv_answer_total)
    TextView tvAnswerTotal;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_exit)
    TextView tvExit;

    @BindView(R.id.ll_look_left)
    LinearLayout llLookLeft;

    @BindView(R.id.ll_look_middle)
    LinearLayout llLookMiddle;

    @BindView(R.id.ll_look_right)
    LinearLayout llLookRight;


    @BindView(R.id.tv_submit)
    TextView tvSubmit;




    private PagerAdapter mAdapter;
    /**
     * Page titles keyed by question index 0..n-1, filled in initTab together with the fragments
     * array below; the adapter takes its page count from this array.
     */
    private SparseArray<String> tabIndicators;
    private SparseArray<FragmentSubject> fragments;

    private Context mContext;
    /**
     * Label currently selected in the page-picker popup; it is set when the popup opens and on
     * every scroll, and the confirm button reads it.
     */
    static String chooseText;

    private SubjectPresenter subjectPresenter;
    private ExamRecorePresenter examRecorePresenter;


    /**
     * Questions in page order. setSubjectStatus updates each entry's answer status in place and
     * submit reads it, counting 0 as unanswered, 1 as right and 2 as wrong.
     */
    private List<TitleBean> list = new ArrayList<>();
    private int rightTotal = 0;//答对总题数
    private int errorTotal = 0;//答错总题数
    /**
     * Incremented once per second by runnable, from initView until onDestroy, then formatted with
     * Util.getUserTime for the record and the result panel.
     */
    private int second = 0;//时间总秒数
    /**
     * Changed only by setSubjectStatus, that is when a fragment reports in, not by ViewPager
     * events; the previous and next buttons step from this value.
     */
    private int currentPosition = 0;//当前所在题目
    /**
     * Indices of unanswered questions, rebuilt on each submit; its first entry is where "继续作答"
     * jumps back to.
     */
    private List<Integer> unList = new ArrayList<>();
    /**
     * One PopEntity per question whose id and name are both the 1-based number as text, e.g. id
     * "3" and name "3" for index 2; it feeds the page picker.
     */
    private List<PopEntity> pageList = new ArrayList<>();

    /**
     * Read from the Intent and passed through to the exam record unchanged.
     */
    private int outTimeStatus = 0;//0正常1超时
    /**
     * Defaults to true when the extra is absent. When false, submit always sends course status 2,
     * and a passing result may trigger the score award.
     */
    private boolean meCompulsory;//是否有限制科目
    /**
     * At 10 or more, a warning dialog appears on entry and the score award after a pass is
     * skipped.
     */
    private Integer useSubjectCount = 0;//判断用户完成科目积分全部获得的积分
    private SubjectModel subjectModel;//科目数据
    private SaveActivityScorePresenter saveScorePresenter;

    private Long userId;
    private Long activityId;
    private Long examId;
    private Long courseId;

    /**
     * Status of the question currently being packed into an ExamRecordVo during submit.
     */
    private Integer answerStatus;
    private List<ExamRecordVo> examList = new ArrayList<>();

    /**
     * examRecord is the integer percentage of right answers; courseStatus is 2 at 80 or above and
     * 1 below that.
     */
    private int examRecord, courseStatus;
    private String useTime;
    private String editor;
    private SharedPreferences sp;
    private DialogCenter dialogCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the bound views exist, and both must
        // precede initTitleView and initView, which use those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_exam);
        // With a fullscreen layout, content draws under the status bar; initTitleView sizes llBar
        // to fill that space.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏字体颜色
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();

    }

    /**
     * Sets llBar's height to the system status bar height, looked up by the framework dimen
     * resource name, or 0 if it isn't found; this only happens above API 18.
     */
    private void initTitleView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
            // The cast requires llBar's parent to be a LinearLayout, since the layout params type
            // follows the parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            layoutParams.height = height;
            llBar.setLayoutParams(layoutParams);
        }
    }

    private void initView() {
        // Long and int extras fall back to 0 when the caller doesn't supply them.
        activityId = getIntent().getLongExtra("activityId", 0l);
        // Starts the elapsed-time loop; the first tick comes after one second and each tick
        // reposts itself.
        mHandler.postDelayed(runnable, 1000);
        sp = ApplicationExtension.getInstance().getSp(mContext);
        //获取基本数据
        userId = sp.getLong("userId", 0);
        courseId = getIntent().getLongExtra("courseId", 0l);
        examId = getIntent().getLongExtra("examId", 0L);
        useSubjectCount = getIntent().getIntExtra("useSubjectCount", 0);
        meCompulsory = getIntent().getBooleanExtra("meCompulsory", true);
        outTimeStatus = getIntent().getIntExtra("outTimeStatus", 0);
        //注入界面数据
        subjectModel = (SubjectModel) getIntent().getSerializableExtra("subjectModel");

        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconfont);
        tvDownIcon.setTypeface(iconfont);
        tvRightIcon.setTypeface(iconfont);
        tvCloseIcon.setTypeface(iconfont);
        //初始化presenter
        subjectPresenter = new SubjectPresenter(this, mContext);
        examRecorePresenter = new ExamRecorePresenter(this, mContext);

        saveScorePresenter = new SaveActivityScorePresenter(this, mContext);
        //判断是否积分全部获取完成
        if (useSubjectCount >= 10) {
            dialogCenter = new DialogCenter(mContext).builder()
                    .setGravity(Gravity.CENTER)
                    .setTitle("您已超过有效积分完成次数，重新答题不会获取积分，是否继续答题？", ContextCompat.getColor(mContext, R.color.color_000000))
                    .setCancelable(false)
                    .setNegativeButton("返回上一页", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setPositiveButton("继续答题", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing keeps the activity open, so the user answers without
                            // earning points.
                            dialogCenter.dismiss();
                        }
                    });
            dialogCenter.show();
        }


        // Copies the questions so answers can be recorded on them; each fragment gets the same
        // model plus its index.
        list.addAll(subjectModel.getCourseSubjectList());
        // The counter starts at "1/n" before any fragment has reported.
        tvChoosePage.setText("1/" + list.size());
        //pageList数据
        for (int i = 0; i < list.size(); i++) {
            PopEntity entity = new PopEntity("" + (i + 1), "" + (i + 1));
            pageList.add(entity);
        }
        //初始化TAB
        tabIndicators = new SparseArray<>();
        fragments = new SparseArray<>();
        fragments.clear();
        // Must follow the list copy, because initTab creates one page per entry.
        initTab();
    }

    private void initTab() {
        for (int i = 0; i < list.size(); i++) {
            // Tab titles are the zero-based index as text ("0", "1", …), while the counter and
            // picker use 1-based numbers.
            tabIndicators.put(i, "" + i);
            fragments.put(i, FragmentSubject.newInstance(i, subjectModel));

        }
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_4a4a4a), ContextCompat.getColor(mContext, R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_409eff));
        ViewCompat.setElevation(mTabTl, 10);
        // Tabs are taken from the adapter's page titles once the adapter below is attached to the
        // pager.
        mTabTl.setupWithViewPager(viewpager);
        mAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, tabIndicators);
        viewpager.setAdapter(mAdapter);
        // A limit equal to the question count keeps every fragment alive, so a page keeps its
        // state as the user moves around.
        viewpager.setOffscreenPageLimit(tabIndicators.size());

    }


    @OnClick({R.id.tv_exit, R.id.tv_submit, R.id.ll_look_left, R.id.ll_look_middle, R.id.ll_look_right, R.id.rl_submit_end, R.id.tv_close_icon, R.id.rl_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_look_left:
                // Bounds are checked against currentPosition, so navigation follows the last page
                // a fragment reported, not necessarily the visible one.
                if (currentPosition > 0) {
                    viewpager.setCurrentItem(currentPosition - 1);
                } else {
                    Util.showToast(mContext, "当前已经是第一题!");
                }
                break;
            case R.id.ll_look_middle:
                // The popup preselects an entry by matching tvChoosePage's current text against
                // the entry names.
                initChoosePopWindow(mContext, tvChoosePage, pageList, "选择题目");
                break;
            case R.id.ll_look_right:
                if (currentPosition < list.size() - 1) {
                    viewpager.setCurrentItem(currentPosition + 1);
                } else {
                    Util.showToast(mContext, "当前已经是最后一题!");
                }
                break;
            // Both the complete button and the close icon hide the result panel and return result
            // code 3 to the caller.
            case R.id.rl_complete:
                rlSubmitEnd.setVisibility(View.GONE);
                setResult(3, new Intent());
                finish();
                break;
            case R.id.tv_close_icon:
                rlSubmitEnd.setVisibility(View.GONE);
                setResult(3, new Intent());
                finish();
                break;
            case R.id.tv_exit:
                // Leaving through this dialog finishes without sending any record; only the
                // positive button stays on the exam.
                dialogCenter = new DialogCenter(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("若退出，本次考试无效，\n是否确定退出考试？", ContextCompat.getColor(mContext, R.color.color_000000))
                        .setCancelable(false)
                        .setNegativeButton("退出考试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setPositiveButton("继续作答", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogCenter.dismiss();
                            }
                        });
                dialogCenter.show();
                break;
            case R.id.tv_submit:
                // Util.isNotFastClick gates the whole submit so rapid taps don't start several
                // tallies and requests.
                if (Util.isNotFastClick()) {
                    // Counters and lists are reset so a repeated submit recomputes everything from
                    // the current answers.
                    rightTotal = 0;
                    errorTotal = 0;
                    examList.clear();
                    unList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getAnswerStatus() == 0) {
                            answerStatus = 0;
                            unList.add(i);
                        } else if (list.get(i).getAnswerStatus() == 1) {
                            answerStatus = 1;
                            rightTotal += 1;
                        } else if (list.get(i).getAnswerStatus() == 2) {
                            answerStatus = 2;
                            errorTotal += 1;
                        }

                        // Each question's option object is serialized to a JSON string for its
                        // record.
                        String optionObject = new Gson().toJson(list.get(i).getOptionObject());
                        ExamRecordVo examRecordVo = new ExamRecordVo(list.get(i).getDescription(), list.get(i).getHint(), userId, list.get(i).getUserKey(), list.get(i).getSubjectType(), optionObject, answerStatus, list.get(i).getEditor());
                        examList.add(examRecordVo);
                    }


                    useTime = Util.getUserTime(second);
                    // Unanswered questions count against the score. Example with integer division:
                    // 7 right of 9 gives 700/9 = 77, so courseStatus is 1; 8 of 10 gives 80, so
                    // courseStatus is 2.
                    examRecord = rightTotal * 100 / list.size();
                    if (examRecord >= 80) {
                        courseStatus = 2;
                    } else {
                        courseStatus = 1;
                    }
                    // With unanswered items, a confirmation dialog appears: "交卷" submits anyway
                    // with the values already computed, and "继续作答" jumps to the first unanswered
                    // page.
                    if (unList.size() > 0) {
                        dialogCenter = new DialogCenter(mContext).builder()
                                .setGravity(Gravity.CENTER)
                                .setTitle("您有" + unList.size() + "题未完成，\n 是否继续作答？", ContextCompat.getColor(mContext, R.color.color_000000))
                                .setCancelable(false)
                                .setNegativeButton("交卷", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // When not compulsory, course status 2 is sent regardless
                                        // of the score.
                                        if (!meCompulsory) {
                                            examRecorePresenter.examRecord(examId, courseId, userId, examRecord + "", useTime, 2, rightTotal + "/" + list.size(), outTimeStatus, examList);
                                        } else {
                                            examRecorePresenter.examRecord(examId, courseId, userId, examRecord + "", useTime, courseStatus, rightTotal + "/" + list.size(), outTimeStatus, examList);
                                        }
                                    }
                                })
                                .setPositiveButton("继续作答", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogCenter.dismiss();
                                        viewpager.setCurrentItem(unList.get(0));
                                    }
                                });
                        dialogCenter.show();
                    } else {
                        if (!meCompulsory) {
                            examRecorePresenter.examRecord(examId, courseId, userId, examRecord + "", useTime, 2, rightTotal + "/" + list.size(), outTimeStatus, examList);
                        } else {
                            examRecorePresenter.examRecord(examId, courseId, userId, examRecord + "", useTime, courseStatus, rightTotal + "/" + list.size(), outTimeStatus, examList);
                        }
                    }

                }
                break;
        }
    }


    @Override
    public void setSubjectStatus(int position, int answerStatus, String userKey) {
        this.currentPosition = position;
        tvChoosePage.setText((currentPosition + 1) + "/" + list.size());
        if (answerStatus != 4) {
            list.get(position).setAnswerStatus(answerStatus);
            list.get(position).setUserKey(userKey);
        }
    }


    @Override
    public void onSubjectError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onSubjectSuccess(SubjectModel subjectModel) {
        if (subjectModel != null) {
            list.addAll(subjectModel.getCourseSubjectList());

        }
    }

    /**
     * Created during construction on the main thread, so runnable ticks on the UI thread and
     * touches second there without locking.
     */
    Handler mHandler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每秒累加用时
            second++;
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending task ends the self-reposting loop; otherwise it would keep firing
        // after the activity is gone.
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onExamRecordError(String error) {
        Util.showToast(mContext, error);
    }

    @Override
    public void onExamRecordSuccess() {
        rlSubmitEnd.setVisibility(View.VISIBLE);
        tvAnswerScore.setText("80");
        tvAnswerRightTotal.setText(rightTotal + "");
        tvAnswerTotal.setText("/" + list.size());
        useTime = Util.getUserTime(second);
        examRecord = rightTotal * 100 / list.size();
        tvAnswerScore.setText(examRecord + "");
        if (examRecord >= 80) {
            courseStatus = 2;
        } else {
            courseStatus = 1;
        }
        if (courseStatus == 2) {
            tvAnswerStatus.setText("合格");
            tvAnswerStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
        } else if (courseStatus == 1) {
            tvAnswerStatus.setText("不合格");
            tvAnswerStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
        }
        tvTime.setText(Util.getUserTime(second));

        //如果没有限制科目，且考试合格、未超过有效次数，完成答题自动增加固定积分
        if (!meCompulsory && courseStatus == 2 && useSubjectCount < 10) {
            // courseId is turned into an int through its decimal text, so a value outside the int
            // range makes parseInt throw NumberFormatException.
            saveScorePresenter.saveScore(userId, activityId, 6, 70, Integer.parseInt(courseId + ""));
        }
    }


    @Override
    public void onSaveScoreError(String error) {
    }

    @Override
    public void onSaveScoreSuccess() {
    }



    /**
     * Shows a full-screen, semi-transparent popup with a number picker over typeList's names.
     * Confirming sets tvChoose to the chosen name and moves the pager to that entry's page.
     */
    public void initChoosePopWindow(final Context context, final TextView tvChoose, final List<PopEntity> typeList, String title) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View chooseView = inflater.inflate(R.layout.choose_data_layout, null);
        final PopupWindow mChoosePopWindow = new PopupWindow(chooseView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mChoosePopWindow.setFocusable(false);
        // 半透明背景
        ColorDrawable dw = new ColorDrawable(0x60000000);
        mChoosePopWindow.setBackgroundDrawable(dw);
        mChoosePopWindow.update();

        TextView choose_title = (TextView) chooseView.findViewById(R.id.choose_title);
        Button cancel = (Button) chooseView.findViewById(R.id.choolse_cancle_btn);
        Button confirm = (Button) chooseView.findViewById(R.id.choose_ok_btn);

        final String[] optionName = getOptionName(typeList);
        // Only an exact name match preselects an entry. For example, a counter reading "3/10"
        // matches no name, so the picker opens on index 0.
        final int selectedOptionPositionCode2 = getSelectedOptionPositionCode2(typeList, tvChoose.getText().toString().trim());

        NumberPickerView mNumberPickerView = (NumberPickerView) chooseView.findViewById(R.id.choose_numberPicker);
        mNumberPickerView.setDisplayedValues(optionName);
        mNumberPickerView.setMinValue(0);
        // Picker values run from 0 to length − 1, so value i indexes optionName[i] directly.
        mNumberPickerView.setMaxValue(optionName.length - 1);

        choose_title.setText(title);
        mNumberPickerView.setValue(selectedOptionPositionCode2);
        mNumberPickerView.setNumberPickerDividerColor(mNumberPickerView);
        // Seeding chooseText means confirming without scrolling uses the preselected entry.
        chooseText = optionName[mNumberPickerView.getValue()];

        mNumberPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                chooseText = optionName[newVal];
            }

        });

        //确定
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Maps the chosen name back to its id. Because id and name both hold the 1-based
                // number, id − 1 is the page index: "5" becomes page 4.
                String str = getSelectedOptionPositionCode(typeList, chooseText);


                if (!"".equals(chooseText)) {
                    tvChoose.setText(chooseText);
                    if (mChoosePopWindow != null) {
                        mChoosePopWindow.dismiss();
                        viewpager.setCurrentItem(Integer.parseInt(str) - 1);

                    }
                }
            }
        });

        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (mChoosePopWindow != null) {
                    mChoosePopWindow.dismiss();
                }
            }
        });
        // Gravity 0 at offset (0,0), combined with the MATCH_PARENT size, places the popup over
        // the whole window.
        mChoosePopWindow.showAtLocation(chooseView, 0, 0, 0);
    }

    /**
     * Returns the index of the last entry whose name equals selectedOptionName, or 0 when none
     * match.
     */
    private static int getSelectedOptionPositionCode2(List<PopEntity> typeList, String selectedOptionName) {
        int optionpositionCode = 0;
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getName().equals(selectedOptionName)) {
                optionpositionCode = i;
            }
        }
        return optionpositionCode;
    }


    /**
     * Returns the id, as text, of the last entry whose name matches, or "" when none match.
     */
    private static String getSelectedOptionPositionCode(List<PopEntity> typeList, String selectedOptionName) {
        String optionpositionCode = "";
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getName().equals(selectedOptionName)) {
                optionpositionCode = typeList.get(i).getId() + "";
            }
        }
        return optionpositionCode;
    }

    /**
     * Keeps list order, so array index i is the same entry as typeList index i.
     */
    private static String[] getOptionName(List<PopEntity> typeList) {
        List<String> typeName = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            typeName.add(typeList.get(i).getName());
        }
        String[] strPrivinces = typeName.toArray(new String[typeName.size()]);
        return strPrivinces;
    }


    /**
     * A state-saving pager adapter that serves pre-built fragments from a SparseArray and page
     * titles from a second SparseArray with the same keys.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        private FragmentManager fm;
        private SparseArray<FragmentSubject> fragments;
        private SparseArray<String> mDataList;


        public PagerAdapter(FragmentManager fm, SparseArray<FragmentSubject> fragments, SparseArray<String> mDataList) {
            super(fm);
            this.fragments = fragments;
            this.mDataList = mDataList;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            // The count comes from the titles array, which initTab fills to the same size as the
            // fragments array.
            return mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // valueAt uses storage order; because the keys 0..n-1 were inserted in ascending
            // order, it matches the page position.
            FragmentSubject fragment = fragments.valueAt(position);
            return fragment;
        }



        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FragmentSubject fragment = (FragmentSubject) super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public
        @Nullable
        CharSequence getPageTitle(int position) {
            // Looks up by key, which equals the position here.
            return mDataList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE tells the pager to treat every existing page as removed whenever
            // notifyDataSetChanged is called, so all pages get re-created.
            return PagerAdapter.POSITION_NONE;
        }
    }


}
