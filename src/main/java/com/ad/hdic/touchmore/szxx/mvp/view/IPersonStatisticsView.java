/*
 * Receives either an error message or a PersonStatistics result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.PersonStatistics;

/**
 * <pre>
 *     desc   :个人留言评论以及点赞的个数的View
 * </pre>
 */
public interface IPersonStatisticsView {
    void onPersonStatisticsError(String errorMsg);

    void onPersonStatisticsSuccess(PersonStatistics personStatistics);
}
