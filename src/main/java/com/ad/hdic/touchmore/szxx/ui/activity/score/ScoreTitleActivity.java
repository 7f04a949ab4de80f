/*
 * Shows the signed-in user's points page: on creation it inflates the layout, binds the views,
 * sets up the title bar, then reads profile fields saved in shared preferences and fills the views
 * from them. The avatar is loaded with Glide from Constants.IMG_URL joined to the stored path,
 * with a user icon shown while loading and on error. The total score picks one of nine background
 * drawables for the score panel, and each band after the first is twice as wide as the one before.
 * No network call is made here, so the page shows whatever the preferences held when it opened.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ScoreTitleActivity extends BaseActivity {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_score_temp)
    TextView tvScoreTemp;
    @BindView(R.id.tv_score_temp_level)
    TextView tvScoreTempLevel;
    @BindView(R.id.tv_score_icon)
    TextView tvScoreIcon;
    @BindView(R.id.tv_score_level)
    TextView tvScoreLevel;
    @BindView(R.id.tv_score_title)
    TextView tvScoreTitle;
    @BindView(R.id.tv_score_total)
    TextView tvScoreTotal;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    private Context mContext;
    private SharedPreferences sp;
    private Long userId;
    private String userName;
    private String avatar;
    private String insName;
    private String level;
    private Integer scoreAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_title);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; initTitleView and initView both rely on these fields being set first.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView() {
        // Passes five visibility flags to the title bar, showing the first two and hiding the
        // rest; the left button's handler below closes this screen.
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("积分头衔");
        mTitleBarView.setBackColor(R.drawable.shape_bg_white);
        mTitleBarView.setTextLeftColor(R.color.color_4a4a4a);
        mTitleBarView.setTextColor(R.color.color_4a4a4a);
        mTitleBarView.setBackColor(R.drawable.shape_bg_transparent);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // Each read falls back to a default (0 or an empty string) when the key was never stored,
        // so a missing profile shows blank text and a score of 0.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        userId = sp.getLong("userId", 0);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        insName = sp.getString("insName", "");//机构/部门
        level = sp.getString("level", "");
        scoreAll = sp.getInt("scoreAll", 0);
        // The score icon text is drawn with a glyph font from the assets; without this typeface
        // the icon characters would not render as icons.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvScoreIcon.setTypeface(typeface);

        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(2000000).centerCrop()
                .error(R.mipmap.icon_user)
                .placeholder(R.mipmap.icon_user))
                .load(Constants.IMG_URL + avatar)
                .into(ivUser);
        tvUserName.setText(userName);
        // insName is split on "/" into two parts: "A/B" shows "A" and "B", and "A/B/C" shows only
        // "A" and "B". Text with no slash goes wholly to the first view and leaves the second
        // unchanged.
        if (insName != null) {
            String[] split = insName.split("/");
            if (split.length > 1) {
                tvScoreTemp.setText(split[0]);
                tvScoreTempLevel.setText(split[1]);
            } else {
                tvScoreTemp.setText(insName);
            }
        }
        tvScoreLevel.setText(level);
        // Appending "" turns the Integer into text, so setText takes the string overload instead
        // of treating the number as a resource id.
        tvScoreTotal.setText(scoreAll + "");

        // The bands double from 200, so 500 falls in 400 to 799 and gets level 3, and 25600 or
        // more gets level 9. A negative total matches no branch, so the panel keeps its layout
        // background.
        if (scoreAll >= 0 && scoreAll < 200) {
            llScore.setBackgroundResource(R.drawable.shape_bg_level1);
        } else if (scoreAll >= 200 && scoreAll < 400) {
            llScore.setBackgroundResource(R.drawable.shape_bg_level2);
        } else if (scoreAll >= 400 && scoreAll < 800) {
            llScore.setBackgroundResource(R.drawable.shape_bg_level3);
        } else if (scoreAll >= 800 && scoreAll < 1600) {
            llScore.setBackgroundResource(R.drawable.shape_bg_level4);
        } else if (scoreAll >= 1600 && scoreAll < 3200) {
            llScore.setBackgroundResource(R.drawable.shape_bg_level5);
        } else if (scoreAll >= 3200 && scoreAll < 6400) {
            llScore.setBackgroundResource(R.drawable.shape_bg_level6);
        } else if (scoreAll >= 6400 && scoreAll < 12800) {
            llScore.setBackgroundResource(R.drawable.shape_bg_level7);
        } else if (scoreAll >= 12800 && scoreAll < 25600) {
            llScore.setBackgroundResource(R.drawable.shape_bg_level8);
        } else if (scoreAll >= 25600) {
            llScore.setBackgroundResource(R.drawable.shape_bg_level9);
        }
    }
}
