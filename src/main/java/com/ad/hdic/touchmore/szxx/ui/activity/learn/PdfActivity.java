/*
 * Shows a course's PDF chapter as a vertical list of page images and marks it read once the bottom
 * of the last page is on screen. Intent extras supply the document path, the ids used to save
 * progress, and whether the chapter was already read. PdfShowActivity.loadPages produces the page
 * files through the scheduler transformer, and the adapter sizes each row from that page's own
 * aspect ratio. The scroll listener calls onReadEnd, which sets result code 5 once and, for an
 * unread chapter, saves the study record through SaveCoursePresenter.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.mvp.presenter.SaveCoursePresenter;
import com.ad.hdic.touchmore.szxx.mvp.view.ISaveCourseView;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.CommonObserver;
import com.ad.hdic.touchmore.szxx.ui.activity.news.PdfShowActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程中的PDF章节：滑到最后一页底部即算已读，返回结果码5；未读过的章节同时保存学习记录
 */
public class PdfActivity extends BaseActivity implements ISaveCourseView {
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;
    @BindView(R.id.lv_pdf_page)
    ListView lvPdfPage;

    private Context mContext;
    private List<File> pages = new ArrayList<>();
    private PageAdapter pageAdapter;
    private SaveCoursePresenter saveCoursePresenter;
    private Long userId;
    private Long courseId;
    private Long videoId;
    /**
     * Whether the chapter already counts as read. When true, saving is skipped; a successful save
     * sets it to true.
     */
    private boolean read;
    /**
     * Makes onReadEnd run its body only once, however often the bottom is reached.
     */
    private boolean readEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        mContext = this;
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("课程文档");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String path = getIntent().getStringExtra("path");
        // Missing ids arrive as 0.
        userId = getIntent().getLongExtra("userId", 0);
        courseId = getIntent().getLongExtra("courseId", 0);
        videoId = getIntent().getLongExtra("videoId", 0);
        read = getIntent().getBooleanExtra("read", false);
        saveCoursePresenter = new SaveCoursePresenter(this, mContext);

        pageAdapter = new PageAdapter();
        lvPdfPage.setAdapter(pageAdapter);
        lvPdfPage.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 最后一页的底部已显示
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Child views are indexed from the first visible row, so index
                    // visibleItemCount - 1 is the last page. Its bottom must lie inside the list's
                    // padded height; being only partly visible is not enough.
                    View last = view.getChildAt(visibleItemCount - 1);
                    if (last != null && last.getBottom() <= view.getHeight() - view.getPaddingBottom()) {
                        onReadEnd();
                    }
                }
            }
        });

        PdfShowActivity.loadPages(mContext, path)
                .compose(Transformer.switchSchedulers(mContext, true))
                .subscribe(new CommonObserver<List<File>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Util.showToast(mContext, errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<File> data) {
                        // The loaded pages replace the list contents rather than being appended.
                        pages.clear();
                        pages.addAll(data);
                        pageAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void onReadEnd() {
        if (readEnd) {
            return;
        }
        readEnd = true;
        // The result is set before the save returns, so the caller gets code 5 even if saving
        // fails.
        setResult(5);
        if (!read) {
            // 与视频章节相同：subject 传 null 表示整章已学完
            saveCoursePresenter.saveCourse(userId, courseId, videoId, null);
        }
    }

    @Override
    public void onSaveCourseError(String errorMsg) {
        Util.showToast(mContext, errorMsg);
    }

    @Override
    public void onSaveCourseSuccess() {
        read = true;
    }

    class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object getItem(int position) {
            return pages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(mContext);
                // FIT_XY fills the precomputed row exactly; because the row already has the page's
                // ratio, the image is not distorted.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // 行高按页面宽高比预先算好，图片加载前列表也能判断是否滑到底
            File page = pages.get(position);
            // inJustDecodeBounds reads only the page's dimensions and does not allocate its
            // pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(page.getAbsolutePath(), options);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            // The row height keeps the page's ratio at full screen width. For a 1080 px screen and
            // a 1240 x 1754 page, 1080 * 1754 / 1240 = 1527 px. If the size cannot be read, the
            // row is square.
            int height = options.outWidth > 0 ? width * options.outHeight / options.outWidth : width;
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            Glide.with(mContext).load(page).into(imageView);
            return imageView;
        }
    }
}
