/*
 * Receives either an error message or the AnswerCount object produced by a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.AnswerCount;

/**
 * <pre>
 *     desc   : 调研问卷的回答个数的view
 * </pre>
 */
public interface IAnswerCountView {
    void onAnswerCountError(String errorMsg);

    void onAnswerCountSuccess(AnswerCount answerCount);
}
