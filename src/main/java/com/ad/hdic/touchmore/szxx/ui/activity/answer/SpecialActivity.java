/*
 * Lists answer topics for the current user and sends a tap either into answering or into a
 * sub-level list. initView loads the list through SpecialPresenter, and its onSpecialSuccess
 * callback replaces specialList in place for SpecialAdapter to draw. A tapped row whose broadId is
 * null or 0 starts AnswerContentActivity, and any other row starts SpecialNextActivity, both with
 * request code 2. If a child returns result 2, this screen also returns 2 and finishes, so a chain
 * of these screens closes together. Any other return reloads the list. A description panel is
 * opened and closed through onViewClicked.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.answer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.SpecialBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SpecialPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ISpecialView;
import com.ad.hdic.touchmore.szxx.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends BaseActivity implements ISpecialView {
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.tv_show_icon)
    TextView tvShowIcon;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.lv_special)
    ListView lvSpecial;
    @BindView(R.id.rl_integral_description)
    RelativeLayout rlIntegralDescription;
    @BindView(R.id.tv_close_icon)
    TextView tvCloseIcon;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private Context mContext;
    private SharedPreferences sp;
    /**
     * Read from preferences once. It is 0 when no id is stored.
     */
    private Long userId;
    private SpecialAdapter specialAdapter;
    /**
     * The list instance SpecialAdapter draws from, so it is only ever cleared and refilled, never
     * replaced.
     */
    private List<SpecialBean> specialList=new ArrayList<>();
    private SpecialPresenter specialPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        ButterKnife.bind(this);
        mContext=this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        //获取状态栏高度
        if(Build.VERSION.SDK_INT > 18){
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            // getIdentifier returns 0 when the resource is absent. In that case the bar height is
            // set to 0.
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams)llBar.getLayoutParams();
            layoutParams.height=statusBarHeight;
            llBar.setLayoutParams(layoutParams);
        }
        Typeface iconTypeFace= Typeface.createFromAsset(getResources().getAssets(),"iconfont.ttf");
        tvLeftIcon.setTypeface(iconTypeFace);
        tvCloseIcon.setTypeface(iconTypeFace);
        tvShowIcon.setTypeface(iconTypeFace);
        tvShowIcon.setTag(true);
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon returns result code 2, the same code that closes the whole chain
                // in onActivityResult.
                Intent intent=new Intent();
                setResult(2,intent);
                finish();
            }
        });
    }

    private void initView() {
        sp= ApplicationExtension.getInstance().getSp(mContext);
        userId=sp.getLong("userId",0);
        specialAdapter=new SpecialAdapter(mContext,specialList);
        lvSpecial.setAdapter(specialAdapter);
        specialPresenter=new SpecialPresenter(this,mContext);
        // The second argument is null and the third is false, both on the first load and on every
        // reload.
        specialPresenter.getSpecialList(userId,null,false);
        lvSpecial.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null broadId and a broadId of 0 lead to the same answer screen: type 40, the
                // row's id and its answerCount, with request code 2. For example, broadId 7
                // instead opens SpecialNextActivity with broadId 7.
                Long broadId=specialList.get(position).getBroadId();
                if (broadId!=null){
                    if (broadId==0){
                        Intent answerIntent=new Intent(mContext,AnswerContentActivity.class);
                        answerIntent.putExtra("answerId",specialList.get(position).getId());
                        answerIntent.putExtra("type",40);
                        answerIntent.putExtra("answerCount",specialList.get(position).getAnswerCount());
                        startActivityForResult(answerIntent,2);
                    }else{
                        //专项下一级(子专项)
                        Intent nextIntent=new Intent(mContext,SpecialNextActivity.class);
                        nextIntent.putExtra("broadId",broadId);
                        startActivityForResult(nextIntent,2);
                    }
                }else{
                    Intent answerIntent=new Intent(mContext,AnswerContentActivity.class);
                    answerIntent.putExtra("answerId",specialList.get(position).getId());
                    answerIntent.putExtra("type",40);
                    answerIntent.putExtra("answerCount",specialList.get(position).getAnswerCount());
                    startActivityForResult(answerIntent,2);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a child started here with code 2 that finishes with result 2 passes the 2 upward.
        // Every other return refreshes the list, so counts changed by answering are reloaded.
        if (requestCode==2&&resultCode==2){
            Intent intent1=new Intent();
            setResult(2,intent1);
            finish();
        }else{
            specialPresenter.getSpecialList(userId,null,false);
        }
    }

    @Override
    public void onSpecialError(String msg) {
        // On failure the current list stays on screen, and only a toast is shown.
        Util.showToast(mContext,msg);
    }

    @Override
    public void onSpecialSuccess(List<SpecialBean> list) {
        // Clearing before adding makes each response replace the list. A null list leaves it
        // empty.
        specialList.clear();
        if (list!=null){
            specialList.addAll(list);
        }
        specialAdapter.notifyDataSetChanged();
    }

    /**
     * Draws specialList as rows. An item's position doubles as its id.
     */
    public class SpecialAdapter extends BaseAdapter {
        private Context mContext;
        private List<SpecialBean> datas;

        public SpecialAdapter(Context mContext, List<SpecialBean> datas) {
            this.mContext=mContext;
            this.datas=datas;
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
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_special, null);
                viewHolder = new ViewHolder(convertView);
                // The holder is kept in the row's tag, so recycled rows reuse the looked-up views.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Typeface iconFont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            viewHolder.tvSpecialIcon.setTypeface(iconFont);
            // Only the last row shows rlBottom. Setting it both ways resets recycled rows.
            if (position==datas.size()-1){
                viewHolder.rlBottom.setVisibility(View.VISIBLE);
            }else {
                viewHolder.rlBottom.setVisibility(View.GONE);
            }
            String specialType=datas.get(position).getName();
            // A null name is shown as empty text, so a recycled row does not keep the previous
            // topic's name.
            if (specialType!=null){
                viewHolder.tvSpecialType.setText(specialType);
            }else{
                viewHolder.tvSpecialType.setText("");
            }

            // Matches the tap routing. A nonzero broadId hides the count block and uses the
            // sub-level label. A null or 0 broadId shows the count block and the answer label.
            Long broadId=datas.get(position).getBroadId();
            if (broadId!=null){
                if (broadId!=0){
                    viewHolder.llAnswerCount.setVisibility(View.GONE);
                    viewHolder.tvAnswerStart.setText("进入专项");
                }else{
                    viewHolder.llAnswerCount.setVisibility(View.VISIBLE);
                    viewHolder.tvAnswerStart.setText("开始答题");
                }
            }else{
                viewHolder.llAnswerCount.setVisibility(View.VISIBLE);
                viewHolder.tvAnswerStart.setText("开始答题");
            }

            // useCount is shown, capped at answerCount unless answerCount is -1. For example,
            // useCount 7 with answerCount 5 shows "5" and "/5". With answerCount -1, useCount 7
            // shows "7" and a blank suffix. A null answerCount leaves the suffix untouched.
            Integer answerCount = datas.get(position).getAnswerCount();
            Integer useCount=datas.get(position).getUseCount();
            if (useCount!=null){
                viewHolder.tvUserCount.setText(""+useCount);
            }
            if (answerCount!=null){
                if (answerCount!=-1){
                    if (useCount!=null&&useCount>answerCount){
                        viewHolder.tvUserCount.setText(""+answerCount);
                    }
                    viewHolder.tvAnswerCount.setText("/"+answerCount);
                }else{
                    viewHolder.tvAnswerCount.setText(" ");
                }
            }

            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind from the inflated row view.
         */
        class ViewHolder {
            @BindView(R.id.tv_special_icon)
            TextView tvSpecialIcon;
            @BindView(R.id.tv_special_type)
            TextView tvSpecialType;
            @BindView(R.id.tv_user_count)
            TextView tvUserCount;
            @BindView(R.id.tv_answer_count)
            TextView tvAnswerCount;
            @BindView(R.id.tv_answer_start)
            TextView tvAnswerStart;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;
            @BindView(R.id.ll_answer_count)
            LinearLayout llAnswerCount;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * The show icon opens the panel, and both the close icon and the confirm button hide it. The
     * panel itself is listed so that it takes a click listener and consumes taps, although its
     * case does nothing.
     */
    @OnClick({R.id.tv_show_icon, R.id.rl_integral_description, R.id.tv_close_icon, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_icon:
                rlIntegralDescription.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_integral_description:
                break;
            case R.id.tv_close_icon:
                rlIntegralDescription.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                rlIntegralDescription.setVisibility(View.GONE);
                break;
        }
    }
}
