/*
 * Shows a list of SpecialBean items fetched for broadId and userId, and lets the user open one to
 * answer it. onCreate binds the views, sizes the title bar and asks SpecialPresenter for the list.
 * The presenter answers through onSpecialSuccess or onSpecialError, and onSpecialSuccess refills
 * specialList, which the inner SpecialAdapter reads directly. Tapping a row starts
 * AnswerContentActivity for a result, and onActivityResult uses that result to decide between
 * closing and reloading. Separate icons show and hide a description panel.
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

public class SpecialNextActivity extends BaseActivity implements ISpecialView{

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.lv_special)
    ListView lvSpecial;
    @BindView(R.id.tv_close_icon)
    TextView tvCloseIcon;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_integral_description)
    RelativeLayout rlIntegralDescription;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_left_icon)
    TextView tvLeftIcon;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_show_icon)
    TextView tvShowIcon;

    /**
     * Set to this activity in onCreate before initView, which needs it for the preferences, the
     * adapter and the presenter.
     */
    private Context mContext;

    /**
     * The adapter gets this same list as its datas, so the list is only changed in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<SpecialBean> specialList = new ArrayList<>();
    private SpecialAdapter specialAdapter;
    private SpecialPresenter specialPresenter;

    /**
     * Read once in initView and sent with every list load, including the reload in
     * onActivityResult.
     */
    private Long broadId;
    private Long userId;
    private SharedPreferences sp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
        // Binding must come before initTitleView and initView, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView(){
        // Above API 18, llBar is given the height of the status bar, read from the system dimen
        // resource. If that resource is not found, the height becomes 0.
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
            // The cast only holds if llBar's parent is a LinearLayout, since these params describe
            // llBar inside its parent.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            linearParams.height = height;
            llBar.setLayoutParams(linearParams);
        }
        // All three icon views take this typeface from the iconfont.ttf asset.
        Typeface typeFace = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvLeftIcon.setTypeface(typeFace);
        tvCloseIcon.setTypeface(typeFace);
        tvShowIcon.setTypeface(typeFace);
        tvShowIcon.setTag(true);
        tvLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Going back reports result code 3 with an empty intent, which differs from the
                // result 2 passed up in onActivityResult.
                setResult(3, intent);
                SpecialNextActivity.this.finish();
            }
        });
    }

    private void initView(){
        // A missing extra or preference gives 0 for broadId or userId, and that 0 goes to the
        // presenter as is.
        broadId = getIntent().getLongExtra("broadId",0);
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        specialAdapter = new SpecialAdapter(mContext,specialList);
        lvSpecial.setAdapter(specialAdapter);
        specialPresenter = new SpecialPresenter(this,mContext);
        // The list starts empty. Rows appear only after the presenter calls onSpecialSuccess.
        specialPresenter.getSpecialList(userId,broadId,false);
        lvSpecial.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(mContext,AnswerContentActivity.class);
                // position indexes specialList directly, which matches the rows because the
                // adapter reads the same list.
                intent.putExtra("answerId",specialList.get(position).getId());
                intent.putExtra("type",40);
                intent.putExtra("answerCount",specialList.get(position).getAnswerCount());
                // onActivityResult checks for request code 2.
                startActivityForResult(intent,2);
            }
        });
    }

    // Result 2 from the answer screen is passed up and closes this screen; otherwise the list is reloaded
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2 && resultCode == 2){
            Intent result = new Intent();
            setResult(2,result);
            finish();
        }else{
            specialPresenter.getSpecialList(userId,broadId,false);
        }
    }

    @Override
    public void onSpecialError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onSpecialSuccess(List<SpecialBean> list) {
        // The list is cleared before the null check, so a null result empties the screen instead
        // of keeping the previous items.
        specialList.clear();
        if(list != null){
            specialList.addAll(list);
        }
        // The ListView then asks the adapter again for its count and rows.
        specialAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter over the list it is given. Row ids are just positions.
     */
    public class SpecialAdapter extends BaseAdapter{

        private Context mContext;
        private List<SpecialBean> datas;

        public SpecialAdapter(Context mContext, List<SpecialBean> datas){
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row inflates item_special and stores its holder in the view's tag. A recycled
            // row takes the holder back from the tag, so the six lookups run once per row view,
            // not once per bind.
            if(view == null){
                view = LayoutInflater.from(mContext).inflate(R.layout.item_special, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }
            Typeface typeFace = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
            holder.tvSpecialIcon.setTypeface(typeFace);
            // Only the last row shows rlBottom. With 3 items, row 2 shows it and rows 0 and 1 hide
            // it.
            if(i == datas.size()-1){
                holder.rlBottom.setVisibility(View.VISIBLE);
            }else{
                holder.rlBottom.setVisibility(View.GONE);
            }
            String specialName = datas.get(i).getName();
            if(specialName != null) {
                holder.tvSpecialType.setText(specialName);
            }else{
                holder.tvSpecialType.setText("");
            }
            Integer answerCount = datas.get(i).getAnswerCount();
            Integer userCount =  datas.get(i).getUseCount();
            if(userCount != null) {
                holder.tvUserCount.setText(userCount + "");
            }
            // The user count is capped at answerCount: with userCount 12 and answerCount 10, the
            // row shows 10 and /10. An answerCount of -1 leaves the user count uncapped and blanks
            // the total. A null answerCount leaves tvAnswerCount as it was.
            if(answerCount != null) {
                if(answerCount != -1) {
                    if (userCount != null && userCount > answerCount) {
                        holder.tvUserCount.setText(answerCount + "");
                    }
                    holder.tvAnswerCount.setText("/" + answerCount + "");
                }else{
                    holder.tvAnswerCount.setText(" ");
                }
            }
            return view;
        }

        class ViewHolder{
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
            /**
             * ButterKnife.bind fills the six fields through the ViewHolder binding class, which
             * throws if the row lacks one of the ids.
             */
            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The binding gives each of these four views its own listener, and all of them call this
     * method.
     */
    @OnClick({R.id.tv_show_icon, R.id.tv_close_icon, R.id.tv_confirm, R.id.rl_integral_description})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The show icon opens the description panel; the close icon and confirm both hide it.
            case R.id.tv_show_icon:
                rlIntegralDescription.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_close_icon:
                rlIntegralDescription.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                rlIntegralDescription.setVisibility(View.GONE);
                break;
            // The panel has a click listener, so it takes taps itself. Doing nothing here keeps it
            // open when tapped.
            case R.id.rl_integral_description:
                break;
        }
    }
}
