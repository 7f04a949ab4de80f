package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.TitleBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 专项答题题目的view
 * </pre>
 */
public interface ITitleView {
    /**
     * A success hands over the question list as TitleBean items. A failure hands over a message
     * string.
     */
    void onTitleError(String msg);

    void onTitleSuccess(List<TitleBean> titleBean);
}
