/*
 * Shows one quiz question as a page: newInstance packs the question index and the whole
 * SubjectModel into arguments, onCreateView binds the views and reads the arguments back, and
 * setParam runs setDates only once the view exists and the page is visible. setDates fills the
 * header, lists the options through AnswerAdapter and works out the correct letters. Clicks then
 * write each option's AnswerStatus into the shared SubjectModel, report a result to the host
 * activity and redraw the list. The host activity must implement ChooseSubjectEvent, since
 * mContext is cast to it.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.OptionObject;
import com.ad.hdic.touchmore.szxx.mvp.model.SubjectModel;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.view.MyListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentSubject extends Fragment{



    /**
     * Lazy-load flags read by setParam: isVisible comes from setUserVisibleHint, and isInit is
     * true only between onCreateView and onDestroyView.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;

    Unbinder unbinder;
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
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_answer_editor)
    TextView tvAnswerEditor;

    private String description;
    private String editor;

    /**
     * Holds the same OptionObject instances as the current question in subjectModel, so status
     * changes made through subjectModel show here; AnswerAdapter keeps this very list, so
     * refilling it changes what the list view shows.
     */
    private List<OptionObject> answerList = new ArrayList<>();

    private boolean isMulti = false;

    private Integer answerId;

    /**
     * Indices of options whose if_correct is "1", in ascending order, e.g. [0, 2] when A and C are
     * right.
     */
    private List<Integer> rightList = new ArrayList<>();

    private String rank;

    /**
     * Letters of the correct options in index order, e.g. "AC"; compared with rank for single
     * choice and with doubleRank for multiple choice.
     */
    private String rightRank;

    private AnswerAdapter answerAdapter;

    /**
     * Indices of every currently marked option, rebuilt on each multiple-choice click; doubleRank
     * below is their letters joined in index order.
     */
    private List<Integer> rankList = new ArrayList<>();

    private String doubleRank;

    private Integer rankId;

    private View view;
    private Context mContext;
    private SharedPreferences sp;
    private Long userId;

    private Integer type;

    private SubjectModel subjectModel;

    public FragmentSubject() {

    }

    /**
     * @return A new instance of fragment FragmentSubject.
     */
    public static FragmentSubject newInstance(Integer type,SubjectModel subjectModel) {
        // type is both the index into getCourseSubjectList() and the zero-based page number; both
        // values travel in the arguments Bundle so onCreateView can read them back.
        FragmentSubject fragment = new FragmentSubject();
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putSerializable("subjectModel",subjectModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        // Can arrive before onCreateView; setParam then returns early because isInit is still
        // false, and the page loads once onCreateView calls it.
        this.isVisible = isVisible;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_subject, container, false);
        //修改状态栏文字颜色为深色
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Must come before initView and setDates, which use the bound views.
        unbinder = ButterKnife.bind(this, view);

        mContext = getActivity();
        // Reads the values newInstance stored; a fragment made with the empty constructor and no
        // arguments fails here.
        type = getArguments().getInt("type");
        subjectModel = (SubjectModel) getArguments().getSerializable("subjectModel");

        initView();

        // Set before setParam so that a page already visible loads now rather than waiting for the
        // next visibility change.
        isInit = true;

        setParam();

        return view;
    }



    private void initView() {

        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0L);

        // 使用字体
        Typeface fontFace = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvTitleIcon.setTypeface(fontFace);
    }


    private void setParam() {

        // 懒加载
        if(!isInit || isLoadOver || !isVisible){
            return;
        }

        isLoadOver = false;

        setDates();

    }

    private void setDates() {

        ((ChooseSubjectEvent)mContext).setSubjectStatus(type, 4,"");

        // Before this line the host is told status 4 with an empty answer for this index; the
        // question is then taken at index type, so a type outside the list throws
        // IndexOutOfBoundsException.
        TitleBean titleBean = subjectModel.getCourseSubjectList().get(type);

        description = titleBean.getDescription();
        editor = titleBean.getEditor();

        tvTitleContent.setText(description);

        tvTitleStatus.setText("单选题");

        // Page counter, e.g. type 2 of 5 questions shows "3" and "/5".
        tvCurrentPage.setText((type + 1) + "");
        tvTotalPage.setText("/" + subjectModel.getCourseSubjectList().size());

        // The source line is shown only for a non-null, non-empty editor; otherwise it is hidden.
        if(editor != null){
            if(!"".equals(editor)){
                tvAnswerEditor.setVisibility(View.VISIBLE);
                tvAnswerEditor.setText("题目来源：" +editor);
            }else{
                tvAnswerEditor.setVisibility(View.GONE);
            }
        }else{
            tvAnswerEditor.setVisibility(View.GONE);
        }

        // Copies references to the question's OptionObject instances, not their values.
        answerList.clear();
        answerList.addAll(titleBean.getOptionObject());

        rightList.clear();

        for(int i = 0;i < answerList.size();i++){
            if("1".equals(answerList.get(i).getIf_correct())){
                rightList.add(i);
            }
        }

        // More than one correct option makes the question multiple choice; exactly one, or none,
        // leaves it single choice.
        if(rightList.size() > 1){
            isMulti = true;
            tvTitleStatus.setText("多选题");
        }else{
            isMulti = false;
            tvTitleStatus.setText("单选题");
        }

        //正确答案
        rightRank = "";

        // Index 0 to 6 maps to A to G and an index above 6 adds no letter, e.g. rightList [1, 3]
        // gives "BD".
        if(isMulti){
            for(int i = 0;i < rightList.size();i++){
                answerId = rightList.get(i);
                if(answerId == 0){
                    rightRank = rightRank + "A";
                }else if(answerId == 1){
                    rightRank = rightRank + "B";
                }else if(answerId == 2){
                    rightRank = rightRank + "C";
                }else if(answerId == 3){
                    rightRank = rightRank + "D";
                }else if(answerId == 4){
                    rightRank = rightRank + "E";
                }else if(answerId == 5){
                    rightRank = rightRank + "F";
                }else if(answerId == 6){
                    rightRank = rightRank + "G";
                }
            }
        }else{
            // Single choice needs at least one correct option: an empty rightList throws here.
            answerId = rightList.get(0);
            if(answerId == 0){
                rightRank = "A";
            }else if(answerId == 1){
                rightRank = "B";
            }else if(answerId == 2){
                rightRank = "C";
            }else if(answerId == 3){
                rightRank = "D";
            }else if(answerId == 4){
                rightRank = "E";
            }else if(answerId == 5){
                rightRank = "F";
            }else if(answerId == 6){
                rightRank = "G";
            }
        }


        // The adapter shares answerList, so later clear and addAll calls on that list change the
        // rows it serves.
        answerAdapter = new AnswerAdapter(mContext,answerList);

        lvTitle.setAdapter(answerAdapter);

        scrollView.setVisibility(View.VISIBLE);

        // Each setDates call installs a new adapter and listener, replacing the earlier ones.
        lvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                //判断是否可以修改答案
                if(subjectModel.getCourseSubjectList().get(type).getAnswerResult() == 0) {
                    rank = "";

                    // Maps the clicked position to a letter the same way rightRank is built; rank
                    // stays empty for a position above 6.
                    if (i == 0) {
                        rank = "A";
                    } else if (i == 1) {
                        rank = "B";
                    } else if (i == 2) {
                        rank = "C";
                    } else if (i == 3) {
                        rank = "D";
                    } else if (i == 4) {
                        rank = "E";
                    } else if (i == 5) {
                        rank = "F";
                    } else if (i == 6) {
                        rank = "G";
                    }

                /*
                    AnswerStatus
                    0 未选
                    1 正确
                    2 错误
                * */
                    if (answerList.get(i).getAnswerStatus() != 0 && isMulti) {
                        // Multiple choice and already marked: this click unmarks the option. The
                        // write goes to subjectModel's option, which is the same object answerList
                        // holds.
                        subjectModel.getCourseSubjectList().get(type).getOptionObject().get(i).setAnswerStatus(0);
                    } else if (isMulti) {
                        // Otherwise the option becomes 1 if its letter is in rightRank, e.g. rank
                        // "C" in "AC", else 2; the host is told only after the whole selection is
                        // rebuilt below.
                        if (rightRank.contains(rank)) {
                            subjectModel.getCourseSubjectList().get(type).getOptionObject().get(i).setAnswerStatus(1);
                        } else {
                            subjectModel.getCourseSubjectList().get(type).getOptionObject().get(i).setAnswerStatus(2);
                        }
                    } else {
                        // Single choice: every option is cleared first so only the clicked one
                        // stays marked, then 1 or 2 is reported right away by comparing its letter
                        // with rightRank.
                        for (int j = 0; j < answerList.size(); j++) {
                            subjectModel.getCourseSubjectList().get(type).getOptionObject().get(j).setAnswerStatus(0);
                        }

                        if (rank.equals(rightRank)) {
                            ((ChooseSubjectEvent) mContext).setSubjectStatus(type, 1, rank);
                            subjectModel.getCourseSubjectList().get(type).getOptionObject().get(i).setAnswerStatus(1);
                        } else {
                            ((ChooseSubjectEvent) mContext).setSubjectStatus(type, 2, rank);
                            subjectModel.getCourseSubjectList().get(type).getOptionObject().get(i).setAnswerStatus(2);
                        }
                    }


                    if (isMulti) {
                        // Collects marked options in index order, so click order does not matter:
                        // picking C then A still yields [0, 2].
                        rankList.clear();
                        for (int j = 0; j < answerList.size(); j++) {
                            if (subjectModel.getCourseSubjectList().get(type).getOptionObject().get(j).getAnswerStatus() != 0) {
                                rankList.add(j);
                            }
                        }

                        // Builds the letters from those indices, e.g. "AC"; it equals rightRank
                        // only when exactly the correct set is marked, so "A" alone or "ACD"
                        // reports 2.
                        doubleRank = "";
                        for (int j = 0; j < rankList.size(); j++) {
                            rankId = rankList.get(j);
                            if (rankId == 0) {
                                doubleRank = doubleRank + "A";
                            } else if (rankId == 1) {
                                doubleRank = doubleRank + "B";
                            } else if (rankId == 2) {
                                doubleRank = doubleRank + "C";
                            } else if (rankId == 3) {
                                doubleRank = doubleRank + "D";
                            } else if (rankId == 4) {
                                doubleRank = doubleRank + "E";
                            } else if (rankId == 5) {
                                doubleRank = doubleRank + "F";
                            } else if (rankId == 6) {
                                doubleRank = doubleRank + "G";
                            }
                        }

                        if (doubleRank.equals(rightRank)) {
                            ((ChooseSubjectEvent) mContext).setSubjectStatus(type, 1, doubleRank);
                        } else {
                            ((ChooseSubjectEvent) mContext).setSubjectStatus(type, 2, doubleRank);
                        }
                    }

                    // Refills the shared list from the model so the adapter redraws with the new
                    // statuses.
                    answerList.clear();
                    answerList.addAll(subjectModel.getCourseSubjectList().get(type).getOptionObject());

                    answerAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Implemented by the host activity, which gets each question's result by its position;
     * setDates also sends status 4 with an empty answer.
     */
    public interface ChooseSubjectEvent{
        /*
            status 1 回答正确
                   2 回答错误
         */
        void setSubjectStatus(int position, int status, String rightOrWrongAnswer);
    }

    /**
     * Draws one row per option with letters A to G by position; the row style depends only on
     * whether AnswerStatus is 0, so correct and wrong picks look the same.
     */
    public class AnswerAdapter extends BaseAdapter{

        private List<OptionObject> datas;
        private Context mContext;

        public AnswerAdapter(Context mContext,List<OptionObject> datas) {
            this.mContext = mContext;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;

            // A recycled row reuses the holder stored in its tag; only new rows are inflated and
            // bound.
            if(view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_title,null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }else{
                holder = (ViewHolder)view.getTag();
            }

            holder.tvTitleCode.setTypeface(Typeface.DEFAULT_BOLD);

            if(i == 0) {
                holder.tvTitleCode.setText("A.");
            }else if(i == 1){
                holder.tvTitleCode.setText("B.");
            }else if(i == 2){
                holder.tvTitleCode.setText("C.");
            }else if(i == 3){
                holder.tvTitleCode.setText("D.");
            }else if(i == 4){
                holder.tvTitleCode.setText("E.");
            }else if(i == 5){
                holder.tvTitleCode.setText("F.");
            }else if(i == 6){
                holder.tvTitleCode.setText("G.");
            }

            holder.tvTitleAnswer.setText(datas.get(i).getAnswer().replace("\n","")); // 去除选项中的换行符

            Typeface fontFace = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            // Both styles are set on every call because a recycled row still carries the style of
            // the option it showed before.
            if(datas.get(i).getAnswerStatus() == 0){
                holder.rlItem.setBackgroundResource(R.drawable.shape_title_gary);
                holder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext,R.color.color_4a4a4a));
                holder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext,R.color.color_4a4a4a));
            }else {
                holder.rlItem.setBackgroundResource(R.drawable.shape_title_choose);
                holder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
                holder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));

            }

            return view;
        }

        /**
         * ButterKnife.bind fills these fields through
         * FragmentSubject$AnswerAdapter$ViewHolder_ViewBinding, whose field names must match.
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
        super.onDestroyView();
        // Clears the bound views; isInit set to false stops setParam from touching them until
        // onCreateView runs again.
        unbinder.unbind();
        isInit = false;
    }

}
