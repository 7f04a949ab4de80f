/*
 * Shows the result of a finished exam and lets the user page through its questions. On creation it
 * sizes the top bar, starts a one-second counter and asks the presenter for the record named by
 * the intent's id. On success the score panel is filled and shown, the questions are copied into
 * list, and one picker entry, tab and pager page are built per question. Afterwards
 * currentPosition, kept in step by the page listener and the previous/next buttons, drives the
 * "n/total" label, and the picker popup jumps straight to a chosen question.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.content.Context;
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
import android.view.WindowManager;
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
import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecordMsg;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecordVo;
import com.ad.hdic.touchmore.szxx.mvp.model.PopEntity;
import com.ad.hdic.touchmore.szxx.mvp.model.RecordExam;
import com.ad.hdic.touchmore.szxx.mvp.presenter.RecordDetailPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IRecordDetailView;
import com.ad.hdic.touchmore.szxx.ui.fragment.FragmentRecord;
import com.ad.hdic.touchmore.szxx.utils.NumberPickerView;
import com.ad.hdic.touchmore.szxx.utils.Util;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: after getRecordList, RecordDetailPresenter reports back through
 * onRecordDetailSuccess or onRecordDetailError.
 */
public class SubjectTestActivity extends BaseActivity implements IRecordDetailView{
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.ll_look_left)
    LinearLayout llLookLeft;
    @BindView(R.id.tv_choose_page)
    TextView tvChoosePage;
    @BindView(R.id.tv_down_icon)
    TextView tvDownIcon;
    @BindView(R.id.ll_look_middle)
    LinearLayout llLookMiddle;
    @BindView(R.id.tv_right_icon)
    TextView tvRightIcon;
    @BindView(R.id.ll_look_right)
    LinearLayout llLookRight;
    @BindView(R.id.tv_answer_score)
    TextView tvAnswerScore;
    @BindView(R.id.tv_answer_status)
    TextView tvAnswerStatus;
    @BindView(R.id.tv_answer_right_total)
    TextView tvAnswerRightTotal;
    @BindView(R.id.tv_answer_total)
    TextView tvAnswerTotal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.rl_submit_end)
    RelativeLayout rlSubmitEnd;
    @BindView(R.id.tv_close_icon)
    TextView tvCloseIcon;
    @BindView(R.id.tl_tab)
    TabLayout mTabTl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Context mContext;
    private SharedPreferences sp;
    /**
     * Questions of the loaded record; its size is the page count behind the label, the next-button
     * bound and the picker entries, and it stays empty until the presenter succeeds.
     */
    private List<ExamRecordMsg> list = new ArrayList<ExamRecordMsg>();
    private Long userId;
    private Long id;
    /**
     * Seconds elapsed since initView, advanced once per tick by runnable while the activity lives.
     */
    private int second = 0;
    private DialogCenter dialogCenter;
    /**
     * Zero-based index of the page shown; the label shows it plus one, so index 2 of 10 questions
     * reads "3/10".
     */
    private int currentPosition = 0;

    /**
     * Picker entries named "1" to "N", one per question, each with an id equal to its name.
     */
    private List<PopEntity> pageList = new ArrayList<PopEntity>();

    private List<ExamRecordVo> examList = new ArrayList<ExamRecordVo>();

    private Double score;
    private String examRecord;
    private String useTime;
    private Integer finishType;
    private RecordDetailPresenter recordDetailPresenter;

    //tab
    private PagerAdapter mAdapter;
    /**
     * Both maps are keyed 0..n-1 and created only on a successful load, so initTab and the adapter
     * must not run before that.
     */
    private SparseArray<String> tabIndicators;
    private SparseArray<FragmentRecord> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_test);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        if (Build.VERSION.SDK_INT > 18) {
            LinearLayout.LayoutParams layoutParams;
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight;
            // A missing dimen resource yields id 0, in which case the bar is given zero height.
            if (resourceId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = 0;
            }
            // The bar's height is replaced by the status bar height, so the bar works as a spacer
            // under the fullscreen status bar requested in onCreate.
            layoutParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            llBar.setLayoutParams(layoutParams);
        }

    }

    private void initView() {
        // Starts the tick loop; runnable reposts itself, so it keeps running until onDestroy
        // removes it.
        mHandler.postDelayed(runnable, 1000);
        sp = ApplicationExtension.getInstance().getSp(mContext);
        // Missing values fall back to 0 for both the stored user id and the record id.
        userId = sp.getLong("userId", 0);
        id = getIntent().getLongExtra("id", 0);
        // The icon font turns the glyph characters in these four text views into icons.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(typeface);
        tvDownIcon.setTypeface(typeface);
        tvRightIcon.setTypeface(typeface);
        tvCloseIcon.setTypeface(typeface);
        this.recordDetailPresenter = new RecordDetailPresenter(this,mContext);
        this.recordDetailPresenter.getRecordList(id);

    }
    private void initTab(RecordExam vo){
        // Tab i gets the title "i", so titles run "0", "1", ... while the page label counts from
        // 1.
        for (int i = 0; i < list.size(); i++) {
            tabIndicators.put(i, i+"");
            fragments.put(i, FragmentRecord.newInstance(i,vo));
        }

        mTabTl.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabTl.setTabTextColors(ContextCompat.getColor(mContext,R.color.color_4a4a4a), ContextCompat.getColor(mContext,R.color.color_409eff));
        mTabTl.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.color_409eff));
        ViewCompat.setElevation(mTabTl, 10);
        mTabTl.setupWithViewPager(viewpager);

        // The adapter holds the same SparseArray instances that were just filled, so its count and
        // pages match the loop above.
        mAdapter = new PagerAdapter(getSupportFragmentManager(),fragments,tabIndicators);
        viewpager.setAdapter(mAdapter);
        // Keeps currentPosition and the label in step on swipes as well as after setCurrentItem
        // calls from the buttons and the picker.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tvChoosePage.setText((position + 1) + "/" + list.size());
            }
        });
        // The limit equals the page count, so every question fragment stays alive once created
        // instead of being rebuilt while swiping.
        viewpager.setOffscreenPageLimit(tabIndicators.size());
    }
    Handler mHandler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            second++;
            // Reposting from inside run makes a repeating one-second tick; removing the callback
            // in onDestroy ends the chain so the handler stops holding the activity.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Seven views share this handler; the switch tells them apart by id, and any other id does
     * nothing.
     */
    @OnClick({R.id.tv_exit, R.id.ll_look_left, R.id.ll_look_middle, R.id.ll_look_right, R.id.rl_submit_end, R.id.tv_close_icon, R.id.rl_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                finish();
                break;
            //上一页
            case R.id.ll_look_left:
                if (currentPosition > 0) {
                    currentPosition--;
                    tvChoosePage.setText((currentPosition + 1) + "/" + list.size());
                    viewpager.setCurrentItem(currentPosition);
                } else {
                    Util.showToast(mContext, "当前已经是第一题!");
                }
                break;
            //全部
            case R.id.ll_look_middle:
                initChoosePopWindow(mContext, tvChoosePage, pageList, "选择题目");
                break;
            //下一页
            case R.id.ll_look_right:
                // The upper bound is list.size() - 1; with 10 questions index 8 advances to 9 and
                // index 9 shows the toast, and before data arrives the bound is -1, so 0 < -1
                // fails and the toast shows.
                if (currentPosition < (list.size() - 1)) {
                    currentPosition++;
                    tvChoosePage.setText((currentPosition + 1) + "/" + list.size());
                    viewpager.setCurrentItem(currentPosition);
                } else {
                    Util.showToast(mContext, "当前已经是最后一题!");
                }
                break;
            //做完
            case R.id.rl_complete:
                // Both the finish button and the close icon only hide the score panel that
                // onRecordDetailSuccess made visible.
                rlSubmitEnd.setVisibility(View.GONE);
                break;
            case R.id.tv_close_icon:
                rlSubmitEnd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRecordDetailError(String errorMsg) {
        Util.showToast(mContext,errorMsg);
    }

    @Override
    public void onRecordDetailSuccess(RecordExam recordExam) {
        // A null record leaves every view as it was and builds no pages.
        if (recordExam != null){
            rlSubmitEnd.setVisibility(View.VISIBLE);
            score = recordExam.getScore();
            if (score != null) {
                tvAnswerScore.setText(score+"");
            }
            examRecord = recordExam.getExamRecord();
            tvAnswerTotal.setVisibility(View.GONE);
            if (examRecord != null) {
                tvAnswerRightTotal.setText(examRecord);
            }
            finishType = recordExam.getFinishType();

            // The pass mark is 80 inclusive: 80.0 shows the pass text in green, 79.5 the fail text
            // in red, and a null score leaves the status text untouched.
            if (score != null && score >= 80) {
                tvAnswerStatus.setText("合格");
                tvAnswerStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
            } else if (score != null && score < 80) {
                tvAnswerStatus.setText("不合格");
                tvAnswerStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
            }

            useTime = recordExam.getUseTime();
            if (useTime != null) {
                tvTime.setText(""+useTime);
            }
            list.addAll(recordExam.getList());
            /*添加页码*/
            tvChoosePage.setText("1/" + list.size());
            // Entry i has name and id i+1, so the third question is entry "3", which the picker's
            // OK handler turns back into page index 2.
            for (int i = 0; i < list.size(); i++) {
                PopEntity pop = new PopEntity((i + 1) + "", (i + 1) + "");
                pageList.add(pop);
            }

            // Both maps are created here, right before initTab fills them.
            tabIndicators = new SparseArray<String>();
            fragments = new SparseArray<FragmentRecord>();
            fragments.clear();
            initTab(recordExam);
        }
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {

        private SparseArray<FragmentRecord> fragments;
        private SparseArray<String> mDataList;
        private FragmentManager fm;
        public PagerAdapter(FragmentManager fm, SparseArray<FragmentRecord> fragments,SparseArray<String> mDataList) {
            super(fm);
            this.fragments = fragments;
            this.mDataList = mDataList;
            this.fm = fm;
        }

        @Override
        public int getCount() {
            // The page count comes from the title map; it matches fragments because initTab fills
            // both with the same keys.
            return mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {

            // Keys run 0..n-1 with no gaps, so valueAt(position) is the fragment stored under that
            // position.
            return fragments.valueAt(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return (FragmentRecord) super.instantiateItem(container, position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mDataList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and rebuild it.
            return PagerAdapter.POSITION_NONE;
        }

    }
    public void initChoosePopWindow(final Context context, final TextView tvChoose, final List<PopEntity> typeList, String title) {
        // Before the record loads pageList is empty, so the middle button opens nothing.
        if (typeList.isEmpty()) {
            return;
        }
        View choosePopupView;
        LayoutInflater inflater = LayoutInflater.from(context);
        choosePopupView = inflater.inflate(R.layout.choose_data_layout, null);
        final PopupWindow mChoosePopWindow;
        // Fills the screen so the translucent background drawable dims everything behind the
        // picker.
        mChoosePopWindow = new PopupWindow(choosePopupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        // 选择时为了设置页面背景半透明效果 如下设置
        mChoosePopWindow.setFocusable(false);
        mChoosePopWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
        mChoosePopWindow.update();
        TextView choose_title = (TextView) choosePopupView.findViewById(R.id.choose_title);
        Button choolse_cancle_btn = (Button) choosePopupView.findViewById(R.id.choolse_cancle_btn);
        Button choose_ok_btn = (Button) choosePopupView.findViewById(R.id.choose_ok_btn);
        final String[] chooseArr = getOptionName(typeList);
        // Matches the current label against entry names, the last match winning and no match
        // giving 0: a label "4" left by an earlier pick starts at index 3, while "3/10" matches no
        // name and starts at 0.
        int defalutValue = getSelectedOptionPositionCode2(typeList, tvChoose.getText().toString().trim());

        NumberPickerView choose_numberPicker = (NumberPickerView) choosePopupView.findViewById(R.id.choose_numberPicker);
        choose_numberPicker.setDisplayedValues(chooseArr);
        choose_numberPicker.setMinValue(0);
        // Picker values are indexes into chooseArr, running from 0 to N-1.
        choose_numberPicker.setMaxValue(chooseArr.length - 1);
        choose_title.setText(title);
        choose_numberPicker.setValue(defalutValue);
        choose_numberPicker.setNumberPickerDividerColor(choose_numberPicker);

        // Seeded from the starting value so pressing OK without scrolling still picks that entry.
        chooseText = chooseArr[choose_numberPicker.getValue()];
        choose_numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                chooseText = chooseArr[newVal];
            }
        });

        choose_ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Maps the chosen name back to its id; ids start at 1, so id "4" selects page
                // index 3, after which onPageSelected updates currentPosition and may rewrite the
                // label as "4/N".
                String selectedOption = getSelectedOptionPositionCode(typeList, chooseText);
                if (!"".equals(chooseText)) {
                    tvChoose.setText(chooseText);
                    if (mChoosePopWindow != null) {
                        mChoosePopWindow.dismiss();
                        int cIndex = Integer.parseInt(selectedOption);
                        viewpager.setCurrentItem(cIndex-1);
                    }
                }

            }
        });
        choolse_cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChoosePopWindow != null) {
                    mChoosePopWindow.dismiss();
                }
            }
        });
        mChoosePopWindow.showAtLocation(choosePopupView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Returns the index of the last entry whose name equals codeValue, or 0 when none does.
     */
    private static int getSelectedOptionPositionCode2(List<PopEntity> optionList, String codeValue) {
        int code = 0;
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getName().equals(codeValue)) {
                code = i;
            }
        }
        return code;
    }

    /**
     * Returns, as a string, the id of the last entry whose name equals codeValue, or an empty
     * string when none does.
     */
    private static String getSelectedOptionPositionCode(List<PopEntity> optionList, String codeValue) {
        String code = "";
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getName().equals(codeValue)) {
                code = optionList.get(i).getId() + "";
            }
        }
        return code;
    }

    /**
     * Collects names in list order, so array index i corresponds to entry i of optionList.
     */
    private static String[] getOptionName(List<PopEntity> optionList) {
        List<String> codeList = new ArrayList<>();
        for (int i = 0; i < optionList.size(); i++) {
            codeList.add(optionList.get(i).getName());
        }
        String[] arr = codeList.toArray(new String[codeList.size()]);
        return arr;
    }

    /**
     * Static, so it is shared by every instance and popup; whichever popup last opened or scrolled
     * sets it.
     */
    static String chooseText;
}
