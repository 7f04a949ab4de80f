/*
 * Shows a fixed layout on creation and adds nothing else to BaseActivity's behaviour.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.learn;

import android.os.Bundle;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.base.BaseActivity;

/**
 *  章节测验的详细情况
 */
public class CourseTopicsActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_topics);
    }
}
