/*
 * Receives either an error message or a MyRank result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.MyRank;

/**
 * <pre>
 *     desc   : 获取自己的排名
 * </pre>
 */
public interface IMyRankView {
    void onMyRankError(String errorMsg);

    void onMyRankSuccess(MyRank myRank);
}
