/*
 * Shows the signed-in user's profile tab: name, avatar, total score, level name, institution
 * label, a sign-in dot and a new-version dot, plus rows that open profile sub-screens. initView
 * fills the views at once from cached SharedPreferences values, builds all presenters and starts
 * the request chain with the sign-status call. Each presenter reports back through the matching
 * view-interface method here, and that method usually starts the next request. Coming back to the
 * tab, or returning from a child screen while still logged in, restarts the chain at the score
 * step rather than at sign status. A sign-in tap goes through saveSignPresenter and updates the
 * shown score locally.
 */
package com.ad.hdic.touchmore.szxx.ui.fragent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.LevelBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreBean;
import com.ad.hdic.touchmore.szxx.mvp.model.UserInfo;
import com.ad.hdic.touchmore.szxx.mvp.model.VersionBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.LevelPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveSignPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SignStatusPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.UserInfoPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.VersionPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ILevelView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveSignView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISignStatusView;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserInfoView;
import com.ad.hdic.touchmore.szxx.mvp.view.IVersionView;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginPhoneActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.AboutMimeActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.CollectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SetActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SignInDialog;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SubjectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreMangerActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreRankActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The "mine" tab. Network results arrive in a fixed chain: sign status, score, then level, then
 * version, then user info. Every success and error callback starts the next request, so one
 * failure does not stop the rest of the screen from loading.
 */
public class FragmentMine extends Fragment implements IScoreView, IVersionView, ILevelView, ISignStatusView,
        ISaveSignView,IUserInfoView{



    private View mBaseView;

    private Context mContext;
    Unbinder unbinder;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_score_manger)
    RelativeLayout rlScoreManger;
    @BindView(R.id.rl_score_rank)
    RelativeLayout rlScoreRank;
    @BindView(R.id.rl_my_collect)
    RelativeLayout rlMyCollect;
    @BindView(R.id.rl_about_mine)
    RelativeLayout rlAboutMine;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.tv_title_to_right)
    TextView tvTitleToRight;
    @BindView(R.id.tv_title_to_right_icon)
    TextView tvTitleToRightIcon;
    @BindView(R.id.tv_right_icon)
    TextView tvRightIcon;
    @BindView(R.id.tv_score_manger_icon)
    TextView tvScoreMangerIcon;
    @BindView(R.id.tv_score_rank_icon)
    TextView tvScoreRankIcon;
    @BindView(R.id.tv_my_collect_icon)
    TextView tvMyCollectIcon;
    @BindView(R.id.tv_score_manger_right_icon)
    TextView tvScoreMangerRightIcon;
    @BindView(R.id.tv_score_rank_right_icon)
    TextView tvScoreRankRightIcon;
    @BindView(R.id.tv_my_collect_right_icon)
    TextView tvMyCollectRightIcon;
    @BindView(R.id.tv_about_mine_right_icon)
    TextView tvAboutMineRightIcon;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_score_type)
    TextView tvScoreType;
    @BindView(R.id.tv_score_total)
    TextView tvScoreTotal;
    @BindView(R.id.view_read)
    View viewRead;
    @BindView(R.id.rl_sign_in)
    RelativeLayout rlSignIn;
    @BindView(R.id.rl_my_project)
    RelativeLayout rlMyProject;
    @BindView(R.id.tv_score_temp)
    TextView tvScoreTemp;
    @BindView(R.id.tv_score_temp_level)
    TextView tvScoreTempLevel;
    @BindView(R.id.tv_my_project_icon)
    TextView tvMyProjectIcon;
    @BindView(R.id.tv_my_project_right_icon)
    TextView tvMyProjectRightIcon;
    @BindView(R.id.tv_mine_icon)
    TextView tvMineIcon;
    @BindView(R.id.view_version)
    View viewVersion;

    /**
     * Installed version name; onVersionSuccess compares the server's version string against it.
     */
    private String versionNo;



    private ScorePresenter scorePresenter;
    private Long userId;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Last known total score, 0 until onScoreSuccess sets it; a successful sign-in shows this
     * value plus one without changing it.
     */
    private Integer scoreAll = 0;
    private LevelPresenter levelPresenter;
    private VersionPresenter versionPresenter;
    private String version;
    private SignStatusPresenter signStatusPresenter;
    private SaveSignPresenter saveSignPresenter;
    /**
     * True while today's sign-in is still open, as reported by onSignStatusSuccess. It starts
     * true, so a tap before the status arrives still sends a sign-in request, and it is set false
     * after a successful sign-in.
     */
    private boolean isSign = true;
    private String versionName;
    private UserInfoPresenter userInfoPresenter;
    private String userName;
    private String avatar;
    private String insId;
    /**
     * Read from prefs with default 1; any other value hides the project and score rows and blocks
     * the rl_integral click.
     */
    private Integer originType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before initTitleView and initView, because both of them touch
        // bound fields.
        mBaseView =inflater.inflate(R.layout.fragment_mine,container, false);
        // Lets the layout extend behind the status bar and asks for dark status-bar icons;
        // initTitleView then sizes llBar to take up that space.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mContext = getActivity();
        unbinder = ButterKnife.bind(this,mBaseView);
        initTitleView();
        initView();
        return mBaseView;

    }

    /**
     * 初始化StatusBar
     */
    private void initTitleView() {
        // On API levels above 18, llBar's height is set to the platform's status_bar_height
        // dimension, or 0 if that resource is not found, so the content below starts under the
        // status bar.
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) llBar.getLayoutParams();
            linearParams.height = height;
            llBar.setLayoutParams(linearParams);
        }

    }

    private void initView() {
        // Cached prefs values give a first display before any network reply arrives; userId
        // defaults to 0 when nothing is stored.
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);

        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        userId = sp.getLong("userId", 0);
        insId = sp.getString("insId", "");
        // The label is shown only when an insId is stored. The default
        // "" hides it.
        if (!insId.equals("")){
            tvScoreTemp.setVisibility(View.VISIBLE);
        }else {
            tvScoreTemp.setVisibility(View.GONE);
        }
        originType = sp.getInt("originType", 1);

        if (originType != 1){
            rlMyProject.setVisibility(View.GONE);
            rlScoreManger.setVisibility(View.GONE);
            rlScoreRank.setVisibility(View.GONE);
        }

        // The avatar path is appended to Constants.IMG_URL, and the icon_user mipmap shows while
        // loading and when the load fails.
        RequestOptions options =
            new RequestOptions().frame(2000000).centerCrop().error(R.mipmap.icon_user).placeholder(R.mipmap.icon_user);
        Glide.with(mContext)
            .setDefaultRequestOptions(options)
            .load(Constants.IMG_URL + avatar)
            .into(ivUser);
        // One typeface is created from the iconfont.ttf asset and applied to each icon TextView
        // below.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
        tvTitleToRightIcon.setTypeface(typeface);
        tvRightIcon.setTypeface(typeface);
        tvScoreMangerIcon.setTypeface(typeface);
        tvScoreRankIcon.setTypeface(typeface);
        tvMyCollectIcon.setTypeface(typeface);

        tvScoreMangerRightIcon.setTypeface(typeface);
        tvScoreRankRightIcon.setTypeface(typeface);
        tvMyCollectRightIcon.setTypeface(typeface);
        tvAboutMineRightIcon.setTypeface(typeface);

        tvMyProjectIcon.setTypeface(typeface);
        tvMyProjectRightIcon.setTypeface(typeface);
        tvMineIcon.setTypeface(typeface);

        versionName = Util.getVersionName(mContext);
        versionNo = Util.getVersionName(mContext);
        tvUserName.setText(userName);
        // All presenters are created before the first request, because each callback in the chain
        // calls a different presenter; signStatus is the first link.
        scorePresenter = new ScorePresenter(this, mContext);
        levelPresenter = new LevelPresenter(this, mContext);
        versionPresenter = new VersionPresenter(this);
        signStatusPresenter = new SignStatusPresenter(this, mContext);
        saveSignPresenter = new SaveSignPresenter(this, mContext);
        userInfoPresenter = new UserInfoPresenter(this);
        signStatusPresenter.signStatus(userId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            userName = sp.getString("userName", "");
            tvUserName.setText(userName);
            scorePresenter.getScore(userId, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen opened with request code 2 can return result code 4, which closes this
        // activity and opens the phone login screen.
        if (requestCode == 2 && resultCode == 4) {
            getActivity().finish();
            Util.getIntent(mContext, LoginPhoneActivity.class);
        }else {
            // Any other result checks isLogin, which defaults to true when absent. A false value
            // sends the user to login; otherwise the name and avatar are reloaded from prefs and
            // the chain is rerun from the score step.
            if (!sp.getBoolean("isLogin", true)){
                getActivity().finish();
                Util.getIntent(mContext, LoginPhoneActivity.class);
            }else {
                userName = sp.getString("userName", "");
                avatar = sp.getString("avatar", "");
                tvUserName.setText(userName);
                RequestOptions options =
                    new RequestOptions().frame(2000000).centerCrop().error(R.mipmap.icon_user).placeholder(R.mipmap.icon_user);
                Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .load(Constants.IMG_URL + avatar)
                    .into(ivUser);
                scorePresenter.getScore(userId, false);
            }
        }


    }

    @Override
    public void onScoreError(String errMsg) {
        // A failed score fetch still asks for the level of score 0, so the chain keeps going.
        levelPresenter.getLevel(0);
    }

    @Override
    public void onScoreSuccess(ScoreBean scoreBean) {
        if (scoreBean != null) {

            // A null bean keeps the previous total, while a null score resets it to 0. For
            // example, score 15 shows "15" and requests the level for 15.
            scoreAll = scoreBean.getScore();
            if (scoreAll == null) {
                scoreAll = 0;
            }

        }
        tvScoreTotal.setText(scoreAll + "");
        levelPresenter.getLevel(scoreAll);
    }

    @Override
    public void onLevelError(String errMsg) {
        // The chain moves on to the version check even when the level fails; only the level label
        // is hidden.
        versionPresenter.getVersionMsg();
        tvScoreType.setVisibility(View.GONE);
    }

    @Override
    public void onLevelSuccess(LevelBean levelBean) {
        tvScoreType.setVisibility(View.VISIBLE);
        versionPresenter.getVersionMsg();
        // A null name leaves the label with whatever text it had before.
        String name = levelBean.getName();
        if (name != null){
            tvScoreType.setText(name);
        }
    }

    @Override
    public void onVersionError(String errMsg) {
        viewVersion.setVisibility(View.GONE);
        userInfoPresenter.getUserInfo(userId);
    }

    @Override
    public void onVersionSuccess(VersionBean versionBean) {
        // The next step is started before the version comparison, so it runs whatever the
        // comparison decides.
        userInfoPresenter.getUserInfo(userId);
        if (versionBean != null) {
            version = versionBean.getVersion();

            // Any difference shows the dot, not only a newer server version; for example, server
            // "1.0.2" against installed "1.0.3" still shows it.
            if (!version.equals(versionNo)) {
                viewVersion.setVisibility(View.VISIBLE);
            } else {
                viewVersion.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUserInfoError(String errMsg) {
        // This is the last link in the chain, so an error only shows its message and nothing more
        // is requested.
        Util.showToast(mContext,errMsg);
    }

    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        userName = userInfo.getNickName();
        if (userName != null){
            tvUserName.setText(userName);
        }
        String insName = userInfo.getInsName();
        String head = userInfo.getAvatar();
        // insName is stored even when null, but the avatar is stored only when it is non-empty, so
        // an empty server value keeps the cached avatar for the next initView.
        editor.putString("insName", insName);
        if (head != null && !head.equals("")) {
            editor.putString("avatar", head);
        }
        editor.commit();
        if (head != null){
            RequestOptions options =
                new RequestOptions().frame(2000000).centerCrop().error(R.mipmap.icon_user).placeholder(R.mipmap.icon_user);
            Glide.with(mContext)
                .setDefaultRequestOptions(options)
                .load(Constants.IMG_URL + head)
                .into(ivUser);
        }

        if (insName != null){
            // The name is split on "/". For example, "A/B" puts A in tvScoreTemp and B in
            // tvScoreTempLevel, and "A/B/C" drops C. A name without "/" goes into tvScoreTemp
            // whole, and so does "A/", because split drops the trailing empty part.
            String[] split = insName.split("/");
            if (split.length>1){
                tvScoreTemp.setText(split[0]);
                tvScoreTempLevel.setText(split[1]);
            }else {
                tvScoreTemp.setText(insName);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Each navigation case is gated by Util.isNotFastClick, but sign-in is not. The score screens
     * use request code 5, which onActivityResult handles like any result other than the code-2,
     * result-4 logout.
     */
    @OnClick({R.id.rl_about_mine,
            R.id.tv_right_icon,
            R.id.rl_score_manger,
            R.id.rl_score_rank,
            R.id.rl_sign_in,
            R.id.rl_my_collect,
            R.id.rl_my_project,
            R.id.rl_integral})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_about_mine:
                if (Util.isNotFastClick()){
                    startActivityForResult(new Intent(mContext, AboutMimeActivity.class),2);
                }
                break;
            case R.id.rl_my_project:
                if (Util.isNotFastClick()){
                    startActivityForResult(new Intent(mContext, SubjectActivity.class),2);
                }
                break;
            case R.id.tv_right_icon:
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, SetActivity.class),2);
                }
                break;
            case R.id.rl_sign_in:
                // While sign-in is still open the save request is sent; otherwise a toast says the
                // user has already signed in today.
                if (isSign) {
                    saveSignPresenter.saveSign(userId);
                } else {
                    Util.showToast(mContext, "今日已签到!");
                }
                break;
            case R.id.rl_my_collect:
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, CollectActivity.class),2);
                }
                break;
            case R.id.rl_score_rank:
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, ScoreRankActivity.class),2);
                }
                break;
            case R.id.rl_integral:
                // rl_integral also requires originType 1, in line with the score rows that
                // initView hides for other origin types.
                if (Util.isNotFastClick() && originType == 1) {
                    startActivityForResult(new Intent(mContext, ScoreMangerActivity.class),5);
                }
                break;
            case R.id.rl_score_manger:
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, ScoreMangerActivity.class),5);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSignStatusError(String errMsg) {
        scorePresenter.getScore(userId, false);
    }

    @Override
    public void onSignStatusSuccess(boolean isSign) {
        // Stores whether signing in is still allowed and shows viewRead while it is; the chain
        // then moves on to the score step.
        this.isSign = isSign;
        if (this.isSign) {
            viewRead.setVisibility(View.VISIBLE);
        } else {
            viewRead.setVisibility(View.GONE);
        }
        scorePresenter.getScore(userId, false);
    }

    @Override
    public void onSaveSignSuccess( Integer signTime) {
        ((HideViewEvent) mContext).setHideView();
        // The hosting context has just been cast to HideViewEvent, so it must implement it. The
        // total is raised by one only on screen, for example 20 becomes 21. scoreAll keeps its old
        // value until the next score fetch replaces it.
        int i = scoreAll + 1;
        tvScoreTotal.setText(i + "");
        isSign = false;
        viewRead.setVisibility(View.GONE);

        // The dialog shows signTime and is built with cancelable set to false; its confirm
        // listener adds no action of its own.
        new SignInDialog(mContext).builder()
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setSignTime(signTime + "")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    @Override
    public void onSaveSignError(String errMsg) {
    }

    /**
     * The hosting activity must implement this, because onSaveSignSuccess casts mContext to it and
     * calls setHideView after each successful sign-in.
     */
    public interface HideViewEvent {
        void setHideView();
    }
}
