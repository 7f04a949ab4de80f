/*
 * Shows one question from an exam record: its text, page position, lettered options with the
 * user's picks marked right or wrong, the correct letters, a hint and an optional source line.
 * newInstance stores the question index and the record in the arguments, and onCreateView reads
 * them back, binds the views and marks the fragment initialized. Data is filled only through
 * setParam, which both onCreateView and setUserVisibleHint call. The question therefore loads once
 * the fragment is both created and shown, whichever happens first. The inner adapter draws the
 * options, reading the answerStatus and userKey that the load sets on the fragment.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
    @BindView(R.id.tv_answer_editor)
    TextView tvAnswerEditor;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    private View view;

    /**
     * Zero-based index of the shown question in recordExam's list; the page number shown is type +
     * 1.
     */
    private Integer type;

    /**
     * isVisible mirrors the last setUserVisibleHint value, and isInit is true only between
     * onCreateView and onDestroyView; setParam tests both together with isLoadOver.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;

    private AnswerAdapter answerAdapter;

    private String description;
    private Integer subjectType;
    private String hint;
    private String userKey;
    private Integer answerStatus;

    private Context mContext;

    /**
     * The same list instance is given to each new AnswerAdapter, so it is cleared and refilled in
     * place on every load.
     */
    private List<OptionObject> answerList = new ArrayList<>();
    private RecordExam recordExam;
    /**
     * Letters of the correct options, rebuilt from empty on each load, e.g. "AC".
     */
    private String rightRank = "";
    private String editor;

    /**
     * The arguments go in a Bundle so the framework can restore them if it recreates the fragment,
     * which requires RecordExam to be Serializable.
     */
    public static FragmentRecord newInstance(Integer type,RecordExam recordExam){
        FragmentRecord fragment = new FragmentRecord();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putSerializable("recordExam",recordExam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisible = isVisibleToUser;
        setParam();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_record,container,false);
        unbinder = ButterKnife.bind(this,view);
        // The host activity serves as context for the adapter's inflation and colour lookups.
        mContext = getActivity();
        type = getArguments().getInt("type");
        recordExam = (RecordExam) getArguments().getSerializable("recordExam");
        initView();
        // isInit is set before setParam, so a fragment that is already visible loads its question
        // at once.
        isInit = true;
        setParam();
        return view;
    }

    private void initView() {
        // Loads the icon font from the app's assets and applies it to the two icon views, which
        // are bound by this point.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
//        字体文件根据存放路径
        tvTitleIcon.setTypeface(typeface);
        tvResultIcon.setTypeface(typeface);
    }

    private void setParam(){
        // All three must hold: views bound, not yet loaded, and visible.
        if(isInit && !isLoadOver && isVisible){
            isLoadOver = false;
            setDates();
        }
    }

    private void setDates() {
        // get throws if type is outside the list, so the index passed to newInstance must be below
        // its size.
        ExamRecordMsg recordMsg = recordExam.getList().get(type);

        description = recordMsg.getDescription();
        subjectType = recordMsg.getSubjectType();
        userKey = recordMsg.getUserKey();
        answerStatus = recordMsg.getAnswerStatus();
        editor = recordMsg.getEditor();

        tvTitleContent.setText(description);
        // Example: type 2 in a list of 5 shows "3" and "/5".
        tvCurrentPage.setText("" + (type + 1));
        tvTotalPage.setText("/" + recordExam.getList().size());

        // A non-empty editor shows the source line prefixed with the question-source label; null
        // or empty hides it.
        if (editor != null && !"".equals(editor)) {
            tvAnswerEditor.setVisibility(View.VISIBLE);
            tvAnswerEditor.setText("题目来源："+editor);
        } else if (editor != null && "".equals(editor)) {
            tvAnswerEditor.setVisibility(View.GONE);
        } else {
            tvAnswerEditor.setVisibility(View.GONE);
        }
        answerList.clear();
        answerList.addAll(recordMsg.getOptionObject());
        // subjectType 2 labels the question multiple choice and 1 single choice; any other value
        // leaves the label unchanged.
        if (subjectType == 2) {
            tvTitleStatus.setText("多选题");
        } else if (subjectType == 1) {
            tvTitleStatus.setText("单选题");
        }
        // A fresh adapter is set on every load; it shares answerList and reads this fragment's
        // answerStatus and userKey when drawing rows.
        answerAdapter = new AnswerAdapter(mContext, answerList);
        lvTitle.setAdapter(answerAdapter);

        scrollView.setVisibility(View.VISIBLE);

        // Appends, in option order, the letter of each option whose if_correct is "1". Example:
        // flags on options 0 and 2 give "AC", shown as the answer line. Only positions 0 to 6 map
        // to letters A to G.
        rightRank="";
        for (int i = 0; i < recordMsg.getOptionObject().size(); i++) {
            if ("1".equals(recordMsg.getOptionObject().get(i).getIf_correct())) {
                if ("".equals(rightRank)) {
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
                        rightRank = rightRank + "A";
                    } else if (i == 1) {
                        rightRank = rightRank + "B";
                    } else if (i == 2) {
                        rightRank = rightRank + "C";
                    } else if (i == 3) {
                        rightRank = rightRank + "D";
                    } else if (i == 4) {
                        rightRank = rightRank + "E";
                    } else if (i == 5) {
                        rightRank = rightRank + "F";
                    } else if (i == 6) {
                        rightRank = rightRank + "G";
                    }
                }
            }
        }
        tvAnswerResult.setText("答案："+rightRank);
        hint = recordMsg.getHint();
        // A null hint shows an empty line instead.
        if (hint != null) {
            tvAnswerContent.setText(hint);
        }else {
            tvAnswerContent.setText("");
        }
    }
    /**
     * Lists the current question's options, lettering rows by position and styling the user's
     * picks according to the fragment's answerStatus and userKey.
     */
    public class AnswerAdapter extends BaseAdapter{
        private Context mContext;
        private List<OptionObject> datas;

        public AnswerAdapter(Context mContext,List<OptionObject> datas){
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
            // The position doubles as the id, since the rows carry no stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and tagged with its holder only when no
            // convertView is passed; otherwise the stored holder is reused.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_title,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The label is reset to the bold default font each time, because statuses 1 and 2
            // switch it to the icon font and a recycled row would keep that.
            holder.tvTitleCode.setTypeface(Typeface.DEFAULT_BOLD);
            String answerCode="";
            // The position picks the letter, from 0 giving "A" and "A." up to 6 giving "G";
            // answerCode is then matched against userKey.
            if(position == 0){
                answerCode = "A";
                holder.tvTitleCode.setText("A.");
            }
            else if(position == 1){
                answerCode = "B";
                holder.tvTitleCode.setText("B.");
            }
            else if(position == 2){
                answerCode = "C";
                holder.tvTitleCode.setText("C.");
            }else if(position == 3){
                answerCode = "D";
                holder.tvTitleCode.setText("D.");
            }else if(position == 4){
                answerCode = "E";
                holder.tvTitleCode.setText("E.");
            }else if(position == 5){
                answerCode = "F";
                holder.tvTitleCode.setText("F.");
            }else if(position == 6){
                answerCode = "G";
                holder.tvTitleCode.setText("G.");
            }
            String answer = datas.get(position).getAnswer();
            // Line breaks in the option text are removed before display.
            holder.tvTitleAnswer.setText(answer.replace("\n",""));
            //调用字体文件
            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            // The neutral background and colours are applied first, so a recycled row that was
            // green or red does not carry that style into this position.
            holder.rlItem.setBackgroundResource(R.drawable.shape_title_gary);
            holder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext,R.color.color_4a4a4a));
            holder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext,R.color.color_4a4a4a));
            // Status 0 keeps the neutral style. For 1 and 2, a row whose letter occurs in userKey
            // gets the checked or error icon and its colours. Example: status 2 with userKey "BD"
            // marks rows B and D in red.
            if(answerStatus == 0){
                holder.rlItem.setBackgroundResource(R.drawable.shape_title_gary);
                holder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext,R.color.color_4a4a4a));
                holder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext,R.color.color_4a4a4a));
            }else if(answerStatus == 1){
                if(userKey.contains(answerCode)) {
                    holder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_checked));
                    holder.rlItem.setBackgroundResource(R.drawable.shape_title_right);
                    holder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext,R.color.color_67c23a));
                    holder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext,R.color.color_67c23a));
                }
                //设置默认图标
                holder.tvTitleCode.setTypeface(typeface);
            }else if(answerStatus == 2){
                if(userKey.contains(answerCode)) {
                    holder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_error));
                    holder.rlItem.setBackgroundResource(R.drawable.shape_title_error);
                    holder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext,R.color.color_f46c6c));
                    holder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext,R.color.color_f46c6c));
                }
                //设置默认图标
                holder.tvTitleCode.setTypeface(typeface);
            }
            return convertView;
        }
        /**
         * Holds one row's three views, bound once in the constructor so that recycled rows skip
         * the lookups.
         */
        class ViewHolder{
            @BindView(R.id.tv_title_code)
            TextView tvTitleCode;
            @BindView(R.id.tv_title_answer)
            TextView tvTitleAnswer;
            @BindView(R.id.rl_item)
            RelativeLayout rlItem;
            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the bound view fields, and resetting isInit stops later setUserVisibleHint
        // calls from loading data until onCreateView runs again.
        super.onDestroyView();
        unbinder.unbind();
        isInit = false;
    }
}
