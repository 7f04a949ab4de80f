/*
 * Shows one already answered question from an exam record as a read-only page: the question text,
 * its page position, the option rows with the user's picks marked, the correct letters and the
 * hint text. newInstance stores the question index and the record in the arguments, and
 * onCreateView binds the views and reads both values back. Loading happens in setDates, reached
 * through setParam only when the view is ready and the page is visible; either onCreateView or
 * setUserVisibleHint can be the call that triggers it. setDates fills answerList, answerStatus and
 * userKey, which the inner AnswerAdapter reads while drawing each option row.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.ExamRecordMsg;
import com.ad.hdic.touchmore.szxx.mvp.model.OptionObject;
import com.ad.hdic.touchmore.szxx.mvp.model.RecordExam;
import com.ad.hdic.touchmore.szxx.view.MyListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentRecord extends Fragment {
    @BindView(R.id.tv_title_icon)
    TextView tvTitleIcon;
    @BindView(R.id.tv_title_status)
    TextView tvTitleStatus;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.tv_total_page)
    TextView tvTotalPage;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.lv_title)
    MyListView lvTitle;
    @BindView(R.id.tv_result_icon)
    TextView tvResultIcon;
    @BindView(R.id.tv_answer_result)
    TextView tvAnswerResult;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    Unbinder unbinder;
    public boolean isVisible = false;// 标识Fragment是否可见
    public boolean isInit = false;//标识视图已经初始化
    public boolean isLoadOver = false;// 依赖的数据是否加载完毕
    private View view;

    private RecordExam recordExam;
    private String description;
    private Integer subjectType;//1-单选题，2-多选题
    private Integer answerStatus;//0-未答状态，1-正确，2-错误
    private String userKey;
    private String hint;
    private Long userId;
    private String rank;
    private String doubleRank;
    private Integer answerId;
    private Integer rankId;
    /**
     * The same list instance is handed to each AnswerAdapter, so setDates clears and refills it
     * rather than replacing it.
     */
    private List<OptionObject> answerList = new ArrayList<>();
    private AnswerAdapter answerAdapter;
    private boolean isMulti = false;
    private String rightRank = "";
    private SharedPreferences sp;
    private List<Integer> rightList = new ArrayList<>();
    private List<Integer> rankList = new ArrayList<>();
    private Context mContext;
    /**
     * Zero-based position of the question in recordExam's list; it selects the question and gives
     * the page number.
     */
    private Integer type;

    /**
     * Both values go into the arguments Bundle, which onCreateView reads back, so a RecordExam
     * must be Serializable to be passed here.
     */
    public static FragmentRecord newInstance(Integer type, RecordExam recordExam) {
        FragmentRecord fragment = new FragmentRecord();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("recordExam", recordExam);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This can run before the view exists while isInit is still false. setParam then does nothing,
     * and loading waits for the call made at the end of onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_record, container, false);
        // The views must be bound before initView and setDates touch them.
        unbinder = ButterKnife.bind(this, view);

        mContext = getActivity();
        type = getArguments().getInt("type");
        recordExam = (RecordExam) getArguments().getSerializable("recordExam");
        initView();
        // isInit is set only after initView, so setParam cannot reach setDates before the views
        // are bound and styled.
        isInit = true;
        setParam();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are cleared here. isInit goes back to false so that a later
        // visibility change cannot make setDates write to them until a new view is created.
        unbinder.unbind();
        isInit = false;
    }

    private void initView() {

        // The user id falls back to 0 when none is stored.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);

        // The icon font from assets is applied to the two icon labels, so the glyph strings set on
        // them render as icons.
        Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvTitleIcon.setTypeface(iconfont);
        tvResultIcon.setTypeface(iconfont);


    }

    private void setParam() {

        // All three flags must agree: the view is built, the page is visible to the user, and the
        // data is not marked as loaded.
        if (isInit && !isLoadOver && isVisible) {
            isLoadOver = false;
            setDates();
        }
    }

    private void setDates() {
        // type indexes the record's question list. For example, type 0 in a list of 10 shows "1"
        // as the current page and "/10" as the total.
        ExamRecordMsg examRecordMsg = recordExam.getList().get(type);
        description = examRecordMsg.getDescription();
        subjectType = examRecordMsg.getSubjectType();
        userKey = examRecordMsg.getUserKey();
        answerStatus = examRecordMsg.getAnswerStatus();

        //设置标题
        tvTitleContent.setText(description);
        tvCurrentPage.setText((type + 1) + "");
        tvTotalPage.setText("/" + recordExam.getList().size());
        //解析答案
        answerList.clear();
        answerList.addAll(examRecordMsg.getOptionObject());

        // Any other subjectType leaves the status label as the layout set it.
        if (subjectType == 2) {
            tvTitleStatus.setText("多选题");
        } else if (subjectType == 1) {
            tvTitleStatus.setText("单选题");
        }

        // A fresh adapter is set on each load, so the rows are redrawn from the current
        // answerStatus and userKey.
        answerAdapter = new AnswerAdapter(mContext, answerList);
        lvTitle.setAdapter(answerAdapter);


        scrollView.setVisibility(View.VISIBLE);

        // The string is reset first so that a repeated load does not append the letters a second
        // time.
        rightRank = "";
        // Each option whose if_correct equals "1" adds its position letter in order. For example,
        // if options 0 and 2 are correct, rightRank becomes "AC" and the label shows "答案：AC".
        // Positions past 6 add nothing.
        for (int i = 0; i < examRecordMsg.getOptionObject().size(); i++) {
            if (examRecordMsg.getOptionObject().get(i).getIf_correct().equals(1 + "")) {
                if (rightRank.equals("")) {
                    if (i == 0) {
                        rightRank = "A";
                    } else if (i == 1) {
                        rightRank = "B";
                    } else if (i == 2) {
                        rightRank = "C";
                    } else if (i == 3) {
                        rightRank = "D";
                    } else if (i == 4) {
                        rightRank = "E";
                    } else if (i == 5) {
                        rightRank = "F";
                    } else if (i == 6) {
                        rightRank = "G";
                    }
                } else {
                    if (i == 0) {
                        rightRank += "A";
                    } else if (i == 1) {
                        rightRank += "B";
                    } else if (i == 2) {
                        rightRank += "C";
                    } else if (i == 3) {
                        rightRank += "D";
                    } else if (i == 4) {
                        rightRank += "E";
                    } else if (i == 5) {
                        rightRank += "F";
                    } else if (i == 6) {
                        rightRank += "G";
                    }
                }
            }
        }
        tvAnswerResult.setText("答案：" + rightRank);
        hint = examRecordMsg.getHint();
        // A missing hint is shown as empty text, so the view does not keep text from earlier.
        if (hint != null) {
            tvAnswerContent.setText(hint);
        } else {
            tvAnswerContent.setText("");
        }
    }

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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled: a new layout and holder are made only when there is no
            // convertView, and otherwise the holder is read back from the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_title, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A recycled row may still carry the icon font from an answered state, so the plain
            // bold font is restored before the letter is set.
            viewHolder.tvTitleCode.setTypeface(Typeface.DEFAULT_BOLD);
            String rank = "";
            // rank is the option's letter, and it is checked against userKey below. For example,
            // with userKey "AC", rows 0 and 2 count as the user's picks.
            if (position == 0) {
                rank = "A";
                viewHolder.tvTitleCode.setText("A.");
            } else if (position == 1) {
                rank = "B";
                viewHolder.tvTitleCode.setText("B.");
            } else if (position == 2) {
                rank = "C";
                viewHolder.tvTitleCode.setText("C.");
            } else if (position == 3) {
                rank = "D";
                viewHolder.tvTitleCode.setText("D.");
            } else if (position == 4) {
                rank = "E";
                viewHolder.tvTitleCode.setText("E.");
            } else if (position == 5) {
                rank = "F";
                viewHolder.tvTitleCode.setText("F.");
            } else if (position == 6) {
                rank = "G";
                viewHolder.tvTitleCode.setText("G.");
            }

            String content = datas.get(position).getAnswer();
            viewHolder.tvTitleAnswer.setText(content.replace("\n", ""));

            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");

            // Every row starts from the grey background and dark text, so a recycled row does not
            // keep the green or red styling from another position.
            viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_gary);
            viewHolder.tvTitleCode.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            viewHolder.tvTitleAnswer.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));

            // 0 means unanswered and keeps the neutral styling. 1 and 2 mark only the rows the
            // user picked.
            if (answerStatus == 0) {
                viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_gary);
                viewHolder.tvTitleCode.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
                viewHolder.tvTitleAnswer.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            } else if (answerStatus == 1) {
                // A picked row in a correct answer swaps its letter for the check glyph and turns
                // green.
                if (userKey.contains(rank)) {
                    viewHolder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_checked));
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_right);
                    viewHolder.tvTitleCode.setTextColor(mContext.getResources().getColor(R.color.color_67c23a));
                    viewHolder.tvTitleAnswer.setTextColor(mContext.getResources().getColor(R.color.color_67c23a));
                }
                viewHolder.tvTitleCode.setTypeface(typeface);
            } else if (answerStatus == 2) {
                // A picked row in a wrong answer swaps its letter for the error glyph and turns
                // red.
                if (userKey.contains(rank)) {
                    viewHolder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_error));
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_error);
                    viewHolder.tvTitleCode.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                    viewHolder.tvTitleAnswer.setTextColor(mContext.getResources().getColor(R.color.color_f46c6c));
                }
                viewHolder.tvTitleCode.setTypeface(typeface);
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_title_code)
            TextView tvTitleCode;
            @BindView(R.id.tv_title_answer)
            TextView tvTitleAnswer;
            @BindView(R.id.rl_item)
            RelativeLayout rlItem;

            /**
             * Binding the three row views here lets getView style them without looking them up
             * again on each call.
             */
            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
