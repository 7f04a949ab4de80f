/*
 * Downloads the PDF named by the "path" extra, renders each page to a JPEG in the cache directory
 * and shows the pages stacked in a WebView. loadPages does the download and rendering inside an Rx
 * map, and the ordered file list arrives in onSuccess. onSuccess builds HTML of img tags with bare
 * file names and loads it with a file base URL for the page folder, which is how those names
 * resolve.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.news;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.network.HttpManager;
import com.ad.hdic.touchmore.szxx.network.interceptor.Transformer;
import com.ad.hdic.touchmore.szxx.network.observer.CommonObserver;
import com.ad.hdic.touchmore.szxx.utils.FileUtils;
import com.ad.hdic.touchmore.szxx.utils.Util;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看资讯附件(PDF)：下载后逐页渲染成图片，在WebView中显示
 */
public class PdfShowActivity extends BaseActivity {
    @BindView(R.id.web_pdf)
    WebView mWebView;
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_show);
        ButterKnife.bind(this);
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTitleCenter("文档预览");
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings ws = mWebView.getSettings();
        // File access is needed because the page images load from file URLs in the cache folder.
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        ws.setDisplayZoomControls(false);
        loadPages(this, getIntent().getStringExtra("path"))
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<List<File>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        Util.showToast(PdfShowActivity.this, errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<File> pages) {
                        // The view may already be unbound when the result arrives. An empty list
                        // has no first page to take the base folder from.
                        if (mWebView == null || pages.isEmpty()) {
                            return;
                        }
                        StringBuilder html = new StringBuilder("<html><body style=\"margin:0;background:#f2f2f2\">");
                        for (File page : pages) {
                            html.append("<img src=\"").append(page.getName())
                                    .append("\" style=\"display:block;width:100%;margin-bottom:4px\"/>");
                        }
                        html.append("</body></html>");
                        String baseUrl = "file://" + pages.get(0).getParentFile().getAbsolutePath() + "/";
                        mWebView.loadDataWithBaseURL(baseUrl, html.toString(), "text/html", "utf-8", null);
                    }
                });
    }

    /**
     * 下载url处的PDF并把每页渲染成图片文件（缓存目录下），按页序返回。PdfActivity 共用。
     */
    public static Observable<List<File>> loadPages(final Context context, final String url) {
        return HttpManager.downloadFile(url).map(new Function<ResponseBody, List<File>>() {
            @Override
            public List<File> apply(ResponseBody body) throws Exception {
                // PdfRenderer needs API 21; on older systems this exception ends the stream with
                // an error instead of a list.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    throw new IOException("当前系统版本不支持查看该文档");
                }
                // There is one folder per URL hash. Files from an earlier load are deleted first,
                // so extra pages from a longer earlier copy do not stay in the result folder.
                File dir = new File(context.getCacheDir(), "pdf" + url.hashCode());
                File[] old = dir.listFiles();
                if (old != null) {
                    for (File file : old) {
                        file.delete();
                    }
                }
                dir.mkdirs();
                File pdf = new File(dir, "document.pdf");
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(pdf);
                try {
                    FileUtils.copy(in, out);
                } finally {
                    out.close();
                    in.close();
                }
                return renderPages(pdf, dir);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static List<File> renderPages(File pdf, File dir) throws IOException {
        List<File> pages = new ArrayList<>();
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(fd);
        try {
            // Pages are handled one at a time, and each bitmap is recycled after saving, so only
            // one page bitmap is alive at once.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // 按两倍尺寸渲染，放大后仍清晰
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                // Filled with white first, since unpainted areas would otherwise stay transparent,
                // and JPEG cannot keep transparency. A 595 by 842 page becomes a 1190 by 1684
                // bitmap of about 8 MB at four bytes per pixel.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Each page is closed before the next openPage, because PdfRenderer allows only
                // one open page at a time.
                page.close();
                // Files are named by page index (page0.jpg, page1.jpg and so on) and added in that
                // order, which is the order onSuccess lays them out.
                File file = new File(dir, "page" + i + ".jpg");
                OutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                bitmap.recycle();
                pages.add(file);
            }
        } finally {
            // The renderer is closed before its file descriptor, and both close even if rendering
            // throws.
            renderer.close();
            fd.close();
        }
        return pages;
    }
}
