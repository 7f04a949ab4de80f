/*
 * Receives either an error message or a SaveExam result from a request.
 */
package com.ad.hdic.touchmore.szxx.mvp.view;

import com.ad.hdic.touchmore.szxx.mvp.model.SaveExam;

/**
 * <pre>
 *     desc   : 移动文员考试得分view
 * </pre>
 */
public interface ISaveExamView {
    void onSaveExamError(String errorMsg);

    void onSaveExamSuccess(SaveExam saveExam);
}
