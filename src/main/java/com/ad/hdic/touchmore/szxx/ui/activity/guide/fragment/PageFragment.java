/*
 * Renders one guide page from the index, layoutId and count arguments that PageFrameLayout puts in
 * its Bundle. Only the last page wires its id_ok button to open the phone login screen and close
 * the host activity.
 */
package com.ad.hdic.touchmore.szxx.ui.activity.guide.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ad.hdic.touchmore.szxx.R;
import com.ad.hdic.touchmore.szxx.ui.activity.login.LoginPhoneActivity;
import com.ad.hdic.touchmore.szxx.utils.Util;

/**
 * 每个Fragment页面
 */
public class PageFragment extends Fragment {


    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bd = getArguments();
        // getArguments returns null if no Bundle was set, and these reads would then throw, so the
        // fragment must be created with its arguments.
        final int index = bd.getInt("index");
        int layoutId = bd.getInt("layoutId");
        final int count = bd.getInt("count");

        // With a null parent, the layout root's own layout params are dropped, and the pager sizes
        // the page instead.
        rootView = inflater.inflate(layoutId, null);

        // With count 3, only index 2 gets the handler, so the layout for that page must contain
        // id_ok or findViewById returns null.
        if (index == (count - 1)) {
            rootView.findViewById(R.id.id_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Util.getIntent(getActivity(), LoginPhoneActivity.class);
                    getActivity().finish();
                }
            });
        }
        return rootView;
    }
}
