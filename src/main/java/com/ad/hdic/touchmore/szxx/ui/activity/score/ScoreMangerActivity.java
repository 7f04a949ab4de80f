/*
 * Shows the user's points screen: total score, level name, today's points, an average score and
 * one row per scoring activity with a progress bar and an action button. Loading is a chain of
 * presenter callbacks started in initView: sign count, then score, then level, then per-type score
 * groups, then average score. Each success or error callback starts the next request, except
 * onScoreError, after which nothing more loads. The rows come from scoreList, which is pre-filled
 * with eight zero-score entries in a fixed order and updated in place when score groups arrive.
 * Pressing a row's button returns result code 5 with extras saying where to go, then closes the
 * screen.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.score;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.model.AverageScore;
import com.ad.hdic.touchmore.szxx.mvp.model.LevelBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreBean;
import com.ad.hdic.touchmore.szxx.mvp.model.ScoreGroup;
import com.ad.hdic.touchmore.szxx.mvp.presenter.AverageScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.LevelPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScoreGroupPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.ScorePresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SignCountPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.IAverageScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.ILevelView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreGroupView;
import com.ad.hdic.touchmore.szxx.mvp.view.IScoreView;
import com.ad.hdic.touchmore.szxx.mvp.view.ISignCountView;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CBProgressBar;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ScoreMangerActivity extends BaseActivity implements IScoreView,IScoreGroupView,ILevelView,IAverageScoreView,ISignCountView
{
	@BindView(R.id.ll_top)
	LinearLayout llTop;
	@BindView(R.id.title_bar_load)
	TitleBarView mTitleBarView;
	@BindView(R.id.tv_score_type)
	TextView tvScoreType;
	@BindView(R.id.tv_score_total)
	TextView tvScoreTotal;
	@BindView(R.id.rl_score_team)
	RelativeLayout rlScoreTeam;
	@BindView(R.id.tv_average_total)
	TextView tvAverageTotal;
	@BindView(R.id.tv_score_today)
	TextView tvScoreToday;
	@BindView(R.id.lv_score)
	ListView lvScore;

	private Context mContext;
	private SharedPreferences sp;
	/**
	 * Read from shared preferences and 0 when none is stored. It is sent with the sign-count,
	 * score, score-group and average requests.
	 */
	private Long userId;
	private ScorePresenter scorePresenter;

	/**
	 * Total score from onScoreSuccess, or 0 when the bean carries none. It is passed to the level
	 * request.
	 */
	private Integer scoreAll;
	private String insId;
	private ScoreGroupPresenter scoreGroupPresenter;
	/**
	 * Current time from Util, taken once in initView and sent with the score-group request.
	 */
	private String scoreTime;
	private LevelPresenter levelPresenter;
	private AverageScorePresenter averageScorePresenter;
	private ScoreAdapter scoreAdapter;

	/**
	 * Eight rows in the order of scoreTypes in initView. onScoreGroupSuccess writes scores into it
	 * by index and the adapter reads it directly, so that order and the index mapping in
	 * onScoreGroupSuccess must stay in step.
	 */
	private List<ScoreGroup> scoreList = new ArrayList<>();
	private SignCountPresenter signCountPresenter;
	private String signCount = " ";
	/**
	 * Scratch values for the loop in onScoreGroupSuccess; scoreType is overwritten there with the
	 * row index.
	 */
	private Integer scoreType;
	private Integer score;
	/**
	 * Sum of the non-null scores in the score-group response, shown as today's points. It starts
	 * at 0 and is only ever added to.
	 */
	private Integer scoreTotal = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_manger);

		// Binding must come first because initTitleView uses mTitleBarView and tvScoreType.
		// mContext must be set before initView because the preferences and presenters take it.
		ButterKnife.bind(this);
		mContext = this;
		initTitleView();
		initView();

	}

	private void initTitleView()
	{
		mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);

		mTitleBarView.setTitleCenter("积分管理");
		mTitleBarView.setBackColor(R.drawable.shape_bg_transparent);
		mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		// The right button opens ScoreDetailActivity and tapping the level name opens
		// ScoreTitleActivity, each only when Util.isNotFastClick allows it.
		mTitleBarView.setBtnToRightOnclickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (Util.isNotFastClick()) Util.getIntent(mContext,ScoreDetailActivity.class);
			}
		});
		tvScoreType.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (Util.isNotFastClick()) Util.getIntent(mContext,ScoreTitleActivity.class);

			}
		});
	}

	private void initView()
	{
		sp = ApplicationExtension.getInstance().getSp(mContext);
		userId = sp.getLong("userId", 0L);
		insId = sp.getString("insId", "");
		scoreTime = Util.getCurrentTime();

		scorePresenter = new ScorePresenter(this,mContext);
		scoreGroupPresenter = new ScoreGroupPresenter(this, mContext);
		levelPresenter = new LevelPresenter(this, mContext);
		averageScorePresenter = new AverageScorePresenter(this,mContext);
		signCountPresenter = new SignCountPresenter(this,mContext);
		// The only request made here; every later request is fired from a callback.
		signCountPresenter.signCount(userId);
		// Parallel arrays: scoreTypes[i] is the server type of row i and scoreTotals[i] its stored
		// maximum, e.g. row 1 has type 80 and 6. The adapter sets its progress maximum from its
		// own per-type branches, not from scoreTotal.
		int[] scoreTypes = {60,80,20,70,40,5,30,8};
		int[] scoreTotals = {1,6,6,6,6,6,1,1};
		for (int i=0;i<scoreTypes.length;i++){
			ScoreGroup scoreU = new ScoreGroup();
			scoreU.setScoreType(scoreTypes[i]);
			scoreU.setScore(0);
			scoreU.setScoreTotal(scoreTotals[i]);
			scoreList.add(scoreU);
		}
	}

	/**
	 * Shows the total score and then asks for the matching level. A null score inside the bean is
	 * sent on as 0 and leaves the text as it was.
	 */
	@Override
	public void onScoreSuccess(ScoreBean scoreBean)
	{
		if (scoreBean != null){
			scoreAll = scoreBean.getScore();
			if (scoreAll != null){
				tvScoreTotal.setText(scoreAll + "");
			}else {
				scoreAll =0;
			}
		}

		levelPresenter.getLevel(scoreAll);
	}

	/**
	 * A failed level lookup still moves on to the score groups, leaving the level text as laid
	 * out.
	 */
	@Override
	public void onLevelError(String msg)
	{

		scoreGroupPresenter.getScoreGroup(userId,scoreTime,false);
	}

	@Override
	public void onLevelSuccess(LevelBean level)
	{
		String name = level.getName();
		if (name != null){
			tvScoreType.setText(name);
		}
		// Same next step as onLevelError, so the chain continues whether or not the level loads.
		scoreGroupPresenter.getScoreGroup(userId,scoreTime,false);
	}

	@Override
	public void onScoreGroupError(String msg)
	{
		// On failure the average is still loaded, but no adapter is set, so the list stays empty.
		Util.showToast(mContext,msg);

		averageScorePresenter.getAverageScore(userId);
	}

	@Override
	public void onScoreGroupSuccess(List<ScoreGroup> scoreGroupList)
	{
		// Requested before the rows are filled; the average callback touches only tvAverageTotal.
		averageScorePresenter.getAverageScore(userId);
		if (scoreGroupList != null){
			for (int i=0;i<scoreGroupList.size();i++){
				// Example: an element with type 40 and score 3 adds 3 to scoreTotal and sets row 4
				// to 3. An element whose type is not among the eight still counts toward
				// scoreTotal but updates no row.
				scoreType = scoreGroupList.get(i).getScoreType();
				score = scoreGroupList.get(i).getScore();
				if (score != null){
					// Null scores add nothing to the total and are written to their row below as
					// 0.
					scoreTotal += score;
				}else {
					score = 0;
				}

				// map the server score type to its row in scoreList
				if (scoreType == 60){
					scoreType = 0;
					scoreList.get(scoreType).setScore(score);
				}else if (scoreType == 80){
					scoreType = 1;
					scoreList.get(scoreType).setScore(score);
				}else if (scoreType == 20){
					scoreType = 2;
					scoreList.get(scoreType).setScore(score);
				}else if (scoreType == 70){
					scoreType = 3;
					scoreList.get(scoreType).setScore(score);
				}else if (scoreType == 40){
					scoreType = 4;
					scoreList.get(scoreType).setScore(score);
				}else if (scoreType == 5){
					scoreType = 5;
					scoreList.get(scoreType).setScore(score);
				}else if (scoreType == 30){
					scoreType = 6;
					scoreList.get(scoreType).setScore(score);
				}else if (scoreType == 8){
					scoreType = 7;
					scoreList.get(scoreType).setScore(score);
				}
			}
		}
		tvScoreToday.setText(scoreTotal+"");


		// A new adapter is built over the same scoreList, so it shows every write made in the loop
		// above.
		scoreAdapter = new ScoreAdapter(mContext,scoreList);
		lvScore.setAdapter(scoreAdapter);


	}

	@Override
	public void onAverageScoreSuccess(AverageScore averageScore)
	{
		// A null score leaves tvAverageTotal as laid out.
		String score = averageScore.getScore();
		if (score != null){
			tvAverageTotal.setText(score);
		}
	}
	/**
	 * Next link of the chain. A failed sign count still moves on to the score, and the login row
	 * keeps its placeholder count.
	 */
	@Override
	public void onSignCountSuccess(Integer integer) {
		// String concatenation turns a null Integer into the text "null".
		signCount = integer + "";
		scorePresenter.getScore(userId, false);
	}
	/**-----------------------------数据获取失败---------------------------*/
	@Override
	public void onScoreError(String msg)
	{
	}

	@Override
	public void onSignCountError(String msg) {
		// Shows the message, then takes the same next step as onSignCountSuccess.
		Util.showToast(mContext,msg);
		scorePresenter.getScore(userId, false);
	}
	@Override
	public void onAverageScoreError(String msg)
	{
	}


	/**
	 * An inner class because getView uses the activity's getResources, setResult and finish. It
	 * reads the list it was given directly, without copying it.
	 */
	public class ScoreAdapter extends BaseAdapter {
		private Context mContext;
		private List<ScoreGroup> datas;

		public ScoreAdapter(Context mContext, List<ScoreGroup> datas){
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
		public View getView( final int i, View convertView, ViewGroup viewGroup) {
			ViewHolder holder;
			// A holder is made once per inflated row and kept in its tag. Because a reused row
			// keeps the previous row's state, each view property below is set on both sides of its
			// condition.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_score_manger, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Applies the asset font to the icon text view.
			Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
			holder.tvScoreIcon.setTypeface(typeface);

			// Only the last position shows rlBottom; with eight rows that is position 7.
			if ( i  == datas.size()-1){
				holder.rlBottom.setVisibility(View.VISIBLE);
			}else {
				holder.rlBottom.setVisibility(View.GONE);
			}

			// Rows with no score yet show "+0".
			holder.tvScoreTotal.setText("+"+datas.get(i).getScore());

			final Integer score = datas.get(i).getScore();
			final Integer scoreType = datas.get(i).getScoreType();

			// Each branch sets the label, rule hint, daily cap text, progress maximum (1 or 6) and
			// the button. The button gets the gray completed style when the score equals the cap
			// and the blue action style otherwise. For example, type 80 with score 4 shows
			// progress 4 of 6 and the action style.
			if ( scoreType != null){
				// The sign-count area appears only on the login row, type 60.
				if (scoreType == 60){
					holder.llSignCount.setVisibility(View.VISIBLE);
				}else {
					holder.llSignCount.setVisibility(View.GONE);
				}
				if (scoreType == 60) {
					holder.tvScoreType.setText("登录");
					holder.tvScoreHint.setText("每日首次登录，积1分");
					holder.tvScoreDetail.setText("/每日最高1分");
					holder.progressScore.setMax(1);
					holder.progressScore.setProgress(score);
					holder.tvSignCount.setText(signCount+"");
					// Unboxing here does not fail on null, because scoreList entries start at 0
					// and onScoreGroupSuccess writes 0 for null scores.
					if (score == 1){
						holder.tvBtnLook.setText("已完成");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_complete_gray);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_7fa2bb));
					}else {
						holder.tvBtnLook.setText("去登录");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_look);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
					}
				}else if (scoreType == 80){
					holder.tvScoreType.setText("资讯新闻");
					holder.tvScoreHint.setText("文章、视频、PDF新闻首次阅读或观看，积2分");
					holder.tvScoreDetail.setText("/每日最高6分");
					holder.progressScore.setMax(6);
					holder.progressScore.setProgress(score);
					if (score == 6 ){
						holder.tvBtnLook.setText("已完成");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_complete_gray);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_7fa2bb));
					}else {
						holder.tvBtnLook.setText("去看看");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_look);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
					}
				}else if (scoreType == 20){
					holder.tvScoreType.setText("选修课完成");
					holder.tvScoreHint.setText("完成选修课，积6分");
					holder.tvScoreDetail.setText("/每日最高6分");
					holder.progressScore.setMax(6);
					holder.progressScore.setProgress(score);
					if (score == 6 ){
						holder.tvBtnLook.setText("已完成");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_complete_gray);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_7fa2bb));
					}else {
						holder.tvBtnLook.setText("去学习");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_look);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
					}
				}else if (scoreType == 70){
					holder.tvScoreType.setText("选修课后练习");
					holder.tvScoreHint.setText("完成选修课后练习，并合格(80分及以上)，积6分");
					holder.tvScoreDetail.setText("/每日最高6分");
					holder.progressScore.setMax(6);
					holder.progressScore.setProgress(score);
					if (score == 6 ){
						holder.tvBtnLook.setText("已完成");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_complete_gray);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_7fa2bb));
					}else {
						holder.tvBtnLook.setText("去学习");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_look);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
					}
				}else if (scoreType == 40){
					holder.tvScoreType.setText("专项答题奖励");
					holder.tvScoreHint.setText("在有效积分完成次数内，完成单次专项答题，答对1~2题积1分，答对3~4题积2分，全部答对积3分");
					holder.tvScoreDetail.setText("/每日最高6分");
					holder.progressScore.setMax(6);
					holder.progressScore.setProgress(score);
					if (score == 6 ){
						holder.tvBtnLook.setText("已完成");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_complete_gray);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_7fa2bb));
					}else {
						holder.tvBtnLook.setText("去答题");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_look);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
					}
				}else if (scoreType == 5){
					holder.tvScoreType.setText("挑战答题奖励");
					holder.tvScoreHint.setText("完成单次挑战答题，答对1~2题积1分，答对3~4题积2分，全部答对积3分");
					holder.tvScoreDetail.setText("/每日最高6分");
					holder.progressScore.setMax(6);
					holder.progressScore.setProgress(score);
					if (score == 6 ){
						holder.tvBtnLook.setText("已完成");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_complete_gray);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_7fa2bb));
					}else {
						holder.tvBtnLook.setText("去答题");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_look);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
					}
				}else if (scoreType == 30){
					holder.tvScoreType.setText("分享");
					holder.tvScoreHint.setText("每分享一次资讯，积1分");
					holder.tvScoreDetail.setText("/每日最高1分");
					holder.progressScore.setMax(1);
					holder.progressScore.setProgress(score);
					if (score == 1 ){
						holder.tvBtnLook.setText("已完成");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_complete_gray);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_7fa2bb));
					}else {
						holder.tvBtnLook.setText("去看看");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_look);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
					}
				}else if (scoreType == 8){
					holder.tvScoreType.setText("点赞");
					holder.tvScoreHint.setText("每日首次点赞，积1分");
					holder.tvScoreDetail.setText("/每日最高1分");
					holder.progressScore.setMax(1);
					holder.progressScore.setProgress(score);
					if (score == 1 ){
						holder.tvBtnLook.setText("已完成");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_complete_gray);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_7fa2bb));
					}else {
						holder.tvBtnLook.setText("去看看");
						holder.tvBtnLook.setBackgroundResource(R.drawable.shape_btn_look);
						holder.tvBtnLook.setTextColor(ContextCompat.getColor(mContext,R.color.color_0091ff));
					}
				}
			}


			// Acts only while the row is below its cap. It sets result code 5 with a "flag" extra:
			// 0 for types 80, 30 and 8, 1 for types 20 and 70, and 2 for types 40 and 5, which
			// also get "test" 1 or 2. Then it closes the screen. Type 60 matches no branch, so its
			// button does nothing. Example: type 20 with score 5 returns flag 1, but with score 6
			// nothing happens.
			holder.tvBtnLook.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if ((scoreType == 1 || scoreType == 2 || scoreType == 3 || scoreType == 4) && score < 6){
						Intent intent = new Intent();
						intent.putExtra("flag", 0);
						setResult(5, intent);
						finish();
					}else if (scoreType == 80 && score < 6){
						Intent intent = new Intent();
						intent.putExtra("flag", 0);
						setResult(5, intent);
						finish();
					}else if (scoreType == 30 && score < 1){
						Intent intent = new Intent();
						intent.putExtra("flag", 0);
						setResult(5, intent);
						finish();
					}else if (scoreType == 8 && score < 1){
						Intent intent = new Intent();
						intent.putExtra("flag", 0);
						setResult(5, intent);
						finish();
					}else if ((scoreType == 20 || scoreType == 70) && score < 6){
						Intent intent = new Intent();
						intent.putExtra("flag", 1);
						setResult(5, intent);
						finish();
					}else if (scoreType == 40 && score < 6){
						Intent intent = new Intent();
						intent.putExtra("flag", 2);
						intent.putExtra("test",1);
						setResult(5, intent);
						finish();
					}else if (scoreType == 5 && score < 6){
						Intent intent = new Intent();
						intent.putExtra("flag", 2);
						intent.putExtra("test",2);
						setResult(5, intent);
						finish();
					}
				}
			});

			return convertView;
		}

		class ViewHolder{
			@BindView(R.id.tv_score_icon)
			TextView tvScoreIcon;
			@BindView(R.id.tv_score_type)
			TextView tvScoreType;
			@BindView(R.id.tv_score_hint)
			TextView tvScoreHint;
			@BindView(R.id.progress_score)
			CBProgressBar progressScore;
			@BindView(R.id.tv_score_total)
			TextView tvScoreTotal;
			@BindView(R.id.tv_score_detail)
			TextView tvScoreDetail;
			@BindView(R.id.ll_score)
			LinearLayout llScore;
			@BindView(R.id.tv_btn_look)
			TextView tvBtnLook;
			@BindView(R.id.rl_bottom)
			RelativeLayout rlBottom;
			@BindView(R.id.ll_sign_count)
			LinearLayout llSignCount;
			@BindView(R.id.tv_sign_count)
			TextView tvSignCount;

			/**
			 * Fills the annotated fields through the generated binding once per inflated row.
			 */
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

}
