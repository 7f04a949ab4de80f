/*
 * Renders each ScheduleTime item held in the inherited LinkedListAdapter list as one row of a
 * schedule timeline. getView inflates a row once, caches its child views in a ViewHold stored as
 * the view's tag, and then rebinds texts, optional colours, the first-row marker and the
 * background on every call, recycled rows included. The activity status passed to the constructor
 * stays fixed for the adapter's life and picks the background for every row.
 */
package com.ad.hdic.touchmore.szxx.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.mvp.model.ScheduleTime;

public class LineAdapter extends LinkedListAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Status compared against 2 in getView: 2 selects the gray row background, any other value the
     * white one.
     */
    private Integer activityStatus;

    public LineAdapter(Context c,Integer s) {
        super();
        context = c;
        activityStatus=s;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items must be ScheduleTime instances, because the inherited list holds plain Objects and
        // this cast is only checked at run time.
        ScheduleTime schedule = (ScheduleTime) getItem(position);
        ViewHold viewhold = null;
        // A new row is inflated and its views looked up once; a recycled row reuses the ViewHold
        // from its tag, which works because getViewTypeCount reports a single layout.
        if (convertView == null) {
            viewhold = new ViewHold();
            convertView = layoutInflater.inflate(R.layout.item_schedule, null);
            viewhold.doing = (RelativeLayout) convertView
                    .findViewById(R.id.listitem_doing);
            viewhold.done = (RelativeLayout) convertView
                    .findViewById(R.id.listitem_done);
            viewhold.tvScheduleTime = (TextView) convertView.findViewById(R.id.tv_schedule_time);
            viewhold.tvScheduleTitle = (TextView) convertView.findViewById(R.id.tv_schedule_title);
            viewhold.tvScheduleContent = (TextView) convertView.findViewById(R.id.tv_schedule_content);
            viewhold.viewBottom = convertView.findViewById(R.id.view_bottom);
            viewhold.llBottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            viewhold.llSchedule = (LinearLayout) convertView.findViewById(R.id.ll_schedule);
            convertView.setTag(viewhold);
        } else {
            viewhold = (ViewHold) convertView.getTag();
        }
        // Each branch sets both layouts, because a recycled row may arrive in either state; for
        // example, the view shown at position 0 and later reused for position 3 switches from
        // doing to done.
        if (position == 0) {
            viewhold.doing.setVisibility(View.VISIBLE);
            viewhold.done.setVisibility(View.GONE);
        } else {
            viewhold.doing.setVisibility(View.GONE);
            viewhold.done.setVisibility(View.VISIBLE);
        }
        // Colour strings go straight to Color.parseColor, which accepts forms such as "#RRGGBB"
        // and throws IllegalArgumentException for text it cannot parse.
        String timeColour=schedule.getTimeColour();
        if (timeColour!=null){
            viewhold.tvScheduleTime.setTextColor(Color.parseColor(timeColour));
        }
        String titleColour=schedule.getTitleColour();
        if (titleColour!=null){
            viewhold.tvScheduleTitle.setTextColor(Color.parseColor(titleColour));
        }
        String describeColour=schedule.getDescribeColour();
        if (describeColour!=null){
            viewhold.tvScheduleContent.setTextColor(Color.parseColor(describeColour));
        }
        viewhold.tvScheduleTime.setText(schedule.getScheduleTime());
        viewhold.tvScheduleTitle.setText(schedule.getScheduleName());
        viewhold.tvScheduleContent.setText(schedule.getScheduleDescribe());
        // Example: a status of 2 gives every row shape_bottom_gray, while 0, 1 or 3 give
        // shape_bottom_white.
        if (activityStatus!=2){
            viewhold.llSchedule.setBackgroundResource(R.drawable.shape_bottom_white);
        }else {
            viewhold.llSchedule.setBackgroundResource(R.drawable.shape_bottom_gray);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // With a single view type, the list only hands back views built by this adapter, so the
        // getTag cast to ViewHold holds.
        return 1;
    }

    /**
     * Holds the looked-up child views of one row so that findViewById runs only when the row is
     * first inflated.
     */
    class ViewHold {
        public RelativeLayout doing;
        public RelativeLayout done;
        public TextView tvScheduleTime;
        public TextView tvScheduleTitle;
        public TextView tvScheduleContent;
        public View viewBottom;
        public LinearLayout llBottom;
        public LinearLayout llSchedule;
    }

}
