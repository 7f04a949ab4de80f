/*
 * Runs a timed exam over a list of questions, with each question shown as a FragmentSubject page
 * in a ViewPager tied to a scrollable TabLayout. Toolbar buttons step between pages or jump to one
 * through a number-picker popup. Fragments report each answer back through setSubjectStatus, which
 * writes it into the shared TitleBean list that submission later reads. Submitting counts right,
 * wrong and unanswered questions, computes a whole-number percentage with 80 as the pass mark, and
 * sends the record through ExamRecorePresenter; its success callback shows the result panel. A
 * Handler ticks a seconds counter from initView until onDestroy, and that counter becomes the
 * reported time used.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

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
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveScorePresenter;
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

public class SubjectExamActivity extends BaseActivity implements ISubjectView, IExamRecordView, FragmentSubject.ChooseSubjectEvent, ISaveScoreView {

    @BindView(R.id.ll_bar)
    RelativeLayout llBar;

    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;

    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_down_icon)
    TextView tvDownIcon;
    @BindView(R.id.tv_choose_page)
    TextView tvChoosePage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_right_icon)
    TextView tvRightIcon;

    @BindView(R.id.ll_look_left)
    LinearLayout llLookLeft;
    @BindView(R.id.ll_look_middle)
    LinearLayout llLookMiddle;
    @BindView(R.id.ll_look_right)
    LinearLayout llLookRight;


    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds the question pages; it reads from the same fragments and tabIndicators arrays that
     * initTab fills.
     */
    private PagerAdapter mAdapter;
    private Context mContext;

    private SharedPreferences sp;

    private SparseArray<String> tabIndicators;
    /**
     * Keys run from 0 to the question count minus 1, so the key of each fragment is also its pager
     * position.
     */
    private SparseArray<FragmentSubject> fragments;

    /**
     * Questions of the exam, shared with the fragments through setSubjectStatus; answer state and
     * userKey are written here and read on submit.
     */
    private List<TitleBean> list= new ArrayList<>();
    /**
     * Recounted from zero on every submit, so pressing submit again after cancelling the dialog
     * gives fresh totals.
     */
    private int rightTotal=0,errorTotal=0;
    /**
     * Elapsed seconds, advanced once per second by runnable and turned into text by
     * Util.getUserTime.
     */
    private int second = 0;

    //头部题库的PopWindow
    private int currentPosition=0;
    /**
     * Label currently selected in the page picker; the OK handler reads it, and it is static, so
     * it is shared by every instance of this activity.
     */
    static String chooseText;
    /**
     * Pager indexes of unanswered questions in ascending order, rebuilt on each submit; the first
     * entry is the page "继续作答" jumps back to.
     */
    private List<Integer> unList = new ArrayList<>();
    /**
     * One entry per question, and both the name and the id are the 1-based question number as
     * text, e.g. "1".
     */
    private List<PopEntity> pageList = new ArrayList<>();

    /**
     * Taken from the intent and passed unchanged into every exam record.
     */
    private int outTimeStatus=0;

    /**
     * Set to 2 when the score is at least 80, otherwise 1.
     */
    private int courseStatus;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.tv_close_icon)
    TextView tvCloseIcon;
    @BindView(R.id.tv_answer_status)
    TextView tvAnswerStatus;
    @BindView(R.id.rl_submit_end)
    RelativeLayout rlSubmitEnd;

    @BindView(R.id.tv_answer_score)
    TextView tvAnswerScore;
    @BindView(R.id.tv_answer_right_total)
    TextView tvAnswerRightTotal;
    @BindView(R.id.tv_answer_total)
    TextView tvAnswerTotal;

    private SubjectPresenter subjectPresenter;
    private ExamRecorePresenter examRecorePresenter;
    private SaveScorePresenter saveScorePresenter;

    private DialogCenter dialogCenter;

    private String editor;
    private String useTime;
    private int examRecord;
    private SubjectModel subjectModel;

    private Long userId;
    private Long courseId;
    private Long examId;
    private boolean meCompulsory;

    private List<ExamRecordVo> examList = new ArrayList<>();

     private Integer answerStatus;

     /**
      * Count read from the intent; at 10 or more the start-up dialog warns that no points will be
      * earned, and onExamRecordSuccess skips saveScore.
      */
     private Integer useSubjectCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_exam);
        // The fullscreen layout flag lets content draw under the status bar, which is why
        // initTitleView gives llBar the status bar's height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //ButterKnife绑定Activity
        ButterKnife.bind(this);
        mContext=this;
        // Both init methods use the views bound above, so they must run after ButterKnife.bind.
        initTitleView();
        initView();
    }

    /**
     * 加载头部标题栏
     */
    private void initTitleView() {
        // The status bar height comes from the platform dimen resource and stays 0 if that
        // resource is not found. The cast needs llBar's parent to be a LinearLayout, otherwise it
        // throws ClassCastException.
        if (Build.VERSION.SDK_INT>18){
            int statusBarHeight=0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) llBar.getLayoutParams();
            params.height=statusBarHeight;
            llBar.setLayoutParams(params);
        }
    }

    private void initView() {
        // Starts the exam clock, and it runs before the intent is read; onDestroy removes this
        // callback.
        mHandler.postDelayed(runnable, 1000);
        //获取SharedPreferences
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // An absent userId or an absent course or exam id reads as 0; meCompulsory defaults to
        // true, so an intent without it is treated as a compulsory exam.
        userId = sp.getLong("userId", 0L);
        courseId = getIntent().getLongExtra("courseId",0L);
        examId = getIntent().getLongExtra("examId",0L);
        useSubjectCount=getIntent().getIntExtra("useSubjectCount",0);
        meCompulsory = getIntent().getBooleanExtra("meCompulsory",true);
        outTimeStatus=getIntent().getIntExtra("outTimeStatus",0);
        // subjectModel must be in the intent, because its question list is read below without a
        // null check.
        subjectModel=(SubjectModel)getIntent().getSerializableExtra("subjectModel");
        //初始化图标文字
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(iconfont);
        tvDownIcon.setTypeface(iconfont);
        tvRightIcon.setTypeface(iconfont);
        tvCloseIcon.setTypeface(iconfont);

        subjectPresenter = new SubjectPresenter(this, mContext);
        examRecorePresenter =new ExamRecorePresenter(this, mContext);
        saveScorePresenter=new SaveScorePresenter(this,mContext);

        if(useSubjectCount >= 10) {
            // Shown once at start when useSubjectCount is 10 or more: the negative button leaves
            // the exam, and the positive one only closes the dialog.
            dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("您已超过有效积分完成次数，重新答题不会获取积分，是否继续答题？", ContextCompat.getColor(mContext, R.color.color_000000)).setCancelable(false).setNegativeButton("返回上一页", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).setPositiveButton("继续答题", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCenter.dismiss();
                }
            });
            dialogCenter.show();
        }

        list.addAll(subjectModel.getCourseSubjectList());
        // The counter starts at question 1; setSubjectStatus updates it as pages change.
        tvChoosePage.setText(""+1+"/"+list.size());
        for (int i = 0; i < list.size(); i++) {
            PopEntity pop=new PopEntity(""+(i+1),(i+1)+"");
            pageList.add(pop);
        }


        //初始化tabs
        tabIndicators = new SparseArray<>();
        // Both arrays start empty here, and initTab fills them in step so that getCount and
        // getItem agree.
        fragments = new SparseArray<>();
        fragments.clear();
        initTab();
    }
    /**
     * 设置tab的一些基本属性
     */
    private void initTab() {
        // Every fragment receives the same subjectModel and its own index, and the tab title is
        // the 0-based index as text.
        for (int i = 0; i < list.size(); i++) {
            tabIndicators.put(i, ""+i);
            fragments.put(i, FragmentSubject.newInstance(i,subjectModel));
        }
        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat.getColor(mContext,
                R.color.color_4a4a4a), ContextCompat.getColor(mContext, R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_409eff));
        ViewCompat.setElevation(mTabTl, 10);
        mTabTl.setupWithViewPager(viewpager);
        mAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, tabIndicators);
        viewpager.setAdapter(mAdapter);
        // Sets the offscreen limit to the question count, so every page stays alive and no
        // fragment is rebuilt while the user moves around.
        viewpager.setOffscreenPageLimit(tabIndicators.size());
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones in getItem.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        private FragmentManager fm;
        private SparseArray<FragmentSubject> fragments;
        private SparseArray<String> mDataList;

        public PagerAdapter(FragmentManager fm,SparseArray<FragmentSubject> fragments, SparseArray<String> dataList) {
            super(fm);
            this.fragments = fragments;
            this.mDataList = dataList;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // valueAt is correct here only because the keys are 0 to n-1 in order, which makes the
            // index equal to the key.
            return fragments.valueAt(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return (FragmentSubject) super.instantiateItem(container, position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the pager drop and re-add every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

    }

    @OnClick({2131231476, 2131231638, 2131231010, 2131231011, 2131231012, 2131231245, 2131231414, 2131231175})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_look_left:
                // currentPosition is the value last reported through setSubjectStatus; at the
                // first question only a toast is shown.
                if (currentPosition >0){
                    viewpager.setCurrentItem(currentPosition-1);
                }else {
                    Util.showToast(mContext, "当前已经是第一题!");
                }
                break;
            case R.id.ll_look_middle:
                //选择要去到的题目
                initChoosePopWindow(mContext, tvChoosePage, pageList,"选择题目");
                break;
            case R.id.ll_look_right:
                if (currentPosition < list.size()-1){
                    viewpager.setCurrentItem(currentPosition+1);
                }else {
                    Util.showToast(mContext, "当前已经是最后一题!");
                }
                break;
            // Both the complete button and the close icon end the activity with result code 3 for
            // the caller.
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
                dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("若退出，本次考试无效，\n是否确定退出考试？", ContextCompat.getColor(mContext, R.color.color_000000)).setCancelable(false).setNegativeButton("退出考试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setPositiveButton("继续作答", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCenter.dismiss();
                    }
                });
                dialogCenter.show();
                break;
            case R.id.tv_submit:
                // Util.isNotFastClick rejects a quick repeated tap, so one press cannot start two
                // submissions.
                if (!Util.isNotFastClick()) {
                    return;
                }
                //重置
                rightTotal=0;
                errorTotal=0;
                examList.clear();
                unList.clear();
                for (int i = 0; i < list.size(); i++) {
                    // Status 0 counts as unanswered, 1 as right and 2 as wrong; answerStatus
                    // carries this status into each ExamRecordVo.
                    if (list.get(i).getAnswerStatus() == 0) {
                        answerStatus=0;
                        unList.add(i);
                    } else if (list.get(i).getAnswerStatus() == 1) {
                        answerStatus=1;
                        rightTotal++;
                    } else if (list.get(i).getAnswerStatus() == 2) {
                        answerStatus=2;
                        errorTotal++;
                    }

                    //答案
                    String  optionEntity = new Gson().toJson(list.get(i).getOptionObject());
                    ExamRecordVo examRecord = new ExamRecordVo(list.get(i).getDescription(),list.get(i).getHint(),userId,list.get(i).getUserKey(),list.get(i).getSubjectType(),optionEntity,answerStatus,list.get(i).getEditor());
                    examList.add(examRecord);
                }

                useTime = Util.getUserTime(second);

                // Uses integer division, e.g. 7 right of 9 gives 700/9 = 77, which is below 80 and
                // sets courseStatus 1, while 8 right of 10 gives exactly 80 and passes.
                examRecord =rightTotal*100/list.size();

                if (examRecord>=80){
                    courseStatus=2;
                }else {
                    courseStatus=1;
                }

                if (unList.size() > 0) {
                    // The negative button "交卷" still submits with unanswered questions counted as
                    // not right; the positive button closes the dialog and jumps to the first
                    // unanswered page.
                    dialogCenter = new DialogCenter(mContext).builder().setGravity(Gravity.CENTER).setTitle("您有" + unList.size() + "题未完成，\n" + " 是否继续作答？", ContextCompat.getColor(mContext, R.color.color_000000)).setCancelable(false).setNegativeButton("交卷", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A compulsory exam sends its real pass status, while a non-compulsory
                            // one always sends 2; the right-count string looks like "8/10".
                            if (meCompulsory){
                                examRecorePresenter.examRecord(examId, courseId, userId,""+examRecord, useTime, courseStatus,rightTotal+"/"+list.size(),outTimeStatus,examList);
                            }else {
                                examRecorePresenter.examRecord(examId, courseId, userId,""+examRecord, useTime, 2,rightTotal+"/"+list.size(),outTimeStatus,examList);
                            }
                        }
                    }).setPositiveButton("继续作答", ContextCompat.getColor(mContext, R.color.white), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogCenter.dismiss();
                            viewpager.setCurrentItem(unList.get(0));
                        }
                    });
                    dialogCenter.show();
                } else {
                    if (meCompulsory){
                        examRecorePresenter.examRecord(examId, courseId, userId, ""+examRecord, useTime, courseStatus,rightTotal+"/"+list.size(),outTimeStatus,examList);
                    }else {
                        examRecorePresenter.examRecord(examId, courseId, userId, ""+examRecord, useTime, 2,rightTotal+"/"+list.size(),outTimeStatus,examList);
                    }
                }
                break;
        }

    }

    /**
     * 设置题目状态
     * @param position
     * @param status
     */
    @Override
    public void setSubjectStatus(int position, int status,String userCode) {
        // Called by the fragments: it always updates the position and counter, but status 4 leaves
        // the stored answer and userKey unchanged.
        currentPosition=position;
        tvChoosePage.setText(""+(currentPosition+1)+"/"+list.size());
        if (status!=4){
            list.get(position).setAnswerStatus(status);
            list.get(position).setUserKey(userCode);
        }

    }

    @Override
    public void onSubjectError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onSubjectSuccess(SubjectModel subjectModel) {
        if (subjectModel!=null){
            // Appends to the existing list, so the pages built in initTab do not change to match
            // these questions.
            list.addAll(subjectModel.getCourseSubjectList());
        }
    }

    Handler mHandler = new Handler();
    /**
     * Reposts itself every 1000 ms, so second counts roughly the seconds since initView until the
     * callback is removed.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            second++;
            mHandler.postDelayed(this, 1 * 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Without this removal the runnable would keep reposting itself after the activity is
        // destroyed.
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onExamRecordError(String message) {
        Util.showToast(mContext, message);
    }

    @Override
    public void onExamRecordSuccess() {
        rlSubmitEnd.setVisibility(View.VISIBLE);
        tvAnswerScore.setText("80");
        tvAnswerRightTotal.setText(""+rightTotal);
        tvAnswerTotal.setText("/"+list.size());
        useTime = Util.getUserTime(second);
        examRecord =rightTotal*100/list.size();
        tvAnswerScore.setText(""+examRecord);
        if (examRecord>=80){
            courseStatus=2;
        }else {
            courseStatus=1;
        }
        if (courseStatus==2){
            tvAnswerStatus.setText("合格");
            tvAnswerStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
        }else if(courseStatus==1){
            tvAnswerStatus.setText("不合格");
            tvAnswerStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
        }
        tvTime.setText(Util.getUserTime(second));
        // Points are requested only for a passed non-compulsory exam when fewer than 10
        // completions were counted. courseId goes through a String to become an int, and this
        // throws NumberFormatException if it exceeds the int range.
        if (!meCompulsory) {
            if (courseStatus==2&&useSubjectCount<10 ) {
                saveScorePresenter.saveScore(userId,6,70,Integer.parseInt(courseId+""));
            }
        }
    }
    /**
     * 选择题库的PopWindow
     * @param context
     * @param tvChoose
     * @param typeList
     * @param title
     */
    public void initChoosePopWindow(final  Context context, final TextView tvChoose, final List<PopEntity> typeList,
                                    String title) {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.choose_data_layout, null);
        // Builds a fresh full-screen popup on each call, and its backdrop is a translucent black
        // drawable.
        final PopupWindow mChoosePopWindow = new PopupWindow(popupWindowView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        mChoosePopWindow.setFocusable(false);
        // 注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        mChoosePopWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
        mChoosePopWindow.update();
        TextView chooseTitle= (TextView) popupWindowView.findViewById(R.id.choose_title);
        Button btnCancel = (Button) popupWindowView.findViewById(R.id.choolse_cancle_btn);
        Button btnOK = (Button) popupWindowView.findViewById(R.id.choose_ok_btn);
        //初始化list
        final String[] optionName=getOptionName(typeList);
        // Preselects the entry whose name equals the text currently shown in tvChoose, or index 0
        // when no name matches.
        int selectedId = getSelectedOptionPositionCode2(typeList, tvChoose.getText().toString().trim());
        NumberPickerView npv = (NumberPickerView) popupWindowView.findViewById(R.id.choose_numberPicker);
        npv.setDisplayedValues(optionName);
        npv.setMinValue(0);
        npv.setMaxValue(optionName.length-1);
        chooseTitle.setText(title);
        npv.setValue(selectedId);
        npv.setNumberPickerDividerColor(npv);
        // Seeds chooseText from the starting value, so pressing OK without scrolling still picks a
        // page.
        chooseText = optionName[npv.getValue()];
        npv.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                chooseText = optionName[newVal];
            }
        });
        //确定按钮
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectText = chooseText;
                // Looks up the id of the chosen name; with names and ids both 1-based, e.g. "5",
                // the pager moves to index 4.
                String selectTextCode = getSelectedOptionPositionCode(typeList, selectText);
                if (!"".equals(selectText)) {
                    tvChoose.setText(selectText);
                    if (mChoosePopWindow != null) {
                        mChoosePopWindow.dismiss();
                        viewpager.setCurrentItem(Integer.parseInt(selectTextCode)-1);
                    }
                }
            }
        });
        //取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChoosePopWindow != null) {
                    mChoosePopWindow.dismiss();
                }
            }
        });

        // 设置好参数之后再show
        mChoosePopWindow.showAtLocation(popupWindowView, Gravity.NO_GRAVITY, 0, 0);
    }
    //根据名称获取是第几项
    private static int getSelectedOptionPositionCode2(List<PopEntity> list, String name) {
        // A later match overwrites an earlier one, and no match returns 0.
        int id = 0;
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).getName().equals(name)){
                id=i;
            }
        }
        return id;
    }
    //根据名称获到 编号code
    private static String getSelectedOptionPositionCode(List<PopEntity> list, String name) {
        // Returns an empty string when no entry has this name.
        String code="";
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).getName().equals(name)){
                code=list.get(i).getId()+"";
            }
        }
        return code;
    }

    private static String[] getOptionName(List<PopEntity> list) {
        // Names are kept in list order, so a picker index maps straight back to the same list
        // position.
        List<String> mList=new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            mList.add(list.get(i).getName());
        }
        String[] sList= mList.toArray(new String[mList.size()]);
        return sList;
    }

    @Override
    public void onSaveScoreError(String message) {

    }

    @Override
    public void onSaveScoreSuccess() {

    }
}
