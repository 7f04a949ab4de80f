/*
 * Shows a paged list of comments for one course inside a fragment, with a comment count and an
 * empty-state panel. Loading starts only after the view exists and the fragment is visible:
 * setUserVisibleHint and onCreateView both call setParam, and setParam checks both flags.
 * SearchCommentPresenter requests pages and answers through onSearchCommentSuccess or
 * onSearchCommentError. These append to commentList, which CommentAdapter shares by reference and
 * draws as rows. The pull-to-refresh and load-more callbacks move pageNum before each request, and
 * the answer handlers read it to decide between replacing and appending.
 */
package com.ad.hdic.touchmore.szxx.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ad.hdic.touchmore.szxx.ApplicationExtension;
import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.dialog.DialogCenter;
import com.ad.hdic.touchmore.szxx.mvp.model.Comment;
import com.ad.hdic.touchmore.szxx.mvp.model.CommentModel;
import com.ad.hdic.touchmore.szxx.mvp.model.User;
import com.ad.hdic.touchmore.szxx.mvp.presenter.CourseHotPresenter;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SearchCommentPresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ISearchCommentView;
import com.ad.hdic.touchmore.szxx.ui.adapter.ReplyAdapter;
import com.ad.hdic.touchmore.szxx.utils.Constants;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.CircleImageView;
import com.ad.hdic.touchmore.szxx.view.CustomTagHandler;
import com.ad.hdic.touchmore.szxx.view.MyListView;
import com.ad.hdic.touchmore.szxx.view.load.RefreshLoadMoreLayout;
import com.ad.hdic.touchmore.szxx.view.scrollablelayout.ScrollableHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论
 */
public class FragmentComment extends Fragment implements ISearchCommentView, ScrollableHelper.ScrollableContainer, RefreshLoadMoreLayout.CallBack {
	private static final String ARG_TITLE = "arg_title";

	/**
	 * The three flags gate the first load, because a visibility hint can arrive before
	 * onCreateView has bound any views.
	 */
	public boolean isVisible = false;// 当前Fragment是否可见
	public boolean isInit = false;// 是否与View建立起映射关系
	public boolean isLoadOver = false;// 数据是否已加载完毕

	@BindView(R.id.refresh_comment)
	RefreshLoadMoreLayout mRefreshComment;
	@BindView(R.id.rv_comment)
	RecyclerView rvComment;
	@BindView(R.id.rl_comment)
	RelativeLayout rlComment;
	@BindView(R.id.ll_right)
	LinearLayout llRight;
	@BindView(R.id.ll_right_show)
	LinearLayout llRightShow;
	@BindView(R.id.et_discuss)
	EditText etDiscuss;
	@BindView(R.id.tv_discuss_icon)
	TextView tvDiscussIcon;
	@BindView(R.id.tv_discuss_total)
	TextView tvDiscussTotal;
	@BindView(R.id.ll_discuss)
	LinearLayout llDiscuss;
	@BindView(R.id.tv_no_content_icon)
	TextView tvNoContentIcon;
	@BindView(R.id.rl_no_content)
	RelativeLayout rlNoContent;
	@BindView(R.id.tv_publish)
	TextView tvPublish;
	@BindView(R.id.ll_comment)
	LinearLayout llComment;    //点赞与添加评论
	@BindView(R.id.tv_send_comment)
	TextView tvSendComment;
	@BindView(R.id.et_comment)
	EditText etComment;
	/**
	 * This view has no binding annotation; onCreateView looks it up under R.id.rv_topic, and
	 * getScrollableView returns it.
	 */
	RecyclerView rvLearn;

	Unbinder unbinder;
	private View view;
	private String mTitle;
	private Integer courseId;


	private SearchCommentPresenter searchCommentPresenter;//评论
	/**
	 * Paging state: pageNum is the page last requested, and pages is the page count from the
	 * latest successful answer, which caps onLoadMore.
	 */
	private int pageNum = 1;
	private int pageSize = 10;
	private int pages = 1;
	private int total = 0;//课程评论数
	private CommentAdapter commentAdapter;//评论
	/**
	 * The adapter holds this same list instance, so clearing or appending here changes the rows
	 * once the adapter is notified.
	 */
	private List<CommentModel> commentList = new ArrayList<>();

	private static Context mContext;
	private SharedPreferences sp;
	private Long userId;

	private CourseHotPresenter courseHotPresenter;//添加评论
	private DialogCenter dialogCenter;//评论弹框
	private String commentText;

	protected Handler mHandler = new Handler();

	/**
	 * courseId is unboxed into putInt, so a null courseId throws here; onCreate reads both
	 * arguments back and needs an instance built this way.
	 */
	public static FragmentComment newInstance(String title, Integer courseId) {
		FragmentComment oneFragment = new FragmentComment();
		Bundle bundle = new Bundle();
		bundle.putString(ARG_TITLE, title);
		bundle.putInt("courseId", courseId);
		oneFragment.setArguments(bundle);
		return oneFragment;
	}


	@Override
	public void setUserVisibleHint(boolean isVisible) {
		this.isVisible = isVisible;
		setParam();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTitle = getArguments().getString(ARG_TITLE);
		courseId = getArguments().getInt("courseId");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_topic, container, false);
		unbinder = ButterKnife.bind(this, view);
		// The context is stored in a static field and reassigned on each onCreateView; the adapter
		// and the presenter both receive it.
		mContext = getActivity();
		mRefreshComment = view.findViewById(R.id.refresh_comment);
		Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
		tvDiscussIcon.setTypeface(iconfont);
		tvNoContentIcon.setTypeface(iconfont);

		sp = ApplicationExtension.getInstance().getSp(mContext);
		// A missing stored id gives 0. The id is sent with every request, and each row compares
		// its author against it to show the delete control.
		userId = sp.getLong("userId", 0L);

		rvLearn = view.findViewById(R.id.rv_topic);
		rvComment = view.findViewById(R.id.rv_comment);
		rvComment.setLayoutManager(new LinearLayoutManager(mContext));
		searchCommentPresenter = new SearchCommentPresenter(this, mContext);

		// isInit is set only after every view used by setDates exists, so a visibility hint that
		// arrived earlier can start loading here.
		isInit = true;
		setParam();
		return view;
	}


	private void setParam() {
		// Loading runs only when the view is initialized, the fragment is visible, and isLoadOver
		// is false.
		if (isInit && !isLoadOver && isVisible) {
			isLoadOver = false;
			setDates();
		}

	}

	/**
	 * 获取数据
	 */
	private void setDates() {
		// The first load always asks for page 1, so onSearchCommentSuccess clears the list rather
		// than appending to it.
		pageNum = 1;
		// When the title given to newInstance equals this literal, no request is made and the
		// refresh layout is not initialized.
		if (!"课程".equals(mTitle)) {
			mRefreshComment.init(new RefreshLoadMoreLayout.Config(this).autoLoadMore());
			// This is the same request that onRefresh and onLoadMore send; only pageNum changes
			// between calls.
			searchCommentPresenter.getCommentList(pageNum, pageSize, userId, courseId, 6, false);
		}


	}

	public void inputComment(View view, User commentator, Long receiverId) {
	}

	/**
	 * Builds the adapter once per bound list and then only notifies it. It wraps the fragment's own
	 * commentList, so later changes to the list show on the next bind.
	 */
	private void updateComment() {
		// The adapter is reused only while it is still attached to the current RecyclerView. After
		// the view is recreated, the new RecyclerView has no adapter, so a fresh one is built and
		// attached.
		if (commentAdapter != null && rvComment != null && rvComment.getAdapter() == commentAdapter) {
			commentAdapter.notifyDataSetChanged();
			return;
		}
		// Of the three listener methods, only content clicks do anything: they go to inputComment
		// with the clicked view, the user and a null receiver.
		commentAdapter = new CommentAdapter(mContext, commentList, llComment, etComment, new CustomTagHandler(mContext,
				new CustomTagHandler.OnCommentClickListener() {
					@Override
					public void onCommentatorClick(View view, User user) {
					}

					@Override
					public void onReceiverClick(View view, User user) {

					}

					@Override
					public void onContentClick(View view, User user, User receiverId) {
						inputComment(view, user, null);
					}
				}));
		if (rvComment != null) {
			rvComment.setAdapter(commentAdapter);
		}
	}

	@Override
	public View getScrollableView() {
		return rvLearn;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets the bound fields to null. Presenter answers that arrive later return
		// early at the mRefreshComment checks below.
		unbinder.unbind();
	}

	@Override


	public void onSearchCommentError(String msg) {
		// A null mRefreshComment means the view has been unbound, so no views are touched.
		if (mRefreshComment == null) {
			return;
		}
		// A failed later page steps the page number back. The empty state shows only with no rows.
		if (pageNum > 1) {
			// For example, if page 3 fails, pageNum returns to 2, so the next onLoadMore asks for
			// page 3 again. A failed page 1 stays at 1.
			pageNum = pageNum - 1;
		}
		if (commentList.isEmpty()) {
			rlNoContent.setVisibility(View.VISIBLE);
			rvComment.setVisibility(View.GONE);
		}
		// Both indicators are stopped, because the failure may answer either a refresh or a
		// load-more.
		mRefreshComment.stopLoadMore();
		mRefreshComment.stopRefresh();
	}

	@Override
	public void onSearchCommentSuccess(Comment resultBean) {
		if (mRefreshComment == null) {
			return;
		}
		// A page-1 answer replaces the list; every later page appends to it.
		if (pageNum == 1) {
			commentList.clear();
		}
		if (resultBean != null) {
			// The page count is refreshed on each answer, so onLoadMore compares against the
			// server's current count.
			pages = resultBean.getPages();
			commentList.addAll(resultBean.getResultVos());
			updateComment();
			if (commentList.size() > 0) {
				rlNoContent.setVisibility(View.GONE);
				rvComment.setVisibility(View.VISIBLE);
				total = resultBean.getTotal();
				// For example, a total of 9999 is shown as is. A total of 10000 or more is shown
				// as Util.deciMal(total, 10000) followed by "w+".
				if (total < 10000) {
					tvDiscussTotal.setText(total + "");
				} else {
					tvDiscussTotal.setText(Util.deciMal(total, 10000) + "w+");
				}
			} else {
				tvDiscussTotal.setText("");
			}
		}

		// This runs even when resultBean is null. An empty list on page 1 shows the empty state,
		// and any other case hides it.
		if (commentList.size() == 0 && pageNum == 1) {
			if (rlNoContent != null) {
				rlNoContent.setVisibility(View.VISIBLE);
			}
		} else {
			if (rlNoContent != null) {
				rlNoContent.setVisibility(View.GONE);
			}
		}

		mRefreshComment.stopLoadMore();
		mRefreshComment.stopRefresh();
	}


	@Override
	public void onRefresh() {
		// The list is cleared and notified before the request, so the old rows disappear at once
		// instead of sitting beside the new page 1.
		pageNum = 1;
		commentList.clear();
		if (commentAdapter != null) {
			commentAdapter.notifyDataSetChanged();
		}
		searchCommentPresenter.getCommentList(pageNum, pageSize, userId, courseId, 6, false);
	}

	@Override
	public void onLoadMore() {
		// For example, with pages 3 and pageNum 3, pageNum becomes 4, no request is sent and the
		// load-more indicator is stopped.
		pageNum = pageNum + 1;
		if (pageNum <= pages) {
			searchCommentPresenter.getCommentList(pageNum, pageSize, userId, courseId, 6, false);
		} else {
			mRefreshComment.stopLoadMore();
		}
	}


	/**
	 * An inner class, so rows can use the fragment's resources and its userId when deciding
	 * whether to show the delete control.
	 */
	public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private Context mContext;
		/**
		 * This is the fragment's commentList reference, so the fragment's clears and appends show
		 * here after a notify.
		 */
		private List<CommentModel> datas;
		private LinearLayout llComment;
		private EditText etComment;
		private CustomTagHandler mTagHandler;
		private ReplyAdapter replyAdapter;

		public CommentAdapter(Context mContext, List<CommentModel> datas, LinearLayout llComment, EditText etComment, CustomTagHandler tagHandler) {
			this.mContext = mContext;
			this.datas = datas;
			this.llComment = llComment;
			this.etComment = etComment;
			this.mTagHandler = tagHandler;
		}


		@Override
		@NonNull
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, parent, false);
			return new ViewHolderComment(view);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			ViewHolderComment mHolder = (ViewHolderComment) holder;
			CommentModel mCommentModel = datas.get(position);
			// The icon font is loaded from assets on every bind, then applied to the like and
			// reply icons.
			Typeface iconfont = Typeface.createFromAsset(getResources().getAssets(), "iconfont.ttf");
			mHolder.tvLikeIcon.setTypeface(iconfont);
			mHolder.tvReply.setTypeface(iconfont);
			RequestOptions requestOptions = new RequestOptions()
					.frame(2000000)
					.centerCrop()
					.error(R.mipmap.icon_user);
			// The image URL is Constants.IMG_URL followed by the row's avatar path. If loading
			// fails, the view shows R.mipmap.icon_user.
			Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(Constants.IMG_URL + datas.get(position).getAvatar()).into(mHolder.ivUser);

			mCommentModel.getId();

			//用户名
			String username = mCommentModel.getUsername();
			// A null name is written as an empty string, so a recycled row does not keep the
			// previous row's name.
			if (username != null) {
				mHolder.tvUserName.setText(username);
			} else {
				mHolder.tvUserName.setText("");
			}

			//用户状态
			Integer userStatus = datas.get(position).getUserStatus();
			if (userStatus != null) {
				// A status of -1 greys the name, and any other value colors it blue. A null status
				// leaves the color as it was.
				if (userStatus == -1) {
					mHolder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
				} else {
					mHolder.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d73ba));
				}
			}

			//评论是否第一
			Integer topOne = datas.get(position).getTopOne();
			if (topOne != null) {
				// Only a value of 1 shows the top-one marker.
				if (topOne == 1) {
					mHolder.tvTopOne.setVisibility(View.VISIBLE);
				} else {
					mHolder.tvTopOne.setVisibility(View.GONE);
				}
			}

			//		 评论内容
			String commentText1 = mCommentModel.getCommentText();
			if (commentText1 != null) {
				mHolder.tvComment.setText(commentText1);
			}

			//点赞数
			Integer praiseNumber = mCommentModel.getPraiseNumber();
			if (praiseNumber != null) {
				// Like counts use the same rule as the comment total: below 10000 as is, otherwise
				// deciMal's result with "w+".
				if (praiseNumber < 10000) {
					mHolder.tvLikeTotal.setText(praiseNumber + "");
				} else {
					mHolder.tvLikeTotal.setText(Util.deciMal(praiseNumber, 10000) + "w+");
				}
			}

			//判断是否点赞
			if (mCommentModel.isMePraise()) {
				mHolder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like_on));
				mHolder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_1890ff));
				mHolder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_0091ff));
			} else {
				mHolder.tvLikeIcon.setText(mContext.getResources().getString(R.string.fonts_like));
				mHolder.tvLikeIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c));
				mHolder.tvLikeTotal.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
			}

			//创建时间
			String commentTime = mCommentModel.getCommentTime();
			if (commentTime != null) {
				mHolder.tvCreateTime.setText(commentTime);
			}

			//			评论列表
			if (datas.get(position).getCommentVos() != null) {
				// A non-null reply list always gets a new ReplyAdapter and is shown only when it
				// has at least one entry. A null list hides the nested view.
				if (datas.get(position).getCommentVos().size() > 0) {
					mHolder.lvCommentList.setVisibility(View.VISIBLE);
				} else {
					mHolder.lvCommentList.setVisibility(View.GONE);
				}
				replyAdapter = new ReplyAdapter(mContext, datas.get(position).getCommentVos());
				mHolder.lvCommentList.setAdapter(replyAdapter);
			} else {
				mHolder.lvCommentList.setVisibility(View.GONE);
			}

			// With two or more rows, only the last row shows the bottom line. With a single row,
			// the visibility is left unchanged.
			if (datas.size() > 1) {
				//  评论线
				if (position == datas.size() - 1) {
					mHolder.rlBottom.setVisibility(View.VISIBLE);
				} else {
					mHolder.rlBottom.setVisibility(View.GONE);
				}
			}

			// The delete control shows only on rows whose author id equals the stored user id.
			if (userId.longValue() == datas.get(position).getUserId().longValue()) {
				mHolder.tvCommentDelete.setVisibility(View.VISIBLE);
			} else {
				mHolder.tvCommentDelete.setVisibility(View.GONE);
			}

		}

		@Override
		public int getItemCount() {
			// A null list counts as zero rows.
			return datas == null ? 0 : datas.size();
		}

		class ViewHolderComment extends RecyclerView.ViewHolder {
			@BindView(R.id.iv_user)
			CircleImageView ivUser;
			@BindView(R.id.tv_user_name)
			TextView tvUserName;
			@BindView(R.id.tv_top_one)
			TextView tvTopOne;
			@BindView(R.id.tv_comment)         //评论内容
			TextView tvComment;
			@BindView(R.id.tv_create_time) //评论时间
			TextView tvCreateTime;
			@BindView(R.id.tv_comment_delete)
			TextView tvCommentDelete;  //删除评论
			@BindView(R.id.btn_input_comment)
			TextView tvReply;  //回复评论
			@BindView(R.id.tv_like_icon)
			TextView tvLikeIcon;
			@BindView(R.id.tv_like_total)   //评论点赞数
			TextView tvLikeTotal;
			@BindView(R.id.ll_like)
			LinearLayout llLike;

			@BindView(R.id.lv_comment_list)
			MyListView lvCommentList;
			@BindView(R.id.rl_bottom)
			RelativeLayout rlBottom;

			public ViewHolderComment(View  view) {
				super(view);
				// Binding fills the row's fields through the matching holder binding.
				ButterKnife.bind(this, view);
			}
		}

		@Override
		public long getItemId(int position) {
			// Ids are row positions, so a row's id changes whenever rows before it are added or
			// removed.
			return position;
		}

	}

}
