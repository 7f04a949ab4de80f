package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;

/**
 * <pre>
 *     desc   : 专题详情的view
 * </pre>
 */
public interface ITopicDetailView {
    /**
     * A success delivers the topic detail as a CourseBean, not as a separate topic type. A failure
     * delivers a message.
     */
    void onTopicDetailError(String message);

    void onTopicDetailSuccess(CourseBean courseBean);
}
