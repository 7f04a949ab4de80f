package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 留言评论点赞的View
 * </pre>
 */
public interface ISavePraiseView {
    void onSavePraiseError(String errorMsg);

    /**
     * There is no payload, so success only confirms that the praise was recorded.
     */
    void onSavePraiseSuccess();
}
