/*
 * Shows the signed-in user's "mine" page: name, avatar, score, level, institution and dots for a
 * new version or new messages, plus entries that open related screens. After binding views it
 * reads cached user data from SharedPreferences and starts a chain of presenter calls: score, then
 * level, then version, then user info. Each step is started from both the success and the error
 * callback of the one before it, so one failing request does not stop the rest. The message check
 * runs separately next to the score request. The chain runs again when the fragment is shown again
 * and whenever a launched screen returns, and results are written back to preferences.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.ad.hdic.touchmore.szxx.mvp.model.MessageModel;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreBean;
import com.ad.hdic.touchmore.szxx.mvp.model.UserInfo;
import com.ad.hdic.touchmore.szxx.mvp.model.VersionBean;
import com.ad.hdic.touchmore.szxx.mvp.presenter.LevelPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.MessagePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.UserInfoPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.VersionPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ILevelView;
import com.ad.hdic.touchmore.szxx.mvp.view.IMessageView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.IUserInfoView;
import com.ad.hdic.touchmore.szxx.mvp.view.IVersionView;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginPhoneActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.AboutMimeActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.CollectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.CompulsoryRateActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.MessageListActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SetActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.mine.SubjectActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreMangerActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreRankActivity;
import com.ad.hdic.touchmore.szxx.ui.activity.score.ScoreTitleActivity;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/***
 * 我的
 */

public class FragmentMine extends Fragment implements IScoreView, IVersionView, ILevelView, IUserInfoView, IMessageView {
    /**
     * Spacer whose height is set to the status bar height in initTitleView; its layout params are
     * cast to LinearLayout.LayoutParams, so its parent must be a LinearLayout.
     */
    @BindView(R.id.ll_bar)
    RelativeLayout llBar;
    @BindView(R.id.tv_title_to_right_icon)
    TextView tvTitleToRightIcon;
    @BindView(R.id.tv_right_icon)
    TextView tvRightIcon;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.rl_my_project)
    RelativeLayout rlMyProject;
    @BindView(R.id.rl_score_manger)
    RelativeLayout rlScoreManger;
    @BindView(R.id.rl_score_rank)
    RelativeLayout rlScoreRank;
    @BindView(R.id.rl_my_collect)
    RelativeLayout rlMyCollect;
    @BindView(R.id.rl_about_mine)
    RelativeLayout rlAboutMine;
    @BindView(R.id.tv_title_to_right)
    TextView tvTitleToRight;
    /**
     * Root of the inflated layout and the hosting activity, both captured in onCreateView;
     * mContext is used by the presenters, Glide, intents and preference access.
     */
    private View mBaseView;
    private Context mContext;
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_score_type)
    TextView tvScoreType;
    @BindView(R.id.tv_score_total)
    TextView tvScoreTotal;
    @BindView(R.id.tv_score_temp)
    TextView tvScoreTemp;
    @BindView(R.id.tv_score_temp_level)
    TextView tvScoreTempLevel;
    @BindView(R.id.tv_my_project_icon)
    TextView tvMyProjectIcon;
    @BindView(R.id.tv_score_manger_icon)
    TextView tvScoreMangerIcon;
    @BindView(R.id.tv_score_manger_right_icon)
    TextView tvScoreMangerRightIcon;
    @BindView(R.id.tv_score_rank_icon)
    TextView tvScoreRankIcon;
    @BindView(R.id.tv_score_rank_right_icon)
    TextView tvScoreRankRightIcon;
    @BindView(R.id.tv_about_mine_right_icon)
    TextView tvAboutMineRightIcon;
    @BindView(R.id.tv_my_project_right_icon)
    TextView tvMyProjectRightIcon;
    @BindView(R.id.tv_mine_icon)
    TextView tvMineIcon;
    @BindView(R.id.tv_message_icon)
    TextView tvMessageIcon;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_my_collect_icon)
    TextView tvMyCollectIcon;
    @BindView(R.id.tv_my_collect_right_icon)
    TextView tvMyCollectRightIcon;
    @BindView(R.id.rl_sign_in)
    RelativeLayout rlSignIn;
    @BindView(R.id.tv_compulsory_rate_icon)
    TextView tvCompulsoryRateIcon;
    @BindView(R.id.rl_compulsory_rate)
    RelativeLayout rlCompulsoryRate;
    @BindView(R.id.tv_compulsory_rate_right_icon)
    TextView tvCompulsoryRateRightIcon;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    /**
     * Cached from preferences in initView; originType defaults to 1 when absent and any other
     * value hides the score and project rows, while scoreAll starts at 0 and keeps its value when
     * a score response has no data.
     */
    private String userName;
    private String avatar;
    private Integer originType;
    private Integer scoreAll = 0;
    /**
     * Read once in initView with 0 as the default; onHiddenChanged and onActivityResult reuse it
     * without re-reading preferences.
     */
    private Long userId;
    private String version;
    private String versionNo;
    @BindView(R.id.view_read)
    View viewRead;
    /**
     * Dots toggled by the version and message callbacks.
     */
    @BindView(R.id.view_version)
    View viewVersion;
    @BindView(R.id.view_message)
    View viewMessage;
    /**
     * Shared preference store used to read login state and user fields and to write scoreAll,
     * level, insName and avatar.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    Unbinder unbinder;
    /**
     * Created in initView with this fragment as the callback view; their callbacks chain into one
     * another as described above.
     */
    private ScorePresenter scorePresenter;
    private LevelPresenter levelPresenter;
    private VersionPresenter versionPresenter;
    private UserInfoPresenter userInfoPresenter;
    private MessagePresenter messagePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mBaseView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Draws content under the status bar with dark status bar icons; llBar is then sized to
        // fill the space the bar covers.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mContext = this.getActivity();
        // Binding must come before initTitleView and initView, which use the bound fields; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mBaseView);
        initTitleView();
        initView();
        return mBaseView;
    }

    private void initTitleView() {
        // Only on API levels above 18 is the spacer resized. If the system dimen is not found,
        // resourceId is 0 and the spacer height becomes 0.
        if (Build.VERSION.SDK_INT > 18) {
            int statusBarHeight = 0;
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llBar.getLayoutParams();
            params.height = statusBarHeight;
            llBar.setLayoutParams(params);
        }
    }

    private void initView() {
        //获取程序全部轻量级数据储存的对象
        sp = ApplicationExtension.getInstance().getSp(mContext);
        editor = ApplicationExtension.getInstance().getEditor(mContext);
        userName = sp.getString("userName", "");
        avatar = sp.getString("avatar", "");
        userId = sp.getLong("userId", 0L);
        originType = sp.getInt("originType", 1);
        // For example originType 2 hides these four rows; rl_integral stays visible, but onClick
        // ignores it unless originType is 1.
        if (originType != 1) {
            rlMyProject.setVisibility(View.GONE);
            rlScoreManger.setVisibility(View.GONE);
            rlScoreRank.setVisibility(View.GONE);
            rlCompulsoryRate.setVisibility(View.GONE);
        }
        // Shows the placeholder icon while loading and the same icon on error; the URL is the
        // image base plus the stored avatar path.
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .frame(2000000)
                        .centerCrop()
                        .error(R.mipmap.icon_user)
                        .placeholder(R.mipmap.icon_user))
                .load(Constants.IMG_URL + avatar).into(ivUser);
        // Loaded once and shared by every icon TextView below.
        final Typeface mFace = Typeface.createFromAsset(this.getResources().getAssets(), "iconfont.ttf");
        tvTitleToRightIcon.setTypeface(mFace);
        tvRightIcon.setTypeface(mFace);
        tvScoreMangerIcon.setTypeface(mFace);
        tvScoreRankIcon.setTypeface(mFace);
        tvMyCollectIcon.setTypeface(mFace);
        tvScoreMangerRightIcon.setTypeface(mFace);
        tvScoreRankRightIcon.setTypeface(mFace);
        tvMyCollectRightIcon.setTypeface(mFace);
        tvAboutMineRightIcon.setTypeface(mFace);
        tvMyProjectIcon.setTypeface(mFace);
        tvMyProjectRightIcon.setTypeface(mFace);
        tvMineIcon.setTypeface(mFace);
        tvCompulsoryRateIcon.setTypeface(mFace);
        tvCompulsoryRateRightIcon.setTypeface(mFace);
        tvMessageIcon.setTypeface(mFace);
        // Installed version name, compared with the server's version in onVersionSuccess.
        versionNo = Util.getVersionName(mContext);
        tvUserName.setText(userName);

        scorePresenter = new ScorePresenter(this, mContext);
        levelPresenter = new LevelPresenter(this, mContext);
        versionPresenter = new VersionPresenter(this);
        userInfoPresenter = new UserInfoPresenter(this);
        messagePresenter = new MessagePresenter(this, mContext);
        // Starts the score → level → version → user info chain, with the message-dot check running
        // on its own beside it.
        scorePresenter.getScore(userId, false);
        messagePresenter.getMessageList(userId, 1, 1, false);
    }

    /**
     * 切换Fragment可见调用
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again: the name is re-read because another
        // screen may have changed it, and both requests are repeated; the avatar is not reloaded
        // here.
        if (!hidden) {
            userName = sp.getString("userName", "");
            tvUserName.setText(userName);
            scorePresenter.getScore(userId, false);
            messagePresenter.getMessageList(userId, 1, 1, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改密码，退出登录后页面跳转回登录页面
        if (!sp.getBoolean("isLogin", true)) {
            this.getActivity().finish();
            Util.getIntent(mContext, LoginPhoneActivity.class);
        } else {
            userName = sp.getString("userName", "");
            avatar = sp.getString("avatar", "");
            tvUserName.setText(userName);
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(2000000)
                            .centerCrop()
                            .error(R.mipmap.icon_user)
                            .placeholder(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + avatar).into(ivUser);
            scorePresenter.getScore(userId, false);
            messagePresenter.getMessageList(userId, 1, 1, false);
        }
    }

    @OnClick({R.id.tv_score_type, R.id.tv_right_icon, R.id.rl_message, R.id.rl_score_manger, R.id.rl_my_project,
            R.id.rl_score_rank, R.id.rl_my_collect, R.id.rl_compulsory_rate, R.id.rl_about_mine, R.id.rl_integral,
            R.id.rl_sign_in})
    public void onClick(View v) {
        // Each branch is gated by Util.isNotFastClick to avoid double launches. All screens are
        // started for result so onActivityResult refreshes this page on return; codes 2 and 5 are
        // not read there.
        switch (v.getId()) {
            case R.id.tv_score_type:
                //跳转积分等级
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, ScoreTitleActivity.class), 2);
                }
                break;
            case R.id.tv_right_icon:
                //跳转设置
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, SetActivity.class), 2);
                }
                break;
            case R.id.rl_message:
                //跳转消息中心
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, MessageListActivity.class), 2);
                }
                break;
            case R.id.rl_integral:
                //跳转积分详情
                if (Util.isNotFastClick()) {
                    // Same originType rule as initView: only type 1 may open the score screen from
                    // this entry, since for other types the matching rows are hidden.
                    if (originType == 1) {
                        startActivityForResult(new Intent(mContext, ScoreMangerActivity.class), 5);
                    }
                }
                break;
            case R.id.rl_score_manger:
                //跳转积分管理
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, ScoreMangerActivity.class), 5);
                }
                break;
            case R.id.rl_my_project:
                //跳转我的课题
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, SubjectActivity.class), 2);
                }
                break;
            case R.id.rl_score_rank:
                //跳转积分排名
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, ScoreRankActivity.class), 2);
                }
                break;
            case R.id.rl_my_collect:
                //跳转我的收藏
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, CollectActivity.class), 2);
                }
                break;
            case R.id.rl_compulsory_rate:
                //跳转必修率
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, CompulsoryRateActivity.class), 2);
                }
                break;
            case R.id.rl_about_mine:
                //跳转关于我们
                if (Util.isNotFastClick()) {
                    startActivityForResult(new Intent(mContext, AboutMimeActivity.class), 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScoreError(String msg) {
        // On failure the chain still continues, asking for the level of a score of 0.
        levelPresenter.getLevel(0);
    }

    @Override
    public void onScoreSuccess(ScoreBean data) {
        // Null data keeps the previous scoreAll, and a null score becomes 0; for example a
        // response with no score stores 0 and requests level 0.
        if (data != null) {
            scoreAll = data.getScore();
            if (scoreAll == null)
                scoreAll = 0;
        }
        // commit() writes synchronously, so other screens reading "scoreAll" see the new value
        // right away.
        editor.putInt("scoreAll", scoreAll);
        editor.commit();
        if (tvScoreTotal != null)
            tvScoreTotal.setText("" + scoreAll);
        // Next chain step: the level looked up for the score just shown.
        levelPresenter.getLevel(scoreAll);
    }

    @Override
    public void onLevelError(String msg) {
        // Even on failure the version check still runs; the level label is hidden until a later
        // success shows it again.
        versionPresenter.getVersionMsg();
        if (tvScoreType != null)
            tvScoreType.setVisibility(View.GONE);
    }

    @Override
    public void onLevelSuccess(LevelBean data) {
        if (tvScoreType != null)
            tvScoreType.setVisibility(View.VISIBLE);
        versionPresenter.getVersionMsg();
        // The level name is stored and shown only when non-null; a null name leaves the label
        // visible with its previous text.
        String name = data.getName();
        if (name != null) {
            editor.putString("level", name);
            editor.commit();
            if (tvScoreType != null)
                tvScoreType.setText(name);
        }
    }

    @Override
    public void onVersionError(String msg) {
        // With no version information the update dot is hidden, and the chain moves on to user
        // info.
        if (viewVersion != null)
            viewVersion.setVisibility(View.GONE);
        userInfoPresenter.getUserInfo(userId);
    }

    @Override
    public void onVersionSuccess(VersionBean data) {
        // User info is requested first, whatever the version result. The dot shows for any
        // difference from versionNo, not just a newer number: server "1.2" against installed "1.3"
        // also shows it.
        userInfoPresenter.getUserInfo(userId);
        if (data != null && viewVersion != null) {
            version = data.getVersion();
            if (!version.equals(versionNo)) {
                viewVersion.setVisibility(View.VISIBLE);
            } else {
                viewVersion.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUserInfoError(String msg) {
        Util.showToast(mContext, msg);
    }

    @Override
    public void onUserInfoSuccess(UserInfo data) {
        userName = data.getNickName();
        if (userName != null && tvUserName != null)
            tvUserName.setText(userName);
        String insName = data.getInsName();
        String avatar = data.getAvatar();
        // insName is written before the null check and again inside it. Avatar is stored only when
        // non-empty, so a blank server value keeps the cached one.
        editor.putString("insName", insName);
        if (avatar != null && !"".equals(avatar))
            editor.putString("avatar", avatar);
        if (insName != null)
            editor.putString("insName", insName);
        editor.commit();
        // Loads whenever avatar is non-null, even when it is empty.
        if (avatar != null && ivUser != null)
            Glide.with(mContext)
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(2000000)
                            .centerCrop()
                            .error(R.mipmap.icon_user)
                            .placeholder(R.mipmap.icon_user))
                    .load(Constants.IMG_URL + avatar).into(ivUser);
        if (insName != null && tvScoreTemp != null) {
            // "A/B" puts "A" in tvScoreTemp and "B" in tvScoreTempLevel, and any parts after the
            // second are ignored; a name with no slash is shown whole.
            String str[] = insName.split("/");
            if (str.length > 1) {
                tvScoreTemp.setText(str[0]);
                tvScoreTempLevel.setText(str[1]);
            } else {
                tvScoreTemp.setText(insName);
            }
        }
    }

    /**
     * Message errors are ignored, so the dot keeps its current state.
     */
    @Override
    public void onMessageError(String msg) {
    }

    @Override
    public void onMessageSuccess(MessageModel data) {
        if (data != null) {
            // A true flag shows the new-message dot; null data leaves it unchanged.
            if (data.isFlag()) {
                viewMessage.setVisibility(View.VISIBLE);
            } else {
                viewMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are cleared, which is why most presenter
        // callbacks null-check views before using them.
        unbinder.unbind();
    }

    public interface HideViewEvent {
        public void setHideView();
    }
}
