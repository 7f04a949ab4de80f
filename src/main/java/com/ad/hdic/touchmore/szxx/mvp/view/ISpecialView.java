package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.SpecialBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 专项答题列表的view
 * </pre>
 */
public interface ISpecialView {
    /**
     * A success hands over the whole list of SpecialBean items at once. A failure hands over a
     * message string.
     */
    void onSpecialError(String msg);

    void onSpecialSuccess(List<SpecialBean> list);
}
