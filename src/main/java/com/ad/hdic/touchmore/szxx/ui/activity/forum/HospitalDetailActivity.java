/*
 * Shows a hospital detail screen with a white title bar whose left button closes the activity.
 * onCreate sets the layout, binds the title bar field, then sets up the title bar and loads the
 * icon font from the assets.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.forum;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;
import com.ad.hdic.touchmore.szxx.view.TitleBarView;

public class HospitalDetailActivity extends BaseActivity {

    private Context  mContext;
    @BindView(R.id.title_bar_load)
    TitleBarView mTitleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hospital_detail);
        // Binding must follow setContentView, and initTitleView must follow binding, since it uses
        // mTitleBarView.
        ButterKnife.bind(this);
        mContext = this;
        initTitleView();
        initView();
    }

    private void initTitleView(){
        // 设置标题栏样式
        mTitleBarView.setTitleVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
        mTitleBarView.setTextLeftColor(R.color.color_4a4a4a);
        mTitleBarView.setBackColor(R.drawable.shape_bg_white);
        mTitleBarView.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity returns to the previous screen on the back stack.
                finish();
            }
        });
    }

    private void initView(){
        AssetManager mgr=getResources().getAssets();//得到AssetManager
        Typeface tf=Typeface.createFromAsset(mgr,"iconfont.ttf");//根据路径得到Typeface
    }
}
