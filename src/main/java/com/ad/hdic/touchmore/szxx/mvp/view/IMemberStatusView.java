/*
 * Reports an error message, or an Integer status value on success.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

/**
 * <pre>
 *     desc   : 公务人员加入魅力人物使用的View
 * </pre>
 */
public interface IMemberStatusView {
    void onMemberStatusError(String errorMsg);

    void onMemberStatusSuccess(Integer memberStatus);
}
