/*
 * Feeds an adapter-backed list of attachment entries, one row per entry, showing only the last
 * segment of each entry's path. Rows are reused through convertView, and a null list behaves as
 * empty.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.ArticleMaterialVos;

import java.util.List;

/**
 * 资讯附件(PDF)列表，每行显示文件名；点击由调用方处理
 */
public class PdfAdapter extends BaseAdapter {
    private Context mContext;
    private List<ArticleMaterialVos> list;

    public PdfAdapter(Context context, List<ArticleMaterialVos> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this indexes the list directly, so it needs a non-null list and a
        // position below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, so it changes when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pdf, parent, false);
        }
        TextView tvPdfName = (TextView) convertView.findViewById(R.id.tv_pdf_name);
        // 取路径最后一段作为文件名
        String path = list.get(position).getPath();
        // For a/b/report.pdf this gives report.pdf; with no '/', lastIndexOf returns -1 and +1
        // makes 0, so the whole path shows; a trailing '/' gives an empty name.
        String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        tvPdfName.setText(name);
        return convertView;
    }
}
