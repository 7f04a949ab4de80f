/*
 * Shows a quiz question in a dialog of lettered options, lets the user pick one option or toggle
 * several, and grades the choice when confirm is tapped. Callers chain builder(), which inflates
 * the layout and sizes the dialog, then setData(), which loads a TitleBean, works out the correct
 * answer and attaches the adapter, then the button setters and show(). The click handlers and
 * AnswerAdapter.getView share currentPosition, isRight, resultPosition and result, and each redraw
 * reads them to colour a row as chosen, right or wrong. Grading is reported to the hosting Context
 * through AnswerEvent.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.OptionObject;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.utils.UtilTools;
import com.ad.hdic.touchmore.szxx.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class AnswerDialog {

    private Context context;
    private Dialog dialog;
    private final Display display;
    private Window dialogWindow;
    /**
     * builder() fills these annotated fields through findViewById, and AnswerDialog_ViewBinding
     * can fill the same fields from a view passed to it; before either runs they are null.
     */
    @BindView(R.id.tv_title_icon)
    TextView tvTitleIcon;
    @BindView(R.id.tv_answer_type)
    TextView tvAnswerType;
    @BindView(R.id.tv_close_icon)
    TextView tvCloseIcon;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.lv_title)
    MyListView lvTitle;
    @BindView(R.id.tv_book_icon)
    TextView tvBookIcon;
    @BindView(R.id.ll_look_hint)
    LinearLayout llLookHint;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_start_test)
    RelativeLayout rlStartTest;
    @BindView(R.id.linear_dialog)
    RelativeLayout linearDialog;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_answer_editor)
    TextView tvAnswerEditor;
    private AnswerAdapter answerAdapter;
    private List<OptionObject> answerList = new ArrayList<>();
    /**
     * Indexes of the options whose if_correct is "1", in ascending order; with A and C correct
     * this is [0, 2].
     */
    private List<Integer> rightList = new ArrayList<>();

    private List<Integer> rankList = new ArrayList<>();

    private Integer answerId;
    /**
     * 100 means no option has been tapped since construction or since the last graded confirm; any
     * other value is the last tapped position.
     */
    private int currentPosition = 100;
    private boolean isMulti = false;
    /**
     * Outcome of the last single-choice grading, which getView reads for the row at
     * resultPosition.
     */
    private boolean result = false;
    private String rank;
    /**
     * Correct answer key: a letter A to G for single choice, or the joined indexes of all correct
     * options for multiple choice (for example "02" when A and C are correct); setData overwrites
     * the initial "C".
     */
    private String rightRank = "C";
    private String editor;
    /**
     * Position graded in single-choice mode, or 100 when no row should carry a right or wrong
     * mark.
     */
    private int resultPosition = 100;
    /**
     * Multiple-choice grading state: 0 not graded, 1 correct, 2 wrong; selected rows turn green or
     * red only when it is not 0.
     */
    private int isRight = 0;

    public AnswerDialog(Context context) {
        this.context = context;
        // The default display is kept so builder can size the dialog from its width.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialogWindow = dialog.getWindow();
    }

    public AnswerDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_answer_layout, null, false);
        tvTitleIcon = view.findViewById(R.id.tv_title_icon);
        tvAnswerType = view.findViewById(R.id.tv_answer_type);
        tvCloseIcon = view.findViewById(R.id.tv_close_icon);
        tvTitleContent = view.findViewById(R.id.tv_title_content);
        lvTitle = view.findViewById(R.id.lv_title);
        tvBookIcon = view.findViewById(R.id.tv_book_icon);
        llLookHint = view.findViewById(R.id.ll_look_hint);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        rlStartTest = view.findViewById(R.id.rl_start_test);
        linearDialog = view.findViewById(R.id.linear_dialog);
        scrollView = view.findViewById(R.id.scrollView);
        tvAnswerEditor = view.findViewById(R.id.tv_answer_editor);

        rlStartTest.setVisibility(View.VISIBLE);

        // The title, close and book icons are drawn with the iconfont.ttf typeface loaded from
        // assets.
        Typeface typeface = Typeface.createFromAsset(context.getResources().getAssets(), "iconfont.ttf");
        tvBookIcon.setTypeface(typeface);
        tvCloseIcon.setTypeface(typeface);
        tvTitleIcon.setTypeface(typeface);

        // 定义Dialog布局和参数
        dialog.setContentView(view);
        // Landscape gives the dialog 85% of the display width, so a 1920 px wide display yields
        // (int)(1920*0.85) = 1632. Portrait uses the full width, and any other orientation keeps
        // the layout's own parameters; the height always wraps content.
        int ori = context.getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            linearDialog.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            linearDialog.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth() * 1,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * 设置改变对话框位置
     */
    public AnswerDialog setGravity(int gravity) {
        dialogWindow.setGravity(gravity);
        return this;
    }

    public AnswerDialog setData(TitleBean titleBean) {
        // Grading state is reset first so marks from the previous question do not show on the new
        // list.
        isRight = 0;
        resultPosition = 100;
        tvTitleContent.setText(titleBean.getDescription());
        editor = titleBean.getEditor();

        // A null or empty editor hides the source line; otherwise the line shows 题目来源： followed by
        // the editor.
        if (editor != null) {
            if (!editor.equals("")) {
                tvAnswerEditor.setVisibility(View.VISIBLE);
                tvAnswerEditor.setText("题目来源：" + editor);
            } else {
                tvAnswerEditor.setVisibility(View.GONE);
            }
        } else {
            tvAnswerEditor.setVisibility(View.GONE);
        }

        // answerList is cleared and refilled in place, so the adapter created below and the click
        // handlers work on the same list object.
        answerList.clear();

        answerList.addAll(titleBean.getOptionObject());

        rightList.clear();
        // An option counts as correct only when its if_correct equals the string "1".
        for (int i = 0; i < answerList.size(); i++) {
            if ("1".equals(answerList.get(i).getIf_correct())) {
                rightList.add(i);
            }
        }

        // More than one correct option makes the question multiple choice; exactly one, or none,
        // is treated as single choice.
        if (rightList.size() > 1) {
            isMulti = true;
            tvAnswerType.setText("多选题");
        } else {
            isMulti = false;
            tvAnswerType.setText("单选题");
        }

        rightRank = "";
        if (isMulti) {
            for (int i = 0; i < rightList.size(); i++) {
                rightRank += String.valueOf(rightList.get(i));
            }
        } else {
            // Single choice needs at least one correct option, because with none rightList.get(0)
            // throws IndexOutOfBoundsException. Indexes 0 to 6 map to A to G, and a larger index
            // leaves rightRank as the empty string set above.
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
        }

        answerAdapter = new AnswerAdapter(context, answerList);
        lvTitle.setAdapter(answerAdapter);
        UtilTools.setListViewHeightBasedOnChildren(lvTitle);

        // Each tap records the position and clears the grading marks, so the rows redraw as a
        // fresh selection; every call to setData replaces this listener.
        lvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPosition = position;
                isRight = 0;
                resultPosition = 100;
                // In single-choice mode, confirm compares this letter with rightRank; a position
                // above 6 leaves rank as it was.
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
                // Only multiple choice toggles the option's current flag; single choice relies on
                // currentPosition alone, so tapping another row moves the highlight.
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
        // Scrolls back to the top so a new question is shown from its beginning.
        scrollView.scrollTo(0, 0);
        return this;
    }

    public AnswerDialog update() {
        // Clears every selection flag and grading mark but keeps the loaded question, and leaves
        // currentPosition as it is. setData must have run first, because answerAdapter is created
        // there.
        isRight = 0;
        resultPosition = 100;
        for (int i = 0; i < answerList.size(); i++) {
            answerList.get(i).setCurrent(false);
        }
        answerAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Both the close icon and the hint link run the caller's listener first and then dismiss the
     * dialog.
     */
    public AnswerDialog setCloseButton(final View.OnClickListener listener) {
        tvCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public AnswerDialog setBackButton(final View.OnClickListener listener) {
        llLookHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Grades the selection, redraws the rows and then calls the caller's listener; the listener is
     * called even when nothing was selected and only the toast was shown.
     */
    public AnswerDialog setConfirmButton(final View.OnClickListener listener) {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 100 means no tap since the last graded confirm, so there is nothing to grade.
                if (currentPosition != 100) {
                    if (isMulti) {
                        // Selected indexes are joined in ascending order, the same way rightRank
                        // was built. Selecting A and C gives "02", which equals rightRank only
                        // when exactly those two options are correct.
                        String current = "";
                        for (int i = 0; i < answerList.size(); i++) {
                            if (answerList.get(i).isCurrent()) {
                                current = current + String.valueOf(i);
                            }
                        }
                        // The Context must implement AnswerEvent, or the cast throws
                        // ClassCastException; status 0 reports a correct answer and 1 a wrong one.
                        if (current.equals(rightRank)) {
                            // currentPosition goes back to 100, so confirming again needs a new
                            // tap; the current flags stay set so getView can colour the chosen
                            // rows.
                            currentPosition = 100;
                            isRight = 1;
                            ((AnswerEvent) context).setAnswerStatus(0);
                        } else {
                            currentPosition = 100;
                            isRight = 2;
                            ((AnswerEvent) context).setAnswerStatus(1);
                        }
                    } else {
                        // resultPosition keeps the row to mark right or wrong, because
                        // currentPosition is reset to 100 just after.
                        resultPosition = currentPosition;
                        if (rank.equals(rightRank)) {
                            result = true;
                            currentPosition = 100;
                            ((AnswerEvent) context).setAnswerStatus(0);
                        } else {
                            result = false;
                            currentPosition = 100;
                            ((AnswerEvent) context).setAnswerStatus(1);
                        }
                    }
                } else {
                    Util.showToast(context, "请先选择答案!");
                }
                // The redraw comes after grading so getView sees the new isRight, result and
                // resultPosition.
                answerAdapter.notifyDataSetChanged();
                listener.onClick(v);
            }
        });
        return this;
    }

    public AnswerDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AnswerDialog dismiss() {
        dialog.dismiss();
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Renders each option row from datas, which is the same list object as answerList, and styles
     * it from the dialog's selection and grading fields, so notifyDataSetChanged after any change
     * to those fields redraws every row.
     */
    public class AnswerAdapter extends BaseAdapter {

        private List<OptionObject> datas;
        private Context mContext;

        public AnswerAdapter(Context context, List<OptionObject> datas) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row is inflated and its ViewHolder stored in the tag only when
            // convertView is null.
            View view = null;
            ViewHolder viewHolder;
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_title, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            // Bold and the letter label are set on every call, because a recycled row may still
            // carry the icon font and glyph from a graded state.
            viewHolder.tvTitleCode.setTypeface(Typeface.DEFAULT_BOLD);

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
            // Line breaks are removed from the option text before it is displayed.
            viewHolder.tvTitleAnswer.setText(datas.get(position).getAnswer().replace("\n", ""));

            // The icon typeface is loaded from assets on every call and applied only to rows that
            // show a right or wrong glyph.
            Typeface typeface = Typeface.createFromAsset(mContext.getResources().getAssets(), "iconfont.ttf");

            // In multiple choice a selected row is blue before grading, then green with the check
            // glyph or red with the error glyph according to isRight; unselected rows stay grey.
            if (isMulti) { // 多选
                if (datas.get(position).isCurrent() && isRight == 0) {
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_choose);
                    viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                    viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
                } else if (datas.get(position).isCurrent() && isRight == 1) {
                    viewHolder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_checked));
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_right);
                    viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
                    viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_67c23a));
                    viewHolder.tvTitleCode.setTypeface(typeface);
                } else if (datas.get(position).isCurrent() && isRight == 2) {
                    viewHolder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_error));
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_error);
                    viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                    viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_f46c6c));
                    viewHolder.tvTitleCode.setTypeface(typeface);
                } else {
                    viewHolder.rlItem.setBackgroundResource(R.drawable.shape_title_gary);
                    viewHolder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
                    viewHolder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext, R.color.color_4a4a4a));
                }
            } else { // 单选
                // In single choice the tapped row is blue. After confirm, currentPosition is 100
                // so no row is blue, and the row at resultPosition turns green or red according to
                // result.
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
                    viewHolder.tvTitleCode.setTypeface(typeface);
                }
            }
            return view;
        }

        /**
         * Holds the three views of one row; ButterKnife.bind fills the annotated fields from the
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

    /**
     * Callback that the hosting Context must implement; setConfirmButton calls it once per graded
     * confirm.
     */
    public interface AnswerEvent {
        void setAnswerStatus(int status);
    }

}
