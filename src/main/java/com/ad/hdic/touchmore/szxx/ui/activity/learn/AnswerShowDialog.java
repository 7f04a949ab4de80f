/*
 * Shows a question's stem and its options in a dialog, marking options flagged correct and
 * labelling the question single- or multiple-choice. The constructor creates the Dialog and reads
 * the default display, and builder() must run next, since it inflates the layout and fills every
 * view field that setData, setCloseButton and the other setters use. setData copies options into
 * answerList, which ResultAdapter holds by reference, so clearing or refilling that list changes
 * what the list view shows once the adapter is notified. The setters return this for chaining, and
 * show() ends the chain.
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
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.OptionObject;
import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;
import com.ad.hdic.touchmore.szxx.utils.UtilTools;
import com.ad.hdic.touchmore.szxx.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 *  正确答案显示
 */

public class AnswerShowDialog {
    private Context context;
    private Dialog dialog;
    @BindView(R.id.tv_title_result_icon)
    TextView tvTitleResultIcon;
    @BindView(R.id.tv_answer_result_type)
    TextView tvAnswerResultType;
    @BindView(R.id.tv_result_close_icon)
    TextView tvResultCloseIcon;
    @BindView(R.id.tv_title_result_content)
    TextView tvTitleResultContent;
    @BindView(R.id.lv_result_title)
    MyListView lvResultTitle;
    @BindView(R.id.rl_test_result)
    RelativeLayout rlTestResult;
    @BindView(R.id.linear_dialog)
    RelativeLayout linearDialog;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_answer_editor)
    TextView tvAnswerEditor;
    private Window dialogWindow;
    private final Display display;
    /**
     * Shared by reference with the adapter built in setData, so it is cleared and refilled in
     * place, never replaced.
     */
    private List<OptionObject> answerList = new ArrayList<>();
    private ResultAdapter resultAdapter;
    /**
     * Indices within answerList of options whose if_correct is "1"; only its size is read, to pick
     * the question-type label.
     */
    private List<Integer> rightList = new ArrayList<>();
    private String editor;


    public AnswerShowDialog(Context context) {
        this.context = context;
        display = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        dialog = new Dialog(context, R.style.Custom_Dialog_Style);
        dialogWindow = dialog.getWindow();

    }

    public AnswerShowDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_answer_show_layout, null, false);
        tvTitleResultIcon = view.findViewById(R.id.tv_title_result_icon);
        tvAnswerResultType = view.findViewById(R.id.tv_answer_result_type);
        tvResultCloseIcon = view.findViewById(R.id.tv_result_close_icon);
        tvTitleResultContent = view.findViewById(R.id.tv_title_result_content);//题干
        lvResultTitle = view.findViewById(R.id.lv_result_title);//list
        rlTestResult = view.findViewById(R.id.rl_test_result);
        tvAnswerEditor = view.findViewById(R.id.tv_answer_editor);//编辑
        linearDialog = view.findViewById(R.id.linear_dialog);
        scrollView = view.findViewById(R.id.scrollView);
        rlTestResult.setVisibility(View.VISIBLE);//答案
        // The icon font draws the result and close icons as glyphs; it is loaded from assets again
        // on every builder call.
        Typeface typeface = Typeface.createFromAsset(context.getResources().getAssets(), "iconfont.ttf");
        tvTitleResultIcon.setTypeface(typeface);
        tvResultCloseIcon.setTypeface(typeface);
        dialog.setContentView(view);
        int ori = context.getResources().getConfiguration().orientation;//获取屏幕方向

        // Landscape uses 85% of the display width, so a 1920 px wide display gives a 1632 px
        // dialog; portrait uses the full width, and any other orientation value keeps the width
        // set in the layout.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {

            //横屏

            linearDialog
                    .setLayoutParams(new FrameLayout.LayoutParams(
                            (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            linearDialog
                    .setLayoutParams(new FrameLayout.LayoutParams(
                            (int) (display.getWidth() * 1), FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public AnswerShowDialog setGravity(int gravity) {

        dialogWindow.setGravity(gravity);
        return this;
    }

    /**
     * Needs builder() first. With options present it refills answerList, shows or hides the source
     * line, collects correct indices and attaches a new adapter; without them answerList stays
     * empty, so notifying an existing adapter shows no rows while the source line keeps its last
     * state. Example: options flagged "1", "0", "1" give rightList [0, 2] and the multiple-choice
     * label.
     */
    public AnswerShowDialog setData(TitleBean bean) {
        answerList.clear();
        tvTitleResultContent.setText(bean.getDescription());
        if (bean.getOptionObject() != null) {
            answerList.addAll(bean.getOptionObject());
            editor = bean.getEditor();
            // Both null and an empty string hide the source line; any other value is shown after
            // the prefix.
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
            rightList.clear();
            for (int i = 0; i < answerList.size(); i++) {
                if ("1".equals(answerList.get(i).getIf_correct())) {
                    rightList.add(i);
                }
            }
            resultAdapter = new ResultAdapter(context, answerList);
            lvResultTitle.setAdapter(resultAdapter);
            //解决scrollView 里面嵌套listview  会出现显示不全的现象
            UtilTools.setListViewHeightBasedOnChildren(lvResultTitle);
            // Two or more correct options mean multiple choice; one or none falls to the
            // single-choice label.
            if (rightList.size() > 1) {
                tvAnswerResultType.setText("多选题");
            } else {
                tvAnswerResultType.setText("单选题");
            }
            resultAdapter.notifyDataSetChanged();
        } else if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
        // Returns the outer scroll view to the top so a reused dialog does not open partway down
        // the previous question.
        scrollView.scrollTo(0, 0);//滚动到顶部
        return this;
    }

    /**
     * The caller's listener runs first and the dialog is dismissed afterwards; the listener must
     * be non-null, or the click throws before dismissing.
     */
    public AnswerShowDialog setCloseButton(final View.OnClickListener listener) {
        tvResultCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public AnswerShowDialog setCancelable(boolean b) {

        dialog.setCancelable(b);
        return this;
    }

    public AnswerShowDialog dismiss() {
        dialog.dismiss();
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Renders one row per option from the list it was given, without copying it, so changes to
     * that list appear after notifyDataSetChanged.
     */
    public class ResultAdapter extends BaseAdapter {
        private List<OptionObject> datas;
        private Context mContext;

        public ResultAdapter(Context context, List<OptionObject> list) {
            mContext = context;
            datas = list;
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
            ViewHolder holder;
            // A row is inflated and its holder stored as the tag only when no view is passed in; a
            // recycled row gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_title,
                        null);

                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Resets the bold typeface because a recycled row may still carry the icon font set
            // for a correct option.
            holder.tvTitleCode.setTypeface(Typeface.DEFAULT_BOLD);
            // Positions 0 to 6 get the letters A to G; from position 7 on no letter is set, so a
            // recycled row keeps whatever text it had.
            if (position == 0) {
                holder.tvTitleCode.setText("A.");
            } else if (position == 1) {
                holder.tvTitleCode.setText("B.");

            } else if (position == 2) {
                holder.tvTitleCode.setText("C.");

            } else if (position == 3) {
                holder.tvTitleCode.setText("D.");

            } else if (position == 4) {
                holder.tvTitleCode.setText("E.");
            } else if (position == 5) {
                holder.tvTitleCode.setText("F.");

            } else if (position == 6) {
                holder.tvTitleCode.setText("G.");

            }
            holder.tvTitleAnswer.setText(datas.get(position).getAnswer().replace("\n", ""));
            // A correct option swaps its letter for the checked glyph and turns green on the
            // right-answer background; any other row gets the grey background and dark text, which
            // also undoes those colours on a recycled row.
            if ("1".equals(datas.get(position).getIf_correct())) {
                Typeface typeface = Typeface.createFromAsset(mContext.getResources().getAssets(), "iconfont.ttf");
                holder.tvTitleCode.setTypeface(typeface);
                holder.tvTitleCode.setText(mContext.getResources().getString(R.string.fonts_checked));
                holder.rlItem.setBackgroundResource(R.drawable.shape_title_right);
                holder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext,
                        R.color.color_67c23a));
                holder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext,
                        R.color.color_67c23a));
            } else {
                holder.rlItem.setBackgroundResource(R.drawable.shape_title_gary);//默认背景
                holder.tvTitleCode.setTextColor(ContextCompat.getColor(mContext,
                        R.color.color_4a4a4a));
                holder.tvTitleAnswer.setTextColor(ContextCompat.getColor(mContext,
                        R.color.color_4a4a4a));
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
             * ButterKnife.bind locates the generated binding for this holder and fills its three
             * fields from the row view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }
}
